/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package k3;

/** Holds the flag store. */
public class uk {
    public static final uk d = new uk();

    public final ho c = new ho();
}
