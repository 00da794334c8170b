/*
 * Gives AssociationConnection the fixed connector type string; it adds no state.
 */
package icons;

/**
 * The ArchiMate association connector (type "ArchiMateAssociation").
 */
public class ArchiMateAssociationState extends AssociationConnection {
	public ArchiMateAssociationState() {
		super("ArchiMateAssociation");
	}
}
