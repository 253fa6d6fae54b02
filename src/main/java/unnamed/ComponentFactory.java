package unnamed;

/** Makes a component; a FactoryProvider hands one out. */
public interface ComponentFactory {
}
