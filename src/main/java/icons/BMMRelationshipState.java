/*
 * Fixes the connector type string passed to AssociationConnection and adds nothing else.
 */
package icons;

/**
 * The BMM relationship connector (type "BMMRelationship").
 */
public class BMMRelationshipState extends AssociationConnection {
	public BMMRelationshipState() {
		super("BMMRelationship");
	}
}
