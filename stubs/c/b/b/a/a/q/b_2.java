/* Stand-in for the ads SDK, which is not served here: only what the app calls. */
package c.b.b.a.a.q;

/** Initialization status; the stand-in is always initialized. */
public class b_2 {
}
