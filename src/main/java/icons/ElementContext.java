/*
 * Gives the repository that newly made model elements join.
 */
package icons;

/**
 * Where model elements are made: it gives the repository that new elements join.
 */
public interface ElementContext {

	ModelRepository getModelRepository();
}
