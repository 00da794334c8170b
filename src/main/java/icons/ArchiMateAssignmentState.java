/*
 * Gives AssociationConnection the fixed connector type string; it adds no state.
 */
package icons;

/**
 * The ArchiMate assignment connector (type "ArchiMateAssignment").
 */
public class ArchiMateAssignmentState extends AssociationConnection {
	public ArchiMateAssignmentState() {
		super("ArchiMateAssignment");
	}
}
