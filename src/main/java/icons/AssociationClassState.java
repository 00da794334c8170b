/*
 * Adapts AssociationClassFigure to a plain connector: the association becomes the connector's
 * target and the class figure its source.
 */
package icons;

/**
 * The association class connector (type "AssociationClass").
 */
public class AssociationClassState extends AssociationConnection implements AssociationClassFigure {
	public AssociationClassState() {
		super("AssociationClass");
	}

	public void setAssociation(AssociationConnection association) {
		// Goes through setTarget, so the connector is marked modified only if the target changes.
		setTarget(association);
	}

	public void setClassFigure(ClassFigure classFigure) {
		setSource(classFigure);
	}
}
