/*
 * Gives AssociationConnection the fixed connector type string and adds no state.
 */
package icons;

/**
 * The ArchiMate access connector (type "ArchiMateAccess").
 */
public class ArchiMateAccessState extends AssociationConnection {
	public ArchiMateAccessState() {
		super("ArchiMateAccess");
	}
}
