/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package h2;

/** An ad request, made by its builder. */
public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
