/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package l2;

/** Called when the SDK's start-up is complete. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
