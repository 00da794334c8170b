/*
 * Immutable record that hands one refactoring subject to RefactorItem and keeps the source project
 * and three flags fixed at construction. The getters only return what the constructor was given.
 */
package icons;

/**
 * One item a refactoring moves from the source project: a diagram, a view (component state) or a
 * model element, with how it stands in the destination: whether it is new there, already synced
 * with an element there, and whether it is a target the user chose.
 */
public class VerifyItem extends RefactorItem {

	private final ProjectModel source;
	private final boolean newElement;
	private final boolean synced;
	private final boolean target;

	/**
	 * The three flags are independent; nothing here stops newElement and synced from both being
	 * true.
	 */
	public VerifyItem(Object subject, ProjectModel source, boolean newElement, boolean synced, boolean target) {
		super(subject);
		this.source = source;
		this.newElement = newElement;
		this.synced = synced;
		this.target = target;
	}

	/** The project the item comes from. */
	public ProjectModel getSource() {
		return source;
	}

	public boolean isNewElement() {
		return newElement;
	}

	public boolean isSynced() {
		return synced;
	}

	public boolean isTarget() {
		return target;
	}
}
