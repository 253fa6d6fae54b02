package unnamed;

/** Permission level that MainActivity reads when a request's permissions were all granted. */
public final class PermissionCodes {
    public static int level;
}
