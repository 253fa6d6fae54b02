/*
 * Has no fields; EMPTY is one shared instance of it.
 */
package unnamed;

public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo();
}
