/*
 * Binds one dialog row to each node's footer font color. The row shows only if some target
 * supports this property, and FontState gives the default color used by "Reset to Default".
 */
package icons;

import java.awt.Color;

class FooterFontColorRow extends ColorRow {
	final ColorOptionsDialog owner;
	
	FooterFontColorRow(ColorOptionsDialog owner, String propertyName) {
		super(owner, propertyName);
		this.owner = owner;
	}
	
	@Override
	protected boolean supports(ComponentNode node) {
		return node.supportsFooterFontColor();
	}
	
	@Override
	protected void applyColor(ComponentNode node, Color color, ChangeSet changeSet) {
		node.setFooterFontColor(color);
	}
	
	@Override
	protected Color getColor(ComponentNode node) {
		return node.getFooterFontColor();
	}
	
	@Override
	protected Color getDefaultColor(ComponentNode node) {
		return FontState.readFooterFontColor(node);
	}
}
