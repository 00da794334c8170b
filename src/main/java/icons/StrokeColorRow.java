/*
 * Binds one dialog row to each node's stroke color. The row shows only if some target supports
 * this property, and FormatColors supplies the default color used by "Reset to Default".
 */
package icons;

import java.awt.Color;

class StrokeColorRow extends ColorRow {
	final ColorOptionsDialog owner;
	
	StrokeColorRow(ColorOptionsDialog owner, String propertyName) {
		super(owner, propertyName);
		this.owner = owner;
	}
	
	@Override
	protected boolean supports(ComponentNode node) {
		return node.supportsStrokeColor();
	}
	
	@Override
	protected void applyColor(ComponentNode node, Color color, ChangeSet changeSet) {
		node.setStrokeColor(color);
	}
	
	@Override
	protected Color getColor(ComponentNode node) {
		return node.getStrokeColor();
	}
	
	@Override
	protected Color getDefaultColor(ComponentNode node) {
		return FormatColors.readStrokeColor(node);
	}
}
