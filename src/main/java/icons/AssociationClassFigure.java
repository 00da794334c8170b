package icons;

/**
 * The figure of an association class link: the dashed line from the class of an association class
 * to its association.
 */
public interface AssociationClassFigure {

	/** Sets the association the link runs to (its target end). */
	void setAssociation(AssociationConnection association);

	/** Sets the class the link runs from (its source end). */
	void setClassFigure(ClassFigure classFigure);
}
