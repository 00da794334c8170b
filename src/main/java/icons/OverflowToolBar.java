/*
 * Places its visible tools in one row at their preferred widths. When its panel allows overflow
 * and the tools don't fit, doLayout hides those past the edge and records the buttons among them.
 * The trailing button's popup then offers those buttons as menu items that click them.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 * A tool bar that lays its tools out in a row; when its panel allows overflow and the row is
 * wider than the tool bar, the tools that don't fit are left out of the row and offered by a
 * "»" button at its end, in a menu (addToOverflowMenu says how each goes in).
 */
class OverflowToolBar extends JToolBar {

	private final ToolbarPanel panel;

	private final JButton overflowButton = new JButton("\u00bb");

	/**
	 * Holds the buttons hidden by the last layout, in row order. doLayout rebuilds it from scratch
	 * each time, and only the popup reads it.
	 */
	private final List overflow = new ArrayList();

	OverflowToolBar(ToolbarPanel panel) {
		this.panel = panel;
		setFloatable(false);
		// With no layout manager, doLayout alone places every child, the overflow button included.
		setLayout(null);
		overflowButton.setFocusable(false);
		overflowButton.setBorderPainted(false);
		overflowButton.setContentAreaFilled(false);
		overflowButton.setToolTipText(Messages.getInstance().get("More"));
		overflowButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showOverflowMenu();
			}
		});
		add(overflowButton);
	}

	/** The tools in the row, in order, without the overflow button. */
	private List tools() {
		List tools = new ArrayList();
		Component[] children = getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] != overflowButton && children[i].isVisible()) {
				tools.add(children[i]);
			}
		}
		return tools;
	}

	/**
	 * The width is the sum of the tools' widths plus the side insets, without the overflow button,
	 * and the height is that of the tallest tool.
	 */
	public Dimension getPreferredSize() {
		Insets insets = getInsets();
		int width = insets.left + insets.right;
		int height = 0;
		List tools = tools();
		for (int i = 0; i < tools.size(); i++) {
			Dimension size = ((Component) tools.get(i)).getPreferredSize();
			width += size.width;
			height = Math.max(height, size.height);
		}
		return new Dimension(width, height + insets.top + insets.bottom);
	}

	/**
	 * The minimum is just the overflow button plus insets, so the bar can shrink until every tool
	 * goes to the menu.
	 */
	public Dimension getMinimumSize() {
		Dimension size = overflowButton.getPreferredSize();
		Insets insets = getInsets();
		return new Dimension(size.width + insets.left + insets.right, getPreferredSize().height);
	}

	public void doLayout() {
		Insets insets = getInsets();
		int height = getHeight() - insets.top - insets.bottom;
		int limit = getWidth() - insets.right;
		boolean mayOverflow = panel != null && panel.isOverflowEnabled();
		int buttonWidth = overflowButton.getPreferredSize().width;
		overflow.clear();
		List tools = tools();
		int total = insets.left;
		for (int i = 0; i < tools.size(); i++) {
			total += ((Component) tools.get(i)).getPreferredSize().width;
		}
		// Example with zero insets: a 200 wide bar, a 20 wide button and three 80 wide tools total
		// 240 > 200, so the row ends at 180. The tools at 0 and 80 fit, the third (160 + 80 > 180)
		// is hidden, and the button sits at 180.
		boolean overflowing = mayOverflow && total > limit;
		int row = overflowing ? limit - buttonWidth : Integer.MAX_VALUE;
		int x = insets.left;
		for (int i = 0; i < tools.size(); i++) {
			Component tool = (Component) tools.get(i);
			int width = tool.getPreferredSize().width;
			// Each tool is tested on its own, so a narrower tool after a hidden one can still be
			// placed, and only hidden buttons reach the menu.
			if (x + width > row) {
				tool.setBounds(0, 0, 0, 0);
				if (tool instanceof JButton) {
					overflow.add(tool);
				}
			} else {
				tool.setBounds(x, insets.top, width, height);
				x += width;
			}
		}
		if (overflowing) {
			overflowButton.setBounds(limit - buttonWidth, insets.top, buttonWidth, height);
		} else {
			overflowButton.setBounds(0, 0, 0, 0);
		}
	}

	private void showOverflowMenu() {
		JPopupMenu menu = new JPopupMenu();
		for (int i = 0; i < overflow.size(); i++) {
			addToOverflowMenu((JButton) overflow.get(i), menu);
		}
		if (menu.getComponentCount() > 0) {
			menu.show(overflowButton, 0, overflowButton.getHeight());
		}
	}

	/** Adds an item for the tool that didn't fit; choosing it clicks the tool. */
	protected void addToOverflowMenu(final JButton button, JPopupMenu menu) {
		String text = button.getText();
		// A button with no text, such as an icon-only tool, uses its tooltip as the item label.
		if (text == null || text.trim().length() == 0) {
			text = button.getToolTipText();
		}
		JMenuItem item = new JMenuItem(text, button.getIcon());
		item.setEnabled(button.isEnabled());
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				button.doClick();
			}
		});
		menu.add(item);
	}
}
