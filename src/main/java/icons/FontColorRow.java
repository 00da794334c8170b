/*
 * Binds one dialog row to each node's font color through its support check, getter and setter.
 * FontState supplies the default color used by "Reset to Default".
 */
package icons;

import java.awt.Color;

class FontColorRow extends ColorRow {
	final ColorOptionsDialog owner;
	
	FontColorRow(ColorOptionsDialog owner, String propertyName) {
		super(owner, propertyName);
		this.owner = owner;
	}
	
	@Override
	protected boolean supports(ComponentNode node) {
		return node.supportsFontColor();
	}
	
	@Override
	protected void applyColor(ComponentNode node, Color color, ChangeSet changeSet) {
		node.setFontColor(color);
	}
	
	@Override
	protected Color getColor(ComponentNode node) {
		return node.getFontColor();
	}
	
	@Override
	protected Color getDefaultColor(ComponentNode node) {
		return FontState.readFontColor(node);
	}
}
