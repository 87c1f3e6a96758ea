// Stand-in for the mobile ads SDK's load callback of full-screen ads, which no registry serves.
package j4;

public abstract class b_2 {

    /** The load failed. */
    public void c(y3.j_2 loadAdError) {
    }

    /** The ad loaded. */
    public void e(Object ad) {
    }
}
