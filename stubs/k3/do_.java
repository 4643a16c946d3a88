/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package k3;

/** A flag of the SDK with its value. */
public class do_<T> {
    public final T b;

    public do_(T b) {
        this.b = b;
    }
}
