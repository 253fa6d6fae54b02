package unnamed;

public interface AnalyticsSink {
}
