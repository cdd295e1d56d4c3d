/* Stand-in for the ads SDK, which is not served here: only what the app calls. */
package c.b.b.a.a.q;

/** Told when initialization is complete. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
