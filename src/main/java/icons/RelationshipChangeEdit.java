/*
 * Extends the insert command only to mark the diagram dirty after each run and to let go of the
 * diagram on release.
 */
package icons;

/**
 * Undo of adding (added true) or removing (added false) a relationship shown on a diagram; see
 * ElementInsertCommand. After each run the diagram is marked changed, so its connectors are laid
 * out and drawn again.
 */
public class RelationshipChangeEdit extends ElementInsertCommand {
	private DiagramElement3 diagram;

	public RelationshipChangeEdit(ModelElement2 element, DiagramElement3 diagram, boolean added) {
		super(element, added);
		this.diagram = diagram;
	}

	@Override
	public void onExecuted() {
		super.onExecuted();
		if (diagram != null) {
			// With no diagram, the marking is skipped.
			diagram.markDirty();
		}
	}

	@Override
	public void release() {
		// Cleared before the superclass releases, so the edit no longer holds the diagram.
		diagram = null;
		super.release();
	}
}
