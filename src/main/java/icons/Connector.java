/*
 * Sorts each end of the link, which the AssociationConnection base keeps as a ClassFigure, into a
 * class view or an association view by a runtime type check. Callers pick the accessor for the
 * kind of end they expect.
 */
package icons;

/**
 * A link whose ends may be classes or associations (e.g. the link of an association class to its
 * association). Each end is either a class figure or an association connection, never both.
 */
public class Connector extends AssociationConnection {

	public Connector() {
	}

	public Connector(String shapeType) {
		super(shapeType);
	}

	/** The class at the source end; null when that end is an association (or unset). */
	@Override
	public ClassFigure getFirstClass() {
		ClassFigure end = getSource();
		// An association end is itself a ClassFigure, so without this check getFirstClass would
		// hand an association back as a class.
		return end instanceof AssociationConnection ? null : end;
	}

	/** The class at the target end; null when that end is an association (or unset). */
	@Override
	public ClassFigure getSecondClass() {
		ClassFigure end = getTarget();
		return end instanceof AssociationConnection ? null : end;
	}

	/** The association at the source end, or null. */
	public AssociationConnection getFirstAssociation() {
		ClassFigure end = getSource();
		// The association accessors mirror the class ones: for any set end, exactly one of the
		// pair is non-null.
		return end instanceof AssociationConnection ? (AssociationConnection) end : null;
	}

	/** The association at the target end, or null. */
	public AssociationConnection getSecondAssociation() {
		ClassFigure end = getTarget();
		return end instanceof AssociationConnection ? (AssociationConnection) end : null;
	}

	/** The figure at the source end (class or association), or null. */
	public ClassFigure getFromEnd() {
		// getFromEnd and getToEnd return the raw end without the split, for code that handles
		// either kind.
		return getSource();
	}

	/** The figure at the target end (class or association), or null. */
	public ClassFigure getToEnd() {
		return getTarget();
	}
}
