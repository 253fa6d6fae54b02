/*
 * Callback receiving a result object together with its ResultDetails.
 */
package unnamed;

public interface ResultListener {
    void onResult(Object obj, ResultDetails details);
}
