/*
 * Stores each end of the association class as one ClassFigure field and sorts it on read. An end
 * that is an AssociationConnection is reported by the association getters, and any other figure is
 * reported by the class getters.
 */
package icons;

/**
 * The class figure of an association class: besides its own association lines it is tied to two
 * ends, each of which is a class or an association connection (never both), e.g. the two classes
 * the association of the association class joins.
 */
public class ClassNode extends ClassifierNode {

	/**
	 * Each field holds one figure, so an end is always either a class or an association, never
	 * both.
	 */
	private ClassFigure firstEnd;
	private ClassFigure secondEnd;

	public ClassNode() {
	}

	public ClassNode(String shapeType) {
		super(shapeType);
	}

	public void setFirstEnd(ClassFigure end) {
		this.firstEnd = end;
	}

	public void setSecondEnd(ClassFigure end) {
		this.secondEnd = end;
	}

	/** The class at the first end; null when that end is an association (or unset). */
	public ClassFigure getFirstClass() {
		// An unset end gives null from both getters of its side.
		return firstEnd instanceof AssociationConnection ? null : firstEnd;
	}

	/** The class at the second end; null when that end is an association (or unset). */
	public ClassFigure getSecondClass() {
		return secondEnd instanceof AssociationConnection ? null : secondEnd;
	}

	/** The association at the first end, or null. */
	public AssociationConnection getFirstAssociation() {
		return firstEnd instanceof AssociationConnection ? (AssociationConnection) firstEnd : null;
	}

	/** The association at the second end, or null. */
	public AssociationConnection getSecondAssociation() {
		return secondEnd instanceof AssociationConnection ? (AssociationConnection) secondEnd : null;
	}
}
