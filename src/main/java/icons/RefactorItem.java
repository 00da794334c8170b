/*
 * Wraps the subject of one refactoring step and offers typed views of it. Each typed getter
 * returns the subject cast to its type, or null when the subject is not of that type, so callers
 * test the result for null instead of using instanceof.
 */
package icons;

/**
 * An item a refactoring handles: a diagram, a view (component state) or a model element.
 */
public abstract class RefactorItem {

	private final Object subject;

	protected RefactorItem(Object subject) {
		this.subject = subject;
	}

	/** The item itself: a diagram, a view or a model element. */
	public Object getSubject() {
		return subject;
	}

	public DiagramElement3 getDiagram() {
		return subject instanceof DiagramElement3 ? (DiagramElement3) subject : null;
	}

	public ComponentState getComponentState() {
		return subject instanceof ComponentState ? (ComponentState) subject : null;
	}

	public ModelElement2 getModelElement() {
		return subject instanceof ModelElement2 ? (ModelElement2) subject : null;
	}
}
