/*
 * Lays the current tool's button in the center of a border layout with the arrow to the east;
 * pressing the arrow opens a popup built from the added buttons, and picking an entry swaps the
 * centered button and clicks it if needed.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The selection tools of a collapsed palette (cursor, hand, eraser...) shown as one button: the
 * current tool's button, with an arrow that opens the other tools. Choosing a tool there selects
 * its button and makes it the current one.
 */
class ToolButtonGroup extends JPanel {

	/** The arrow beside the current tool; it opens the tools while active. */
	class Arrow extends JComponent {
		private boolean active;

		Arrow() {
			setPreferredSize(new Dimension(9, 9));
			addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					// Ignored while inactive, so the menu opens only after the arrow has been made
					// active.
					if (active) {
						showTools();
					}
				}
			});
		}

		public boolean isActive() {
			return active;
		}

		public void setActive(boolean active) {
			this.active = active;
			// Hiding the arrow lets the border layout give the current button the full width.
			setVisible(active);
			repaint();
		}

		protected void paintComponent(Graphics g) {
			Graphics2D g2 = (Graphics2D) g.create();
			try {
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g2.setColor(isEnabled() ? Color.darkGray : Color.gray);
				int w = getWidth();
				int h = getHeight();
				// A small downward triangle 6 pixels wide and 3 high, centred on the component: at
				// the 9 by 9 preferred size its points are (1,3), (7,3) and (4,6).
				int[] xs = { w / 2 - 3, w / 2 + 3, w / 2 };
				int[] ys = { h / 2 - 1, h / 2 - 1, h / 2 + 2 };
				g2.fillPolygon(xs, ys, 3);
			} finally {
				g2.dispose();
			}
		}
	}

	final Arrow arrow = new Arrow();

	private final PaletteHost host;

	/**
	 * Kept in the order added, each button once; the menu lists them in that order.
	 */
	private final List buttons = new ArrayList();

	private ToolButton currentButton;

	ToolButtonGroup(PaletteHost host) {
		super(new BorderLayout());
		this.host = host;
		setOpaque(false);
		add(arrow, BorderLayout.EAST);
	}

	public PaletteHost getHost() {
		return host;
	}

	/** Adds a tool; choosing it in the group's menu selects it. */
	public void addButton(ToolButton button) {
		if (button != null && !buttons.contains(button)) {
			buttons.add(button);
		}
	}

	public ToolButton getCurrentButton() {
		return currentButton;
	}

	/** Shows the button as the group's current tool. */
	public void setCurrentButton(ToolButton button) {
		if (currentButton == button) {
			return;
		}
		// Removes the old button only while this group is still its parent; one added to another
		// container is left where it is.
		if (currentButton != null && currentButton.getParent() == this) {
			remove(currentButton);
		}
		currentButton = button;
		if (button != null) {
			add(button, BorderLayout.CENTER);
		}
		revalidate();
		repaint();
	}

	/** Opens the menu of the tools below the group. */
	void showTools() {
		JPopupMenu menu = new JPopupMenu();
		// Built anew each time, so item text, icon and enabled state match the buttons at the
		// moment the menu opens.
		for (int i = 0; i < buttons.size(); i++) {
			final ToolButton button = (ToolButton) buttons.get(i);
			JMenuItem item = new JMenuItem(button.getToolTipText(), button.getIcon());
			item.setEnabled(button.isEnabled());
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setCurrentButton(button);
					// Clicks only an unselected button, so choosing the tool that is already
					// active does not toggle it off.
					if (!button.isSelected()) {
						button.doClick();
					}
				}
			});
			menu.add(item);
		}
		// Opens just below the group's left edge.
		menu.show(this, 0, getHeight());
	}
}
