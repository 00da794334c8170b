/*
 * Only fixes the connector type string passed to AssociationConnection; no state is added.
 */
package icons;

/**
 * The ArchiMate composition connector (type "ArchiMateComposition").
 */
public class ArchiMateCompositionState extends AssociationConnection {
	public ArchiMateCompositionState() {
		super("ArchiMateComposition");
	}
}
