/* Stand-in for the ads SDK, which is not served here: only what the app calls. */
package c.b.b.a.a;

/** Ad events, empty by default: a() closed, a(int) failed to load, d() loaded. */
public class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void I() {
    }
}
