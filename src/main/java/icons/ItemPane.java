/*
 * A custom-painted list whose items get their bounds from each group's ItemGroupLayout. Layout
 * runs lazily: changes only clear layoutValid, and ensureLayout lays out again before a hit test
 * or a paint, so getItemAt always works on current bounds. Selection lives in the PaneModel, while
 * armed and hovered items live in the pane and are drawn as a highlight and an underline. The
 * mouse handler works only after installListeners.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * A pane of item rows in groups (see {@link PaneItemGroup}), drawn at the pane's zoom. While the
 * pane is active, a press on an item arms it and the release on the same item clicks it: its group
 * hears the click and a selectable item is selected in the model. Panes that track the hover
 * follow the item under the mouse.
 */
public class ItemPane extends JComponent {
	private final PaneModel model;
	/**
	 * Starts empty and is never null, so every loop over the groups works before setGroups is
	 * called.
	 */
	private PaneItemGroup[] groups = new PaneItemGroup[0];
	private double zoom = 1.0;
	private boolean active = true;
	/**
	 * The item under the last press while the pane is active; a release clears it.
	 */
	private PaneItem armedItem;
	private PaneItem hoveredItem;
	private boolean listening;
	/**
	 * False after any change to the groups or zoom; set again only by layoutGroups.
	 */
	private boolean layoutValid;

	private final MouseAdapter mouseHandler = new MouseAdapter() {
		@Override
		public void mousePressed(MouseEvent e) {
			if (active) {
				PaneItem item = getItemAt(e.getPoint());
				// Pressing on empty space arms null, which disarms any earlier item; a repaint
				// happens only when the armed item changes.
				if (armedItem != item) {
					armedItem = item;
					repaint();
				}
			}
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			// Releases are handled even when the pane is inactive, but setActive(false) has
			// already cleared the armed item, so no click can come out.
			PaneItem item = getItemAt(e.getPoint());
			// A click needs the press and release on the same item; dragging off the item cancels
			// it.
			boolean click = item != null && item == armedItem;
			// The pane is disarmed before the selection and click handling, so the armed highlight
			// is gone whatever the group then does.
			setArmed(false);
			if (click) {
				if (item.isSelectable()) {
					// Clearing first makes the selection single.
					model.clearSelection();
					model.setSelected(item, true);
					repaint();
				}
				PaneItemGroup group = findGroup(item);
				if (group != null) {
					// The group's click handler runs for non-selectable items too.
					group.handleClick(e);
				}
			}
		}

		@Override
		public void mouseMoved(MouseEvent e) {
			if (tracksHover()) {
				setHoveredItem(getItemAt(e.getPoint()));
			}
		}

		@Override
		public void mouseExited(MouseEvent e) {
			if (tracksHover()) {
				setHoveredItem(null);
			}
		}
	};

	public ItemPane(PaneModel model) {
		this.model = model;
		setOpaque(false);
	}

	public PaneModel getModel() {
		return model;
	}

	public void setGroups(PaneItemGroup[] groups) {
		// The array is copied, so later changes to the caller's array don't reach the pane; null
		// becomes empty.
		this.groups = groups == null ? new PaneItemGroup[0] : groups.clone();
		itemsChanged();
	}

	public void setZoom(double zoom) {
		this.zoom = zoom;
		itemsChanged();
	}

	/** An inactive pane ignores presses (its items cannot be armed or clicked). */
	public void setActive(boolean active) {
		this.active = active;
		// Deactivating also drops an item that was pressed but not yet released.
		if (!active) {
			setArmed(false);
		}
	}

	/** Disarms the pane (the armed item is the one last pressed, until the release). */
	public void setArmed(boolean armed) {
		// Passing true does nothing; only a press can arm an item.
		if (!armed && armedItem != null) {
			armedItem = null;
			repaint();
		}
	}

	/** Whether the pane follows the item under the mouse; off unless a pane overrides it. */
	protected boolean tracksHover() {
		return false;
	}

	public PaneItem getHoveredItem() {
		return hoveredItem;
	}

	public void setHoveredItem(PaneItem item) {
		if (hoveredItem != item) {
			hoveredItem = item;
			repaint();
		}
	}

	public void installListeners() {
		// The flag keeps the handler from being added twice, which would deliver every event
		// twice.
		if (!listening) {
			listening = true;
			addMouseListener(mouseHandler);
			addMouseMotionListener(mouseHandler);
		}
	}

	public void uninstallListeners() {
		if (listening) {
			listening = false;
			removeMouseListener(mouseHandler);
			removeMouseMotionListener(mouseHandler);
		}
	}

	/** The item at the point (pane pixels), or null. */
	public PaneItem getItemAt(Point point) {
		// Bounds may be stale after groups or zoom change, so the layout is brought up to date
		// before testing.
		ensureLayout();
		for (PaneItemGroup group : groups) {
			for (PaneItem item : group.getItems()) {
				// The first item in group order whose bounds contain the point wins.
				if (item.getItemBounds().contains(point)) {
					return item;
				}
			}
		}
		return null;
	}

	/** Lays out the items again on the next layout or paint. */
	void itemsChanged() {
		layoutValid = false;
		// revalidate makes Swing ask for the preferred size and layout again; repaint makes the
		// change show.
		revalidate();
		repaint();
	}

	private PaneItemGroup findGroup(PaneItem item) {
		for (PaneItemGroup group : groups) {
			if (group.contains(item)) {
				return group;
			}
		}
		return null;
	}

	private Font zoomedFont() {
		Font font = getFont();
		if (font == null) {
			// Falls back to the look-and-feel label font when the component has none.
			font = UIManager.getFont("Label.font");
		}
		// The point size scales with zoom; a 12-point font at zoom 1.5 becomes 18 points.
		return font.deriveFont((float) (font.getSize2D() * zoom));
	}

	/** Places the groups one below the other and returns the size they take. */
	private Dimension layoutGroups() {
		FontMetrics metrics = getFontMetrics(zoomedFont());
		int width = 0;
		int y = 0;
		for (PaneItemGroup group : groups) {
			// Each group starts at x 0 and directly below the previous group, with no gap between
			// groups.
			Dimension size = group.getGroupLayout().layout(group.getItems(), 0, y, metrics, zoom);
			width = Math.max(width, size.width);
			y += size.height;
		}
		layoutValid = true;
		return new Dimension(width, y);
	}

	private void ensureLayout() {
		if (!layoutValid) {
			layoutGroups();
		}
	}

	@Override
	public void doLayout() {
		// Always lays out anew, even when the layout is valid, so a Swing layout pass refreshes
		// the bounds.
		layoutGroups();
	}

	@Override
	public Dimension getPreferredSize() {
		// An explicitly set preferred size wins; otherwise measuring also lays out and updates
		// every item's bounds.
		if (isPreferredSizeSet()) {
			return super.getPreferredSize();
		}
		return layoutGroups();
	}

	@Override
	protected void paintComponent(Graphics g) {
		ensureLayout();
		// A copy of the graphics is changed and disposed in finally, so the hints and font never
		// reach the caller's Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g2.setFont(zoomedFont());
			Color selection = UIManager.getColor("List.selectionBackground");
			for (PaneItemGroup group : groups) {
				for (PaneItem item : group.getItems()) {
					Rectangle bounds = item.getItemBounds();
					if (model.isSelected(item) || item == armedItem) {
						g2.setColor(selection != null ? selection : Color.LIGHT_GRAY);
						// The selection or armed highlight covers the pane's full width at the
						// item's rows, not just the item's bounds.
						g2.fillRect(0, bounds.y, getWidth(), bounds.height);
					}
					g2.setColor(getForeground());
					item.paint(g2, bounds, zoom);
					if (item == hoveredItem) {
						// The hovered item is underlined along the bottom row of its bounds.
						g2.drawLine(bounds.x, bounds.y + bounds.height - 1, bounds.x + bounds.width, bounds.y + bounds.height - 1);
					}
				}
			}
		} finally {
			g2.dispose();
		}
	}
}
