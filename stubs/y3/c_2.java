// Stand-in for the mobile ads SDK's ad listener, which no registry serves.
package y3;

public abstract class c_2 {

    /** The load failed. */
    public void c(j_2 loadAdError) {
    }

    /** The ad loaded. */
    public void e() {
    }

    /** The ad was clicked. */
    public void I() {
    }

    /** The ad was closed. */
    public void b() {
    }

    /** The ad was opened. */
    public void f() {
    }
}
