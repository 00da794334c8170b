/*
 * Adapts EditorContextProvider to three abstract getters that a subclass implements; the
 * provider's own methods are final and only forward to them, so subclasses cannot override them
 * directly.
 */
package icons;

/**
 * An {@link EditorContextProvider} for the rows of a details panel, under the names those rows
 * give the three parts.
 */
public abstract class EditorFormatterBase extends EditorContextProvider {

	public abstract DiagramElement3 getDiagramElement();

	public abstract ModelElement2 getContextElement();

	public abstract ModelRepository getRepository();

	public final DiagramElement3 getDiagram() {
		return getDiagramElement();
	}

	public final ModelElement2 getCurrentElement() {
		return getContextElement();
	}

	public final ModelRepository getModelRepository() {
		return getRepository();
	}
}
