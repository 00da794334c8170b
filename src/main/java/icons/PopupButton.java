/*
 * Tool bar button whose click either runs its model's default action or builds and shows a menu
 * below it. A mouse listener remembers where the press happened, and the action listener checks
 * whether that press was on the arrow strip at the right end to choose between the two. Menus are
 * rebuilt on every open, through PopupButtonModel.fill into a PopupMenuBuilder or from a
 * subclass's createPopupMenu. fillMenu reuses the same entries for an overflow submenu.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * A tool bar button that opens a menu below itself. The menu is built anew each time, from the
 * button's model or, in subclasses, by createPopupMenu. When the model has a default action, a
 * click does that action and the menu opens from the button's arrow (its right end) instead.
 */
class PopupButton extends JButton {

	/** Width of the arrow at the right end of a button with a default action. */
	private static final int ARROW_WIDTH = 12;

	private final PopupButtonModel popupModel;

	/**
	 * X of the pending press, -1 when none; it is reset after each click so a later click without
	 * a press does not reuse an old position.
	 */
	private int pressX = -1;

	PopupButton(PopupButtonModel model) {
		this.popupModel = model;
		init();
	}

	PopupButton(Icon icon, Icon rolloverIcon, Icon selectedIcon) {
		super(icon);
		this.popupModel = null;
		setRolloverIcon(rolloverIcon);
		setSelectedIcon(selectedIcon);
		setRolloverEnabled(rolloverIcon != null);
		init();
	}

	private void init() {
		addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent e) {
				pressX = e.getX();
			}
		});
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Example: on a 40-pixel button the arrow spans x 28 to 39, so a press at x 30
				// opens the menu even when there is a default action.
				boolean onArrow = pressX >= getWidth() - ARROW_WIDTH;
				pressX = -1;
				// Without a model, or without a default action, every click opens the menu
				// wherever it was pressed.
				if (popupModel != null && popupModel.hasDefaultAction() && !onArrow) {
					popupModel.performDefaultAction(event);
				} else {
					openPopup();
				}
			}
		});
	}

	public PopupButtonModel getPopupModel() {
		return popupModel;
	}

	/** Builds the menu and shows it. */
	public void openPopup() {
		JPopupMenu menu = createPopupMenu();
		// An empty menu is not shown, so a click with nothing to offer shows nothing.
		if (menu != null && menu.getComponentCount() > 0) {
			showPopupMenu(menu);
		}
	}

	/** The menu to show: the model's entries. */
	protected JPopupMenu createPopupMenu() {
		JPopupMenu menu = new JPopupMenu();
		if (popupModel != null) {
			popupModel.fill(new PopupMenuBuilder(menu));
		}
		return menu;
	}

	/** Shows the menu below the button, aligned with its left edge. */
	protected void showPopupMenu(JPopupMenu menu) {
		// Coordinates are relative to the button, so (0, height) puts the menu's top-left at the
		// button's bottom-left corner.
		menu.show(this, 0, getHeight());
	}

	/** Whether the menu has anything to show. */
	public boolean hasVisibleItems() {
		// A button without a model is always treated as having items.
		return popupModel == null || popupModel.hasVisibleItems();
	}

	/** Whether the menu has an entry that can be used now (so the button is worth enabling). */
	public boolean hasEnabledItems() {
		return popupModel == null || popupModel.hasEnabledItems();
	}

	/** Puts the menu's items into the submenu (as when the button overflows its tool bar). */
	public void fillMenu(JMenu subMenu) {
		// The model fills the submenu directly, so a model button never builds a popup here.
		if (popupModel != null) {
			popupModel.fill(new PopupMenuBuilder(subMenu));
			return;
		}
		JPopupMenu menu = createPopupMenu();
		if (menu != null) {
			Component[] items = menu.getComponents();
			for (int i = 0; i < items.length; i++) {
				// A component has one parent, so each item leaves the temporary popup before
				// joining the submenu. The loop walks the array taken before the removals, so
				// indexes do not shift under it.
				menu.remove(items[i]);
				subMenu.add(items[i]);
			}
		}
	}
}
