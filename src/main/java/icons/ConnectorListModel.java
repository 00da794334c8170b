/*
 * Holds a connector array and a separate count that is never checked against the array's length.
 * The array itself, though not its elements, is cloned on the way in and out, so callers never
 * share the stored array.
 */
package icons;

/**
 * Stored list of connector states of a drawn shape, and their count.
 */
public class ConnectorListModel {
	private int count;
	private ConnectorShapeState[] connectors;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ConnectorShapeState[] getConnectors() {
		return connectors == null ? null : connectors.clone();
	}

	public void setConnectors(ConnectorShapeState[] connectors) {
		this.connectors = connectors == null ? null : connectors.clone();
	}
}
