/*
 * Fixes the connector type string passed to AssociationConnection and adds nothing else.
 */
package icons;

/**
 * The BMM composition connector (type "BMMComposition").
 */
public class BMMCompositionState extends AssociationConnection {
	public BMMCompositionState() {
		super("BMMComposition");
	}
}
