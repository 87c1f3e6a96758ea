// Stand-in for the mobile ads SDK's ad size, which no registry serves.
package y3;

public final class f_2 {

    /** The 320x50 banner. */
    public static final f_2 h = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
