package unnamed;

// Stand-in for Play services' Api.ApiOptions.NoOptions: the options of an API that takes none.
public final class DefaultClientOptions implements ClientOptions {
    public static final DefaultClientOptions NONE = new DefaultClientOptions();
}
