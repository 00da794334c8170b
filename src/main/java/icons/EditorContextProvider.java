/*
 * An abstract source of three values that subclasses supply; getCurrentElement returns Object, so
 * callers must check its type before using it.
 */
package icons;

/**
 * What a documentation editor works on: the diagram shown (if any), the element being documented
 * and its model repository.
 */
public abstract class EditorContextProvider {

	/** The diagram the element is shown in, or null. */
	public abstract DiagramElement3 getDiagram();

	/** The element being documented (a model element), or null. */
	public abstract Object getCurrentElement();

	public abstract ModelRepository getModelRepository();
}
