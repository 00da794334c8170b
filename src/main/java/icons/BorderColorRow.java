/*
 * Binds one dialog row to each node's border color. It supplies the support check, the getter and
 * the setter, and FormatColors gives the default color used by "Reset to Default".
 */
package icons;

import java.awt.Color;

class BorderColorRow extends ColorRow {
	final ColorOptionsDialog owner;
	
	BorderColorRow(ColorOptionsDialog owner, String propertyName) {
		super(owner, propertyName);
		this.owner = owner;
	}
	
	@Override
	protected boolean supports(ComponentNode node) {
		return node.supportsBorderColor();
	}
	
	@Override
	protected void applyColor(ComponentNode node, Color color, ChangeSet changeSet) {
		node.setBorderColor(color);
	}
	
	@Override
	protected Color getColor(ComponentNode node) {
		return node.getBorderColor();
	}
	
	@Override
	protected Color getDefaultColor(ComponentNode node) {
		return FormatColors.readBorderColor(node);
	}
}
