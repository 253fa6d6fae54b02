package unnamed;

// Stand-in for Play services' TaskApiCall.Builder: collects the remote call, the features it needs
// and its method key; build refuses a call without a remote call to run.
public final class TaskCallBuilder {
    public boolean autoResolveMissingFeatures;
    public RetrieverCall executor;
    public ApiFeature[] features;
    public int methodKey;

    public TaskCallBuilder build() {
        if (this.executor == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return this;
    }
}
