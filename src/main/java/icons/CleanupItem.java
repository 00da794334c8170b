/*
 * Fixed after construction: the subject goes to RefactorItem, and the removal flag and mirror
 * source stay here.
 */
package icons;

/**
 * One item the cleanup after a refactoring handles: a diagram, a view (component state) or a model
 * element of the source project. A removable item is unlinked and then deleted or detached; a kept
 * element whose mirror can be restored mirrors its former source again.
 */
public class CleanupItem extends RefactorItem {

	private final boolean removable;
	private final ModelElement mirrorSource;

	public CleanupItem(Object subject, boolean removable, ModelElement mirrorSource) {
		super(subject);
		this.removable = removable;
		this.mirrorSource = mirrorSource;
	}

	public boolean isRemovable() {
		return removable;
	}

	/** Whether the kept element mirrored another one before and is to mirror it again. */
	public boolean isMirrorRestorable() {
		// Example: a removable item is never restorable, even with a source, and a kept item with
		// a null source is not restorable either.
		return !removable && mirrorSource != null;
	}

	public ModelElement getMirrorSource() {
		return mirrorSource;
	}
}
