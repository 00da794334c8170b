/*
 * Builds a fresh popup on each call to show. It holds the tool items from the subclass, a
 * separator when there were any, a Source item, copies of the record and manage items of the tool
 * bar's popup, a separator and a Hide item. Each entry calls back into the subclass or clicks the
 * original item, so the subclass owns what every command does.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The context menu of a tool bar: the tool bar's tools, the source command, the record and
 * manage commands of its popup, and an entry that hides the tool bar. Subclasses supply the
 * items and what the commands do.
 */
abstract class ContextMenuBase {

	/** Builds the menu and shows it below the component. */
	public void show(Component invoker) {
		Messages messages = Messages.getInstance();
		// The tool bar's own popup holds the record and manage items; it is built first.
		getPopupMenu();
		JPopupMenu menu = new JPopupMenu();
		JMenuItem[] items = getItems();
		// A null array adds no tool items.
		for (int i = 0; items != null && i < items.length; i++) {
			menu.add(items[i]);
		}
		// Skips the separator when no tools came first, so the menu doesn't open with one.
		if (menu.getComponentCount() > 0) {
			menu.addSeparator();
		}
		JMenuItem source = new JMenuItem(messages.get("Source"));
		source.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clickSource();
			}
		});
		menu.add(source);
		addProxy(menu, getRecordItem());
		addProxy(menu, getManageItem());
		menu.addSeparator();
		JMenuItem hide = new JMenuItem(messages.get("Hide"));
		hide.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onHide();
			}
		});
		menu.add(hide);
		// Placed at the invoker's bottom-left corner, so the menu drops down below it.
		menu.show(invoker, 0, invoker.getHeight());
	}

	/** Adds an item that runs the given item (which stays in its own menu). */
	private static void addProxy(JPopupMenu menu, final JMenuItem item) {
		// Null or hidden items add nothing, so commands that the tool bar hides stay out of this
		// menu.
		if (item == null || !item.isVisible()) {
			return;
		}
		// A copy rather than the item itself: a Swing component has only one parent, so adding the
		// item here would take it out of the tool bar's popup. The text, icon and enabled state
		// are copied once, when the menu is built.
		JMenuItem proxy = new JMenuItem(item.getText(), item.getIcon());
		proxy.setEnabled(item.isEnabled());
		proxy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// doClick runs the original item's listeners, as a real click would.
				item.doClick();
			}
		});
		menu.add(proxy);
	}

	/** Runs the tool bar's source command. */
	protected abstract void clickSource();

	/** Hides the tool bar. */
	protected abstract void onHide();

	/** The items of the tool bar's tools; null for none. */
	protected abstract JMenuItem[] getItems();

	protected abstract JMenuItem getRecordItem();

	protected abstract JMenuItem getManageItem();

	/** The tool bar's own popup (built on first use). */
	protected abstract JPopupMenu getPopupMenu();
}
