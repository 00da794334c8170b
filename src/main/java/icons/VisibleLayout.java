package icons;

import java.awt.Component;

/**
 * <code>ItemLayout</code> implementation that sets thumbnails' bounds on the tray and stops at the
 * first invisible thumbnail.
 */
class VisibleLayout implements ItemLayout {
	
	final OverlayTray owner;
	
	private boolean allVisible;

	VisibleLayout(OverlayTray owner) {
		this.owner = owner;
		allVisible = true;
	}
	
	public void place(Component c, int x, int y, int w, int h) {
		c.setBounds(x, y, w, h);
	}
	
	/**
	 * Turns false after the first hidden thumbnail. FitLayout hides a suffix, so later ones are
	 * hidden too.
	 */
	public boolean isContinuing() {
		return allVisible;
	}
	
	public boolean accepts(PageThumb anItem) {
		boolean accepts = true;
		if (!anItem.isVisible()) {
			accepts = false;
			allVisible = false;
		}
		return accepts;
	}
	
}
