/*
 * Starts the edit in the connection's present state: the flag passed to ViewCreateEdit is true
 * while the connector is not removed.
 */
package icons;

/**
 * Undo of adding or removing a connector view; each run flips it like ViewCreateEdit.
 */
public class ConnectorCreateEdit extends ViewCreateEdit {
	public ConnectorCreateEdit(AssociationConnection connection) {
		super(connection, !connection.isRemoved());
	}
}
