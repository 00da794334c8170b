/*
 * A single method maps a diagram and a model type name to the view state a tool would make.
 */
package icons;

/**
 * Gives the view (component state) that a tool of the model type makes on a diagram; used by the
 * relations dialogs to show what a new relation would look like (see ModelFinder).
 */
public interface ComponentResolver {
	ComponentState resolve(DiagramElement3 diagram, String modelType);
}
