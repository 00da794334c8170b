/*
 * Association role connector, an AssociationConnection that differs from it only in the type name
 * it passes up.
 */
package icons;

/**
 * The association role connector (type "AssociationRole") of collaboration diagrams.
 */
public class AssociationRoleState extends AssociationConnection {
	public AssociationRoleState() {
		super("AssociationRole");
	}
}
