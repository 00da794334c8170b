package icons;

/**
 * One item the cleanup after a refactoring handles: a diagram, a view (component state) or a model
 * element of the source project. A removable item is unlinked and then deleted or detached; a kept
 * element whose mirror can be restored mirrors its former source again.
 */
public class CleanupItem {

	private final Object subject;
	private final boolean removable;
	private final ModelElement mirrorSource;

	public CleanupItem(Object subject, boolean removable, ModelElement mirrorSource) {
		this.subject = subject;
		this.removable = removable;
		this.mirrorSource = mirrorSource;
	}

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

	public boolean isRemovable() {
		return removable;
	}

	/** Whether the kept element mirrored another one before and is to mirror it again. */
	public boolean isMirrorRestorable() {
		return !removable && mirrorSource != null;
	}

	public ModelElement getMirrorSource() {
		return mirrorSource;
	}
}
