/*
 * Serves as the scrollable view of a scroll pane. Its Scrollable methods make it fill the
 * viewport's width always and its height only when there is spare room. The two change-set setters
 * push an undo binding before changing the value.
 */
package icons;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

/**
 * A panel of rows (laid out by its layout manager) shown in a scroll pane: it takes the width of
 * the scroll pane and scrolls vertically. It has a title, and changes of its title or visibility
 * can be recorded for undo.
 */
public class GridPanel extends JPanel implements Scrollable {

	private String title;

	public GridPanel(LayoutManager layout) {
		super(layout);
	}

	public String getTitle() {
		return title;
	}

	/** Sets the title, recording the old one in the change set. */
	public void setTitle(String title, ChangeSet changeSet) {
		// The binding is added before the title changes, while the old title is still in place.
		changeSet.add(new GridTitleBinding(this));
		String old = this.title;
		this.title = title;
		// Listeners get the old and new titles; an unchanged title fires nothing.
		firePropertyChange("title", old, title);
	}

	/** Shows or hides the panel, recording the old visibility in the change set. */
	public void setVisible(boolean visible, ChangeSet changeSet) {
		changeSet.add(new GridVisibleBinding(this));
		setVisible(visible);
	}

	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction) {
		// One scroll step is always 16 pixels, in either direction.
		return 16;
	}

	public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction) {
		// A page is the visible extent less one step, so 16 pixels stay in view: a 200-pixel-high
		// view pages by 184. For views under 32 pixels it is never less than one step.
		return Math.max(16, orientation == javax.swing.SwingConstants.VERTICAL ? visible.height - 16 : visible.width - 16);
	}

	public boolean getScrollableTracksViewportWidth() {
		// Always matches the viewport's width, so there is no horizontal scrolling.
		return true;
	}

	public boolean getScrollableTracksViewportHeight() {
		// Stretches to fill the viewport only when the viewport is taller than the rows need;
		// otherwise it keeps its preferred height and scrolls.
		return getParent() != null && getParent().getHeight() > getPreferredSize().height;
	}
}
