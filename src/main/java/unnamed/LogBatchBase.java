package unnamed;

/** A request that carries log requests to the collector. */
public abstract class LogBatchBase {
}
