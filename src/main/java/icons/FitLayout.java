package icons;

import java.awt.Component;

/**
 * Implementation of <code>ItemLayout</code> that hides components from view when they do not fit on
 * the tray.
 */
class FitLayout implements ItemLayout {
	
	final OverlayTray owner;

	private boolean fitting;

	FitLayout(OverlayTray owner) {
		this.owner = owner;
		fitting = true;
	}
	
	public void place(Component c, int x, int y, int w, int h) {
		// Buttons pass through untouched.
		if (c instanceof PageThumb) {
			if (fitting) {
				// Once one thumbnail overflows, all later ones are hidden even if narrower.
				// Visible items are therefore always a prefix counted by visibleCount.
				if (x + w > owner.lastWidth) {
					fitting = false;
					c.setVisible(false);
				} else {
					owner.visibleCount++;
					c.setVisible(true);
				}
			} else {
				c.setVisible(false);
			}
		}
	}
	
	public boolean isContinuing() {
		return true;
	}
	
	public boolean accepts(PageThumb anItem) {
		return true;
	}
	
}
