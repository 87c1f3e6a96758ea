// Stand-in for the mobile ads SDK's load error, which no registry serves.
package y3;

public final class j_2 {

    /**
     * The code the SDK gives when no ad is available.
     */
    public static final int NO_FILL = 3;

    public final int a;
    public final String b;

    public j_2(int code, String message) {
        a = code;
        b = message;
    }

    public static j_2 noFill() {
        return new j_2(NO_FILL, "No fill.");
    }
}
