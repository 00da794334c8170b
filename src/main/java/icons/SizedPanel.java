/*
 * JPanel whose preferred width comes from its layout while its height can be pinned to a set
 * value. A negative value, the starting -1, leaves the height to the layout as well.
 */
package icons;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panel with a fixed preferred height (e.g. a row of member icons that keeps its height while it
 * is empty); its width is the one its layout asks for.
 */
class SizedPanel extends JPanel {
	private int height = -1;

	SizedPanel(LayoutManager layout) {
		super(layout);
	}

	/** Fixes the preferred height; a negative height lets the layout decide again. */
	public void setHeight(int height) {
		this.height = height;
		// revalidate makes the parent lay the panel out again with the new height.
		revalidate();
	}

	@Override
	public Dimension getPreferredSize() {
		// Only the height is replaced; a layout asking for 120 by 0 with height 24 set gives 120
		// by 24.
		Dimension size = super.getPreferredSize();
		if (height >= 0) {
			size.height = height;
		}
		return size;
	}
}
