/*
 * Wraps a connector element as a linked leaf of a column. The from link is the first branch among
 * its links and the to link the first among its backlinks. newCopy builds a fresh node on the same
 * owner and diagram.
 */
package icons;

/**
 * The node a flow view builds for a connector step of a path: a flow leaf for the connector item,
 * running from the node before it (its from link) to the node after it (its to link).
 */
public class ConnectorNode extends LinkedLeaf {

	public ConnectorNode(Column owner, ViewResult diagram) {
		super(owner, diagram);
	}

	public void setConnector(Element2 connector) {
		setElement(connector);
	}

	/** The first branch node this flow comes from, or null. */
	public NodeGroup getFromLink() {
		return firstBranch(getLinks());
	}

	/** The first branch node this flow leads to, or null. */
	public NodeGroup getToLink() {
		return firstBranch(getBacklinks());
	}

	@Override
	protected LinkedLeaf newCopy() {
		ConnectorNode copy = new ConnectorNode(getOwner(), getDiagram());
		// Only the element is set on the copy here, and it is the same element object, not a
		// duplicate.
		copy.setConnector(getElement());
		return copy;
	}
}
