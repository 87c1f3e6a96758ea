// Stand-in for the mobile ads SDK's ad manager request, which no registry serves.
package z3;

public final class a_2 {

    public a_2(a_3 builder) {
    }

    public static final class a_3 {
    }
}
