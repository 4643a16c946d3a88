/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package i3;

/** Wraps an object for the ad service. */
public class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
