/*
 * A JSeparator that manages its own place in a menu. items resolves the container that holds the
 * entries: the popup of a JMenu, or else the bound component itself. Calling prepare before a
 * group of items and reset after it leaves a separator only between groups. prepare appends it
 * only after a non-separator item, and reset removes it while it is still last. A separator made
 * with gaps has no menu, so prepare and reset do nothing for it.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JSeparator;

/**
 * A separator of a popup menu. Bound to a menu, it is put in only where it separates something:
 * prepare adds it at the end of the menu (moving it there if it was added before) unless the
 * menu is empty or ends with a separator, and reset takes it out again while nothing follows it.
 * Made with gaps, it is a plain separator line with that much space around it.
 */
class MenuSeparator extends JSeparator {

	private final JComponent menu;

	MenuSeparator(JComponent menu) {
		this.menu = menu;
	}

	MenuSeparator(int verticalGap, int horizontalGap) {
		this.menu = null;
		setBorder(BorderFactory.createEmptyBorder(verticalGap, horizontalGap, verticalGap, horizontalGap));
	}

	private Container items() {
		return menu instanceof JMenu ? ((JMenu) menu).getPopupMenu() : menu;
	}

	/** Puts the separator at the end of the menu, when the menu has items to separate. */
	public void prepare() {
		Container items = items();
		if (items == null) {
			return;
		}
		int count = items.getComponentCount();
		if (count == 0) {
			return;
		}
		Component last = items.getComponent(count - 1);
		// It is also skipped when the separator is already last, so prepare may be called several
		// times in a row.
		if (last == this || last instanceof JSeparator) {
			return;
		}
		items.add(this);
	}

	/** Takes the separator out again when nothing was added after it. */
	public void reset() {
		Container items = items();
		if (items == null) {
			return;
		}
		int count = items.getComponentCount();
		if (count > 0 && items.getComponent(count - 1) == this) {
			items.remove(this);
		}
	}

	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		if (getBorder() != null) {
			java.awt.Insets insets = getBorder().getBorderInsets(this);
			// The height is at least 2 plus the top and bottom gaps; e.g. a vertical gap of 4
			// gives at least 10.
			size.height = Math.max(size.height, 2 + insets.top + insets.bottom);
		}
		return size;
	}
}
