/*
 * Gives connector figures the default shape type Connector; the protected constructor is for
 * subclasses that name their own type.
 */
package icons;

/**
 * Base of connector figures that are not associations of their own kind (e.g. generic
 * connectors).
 */
public class ConnectorBase extends AssociationConnection {
	public ConnectorBase() {
		super("Connector");
	}

	protected ConnectorBase(String shapeType) {
		super(shapeType);
	}
}
