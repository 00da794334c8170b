/*
 * Applies the connector editor's style to its diagram, passing false when the connector's line
 * type is 'D' and true otherwise. For line type 'C' it also lays out the connector and its first
 * part against the diagram and sets both shape types to '2'.
 */
package icons;

class ConnectorStyleUpdate extends ConnectorStyleChange {

	final ConnectorEditor owner;

	protected ConnectorStyleUpdate(ConnectorEditor owner, ConnectorEditor sl) {
		super(owner, sl);
		this.owner = owner;
	}

	@Override
	public void perform(ModelElement2 me, boolean redraw, Settings settings) {
		char b = owner.getConnector().getLineType();
		if (b == 'D') {
			applyStyle(owner.getDiagram(), false);
		}
		else {
			applyStyle(owner.getDiagram(), true);
			if (b == 'C') {
				// also reset the shape type of the connector and of its first part
				owner.getConnector().layout(owner.getDiagram());
				owner.getConnector().setShapeType('2');
				owner.getConnector().getPart(0).layout(owner.getDiagram());
				owner.getConnector().getPart(0).setShapeType('2');
			}
		}
	}

	@Override
	protected boolean isApplicable() {
		return true;
	}
}
