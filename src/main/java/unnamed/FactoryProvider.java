/*
 * Single-method contract that hands out a ComponentFactory on request.
 */
package unnamed;

public interface FactoryProvider {
    ComponentFactory getFactory();
}
