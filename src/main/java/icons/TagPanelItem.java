/*
 * A tag chip whose tooltip always comes from the owning panel, so every chip shows the joined tag
 * names when the row does not fit.
 */
package icons;

class TagPanelItem extends TagChip {
	final TagPanel panel;

	TagPanelItem(TagPanel panel, TagChipData data, Runnable remover) {
		super(data, remover);
		this.panel = panel;
	}

	@Override
	public String getToolTipText() {
		return panel.getToolTipText();
	}
}
