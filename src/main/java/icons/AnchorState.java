/*
 * Association connection whose only behaviour is the connector type "Anchor".
 */
package icons;

/**
 * The anchor connector (type "Anchor").
 */
public class AnchorState extends AssociationConnection {
	public AnchorState() {
		super("Anchor");
	}
}
