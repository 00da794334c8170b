/*
 * Computes the flags once, in the constructor, from the diagram and FeatureFlags.enabled, and
 * keeps them as final fields. Later changes to the diagram or the flag are not seen by this state.
 */
package icons;

/**
 * What a diagram's context menu offers, worked out once when the menu is built: in an edition
 * that edits (extended) the menu offers renaming, locking and nicknames; for a diagram that may
 * be changed (editable) also creating, exporting and printing; a read-only diagram (readOnly)
 * still offers deleting it. The messages translate the items.
 */
class ElementActionState {

	final DiagramContextMenu menu;

	final Messages messages;

	final boolean extended;

	final boolean editable;

	final boolean readOnly;

	ElementActionState(DiagramContextMenu menu, DiagramElement3 diagram) {
		this.menu = menu;
		this.messages = Messages.getInstance();
		this.readOnly = diagram.isReadOnly();
		this.extended = FeatureFlags.enabled;
		// The diagram must be editable and the extended edition on; without that edition this is
		// false even for an editable diagram.
		this.editable = extended && diagram.isEditable();
	}
}
