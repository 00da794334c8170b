/*
 * Plain holder of a point count and a connector array; nothing checks that the two agree, and each
 * getter hands back exactly what its setter was given.
 */
package icons;

/**
 * Stored points of a drawn group, kept for undo and syncing: how many points it has and the
 * geometry of its connector segments.
 */
public class PointsModel extends Shape2 {
	private int count;
	private ConnectorShapeState[] connectors;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/** The connector segments (the array itself, as set), or null. */
	public ConnectorShapeState[] getConnectors() {
		return connectors;
	}

	public void setConnectors(ConnectorShapeState[] connectors) {
		this.connectors = connectors;
	}
}
