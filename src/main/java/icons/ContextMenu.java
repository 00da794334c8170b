/*
 * Base popup menu with helpers for subclasses that build their entries. They create items and
 * submenus, where a missing icon becomes an empty placeholder icon. They add separators only after
 * a non-separator entry, prompt for text in an OK/Cancel dialog and compare strings through a
 * collator when one is available. Selections go through notifySelection to an optional listener.
 * showPopup trims trailing separators and then shows the menu only if anything is left.
 */
package icons;

import java.awt.event.ActionListener;
import java.text.Collator;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

class ContextMenu extends BasePopupMenu {

	/**
	 * May be null; notifySelection checks for that, so subclasses can report selections without
	 * testing it themselves.
	 */
	protected final MenuListener2 listener;

	/**
	 * Creates context menu.
	 * 
	 * @param listener listener notified of the selected object, may be null
	 */
	public ContextMenu(final MenuListener2 listener) {
		this.listener = listener;
	}

	/**
	 * Reports a null result, which tells the listener that nothing was picked.
	 */
	protected void selectNothing() {
		notifySelection((ResultWrapper)null);
	}

	protected void notifySelection(final ResultWrapper result) {
		if(null != listener) listener.onSelect(result);
	}

	/**
	 * Used as the parent of the text prompt dialog, so the dialog belongs to the invoker's
	 * top-level window.
	 */
	protected java.awt.Component getRootComponent() {
		return SwingUtilities.getRoot(getInvoker());
	}

	/**
	 * A null menu means the separator goes into this popup itself rather than into a submenu.
	 */
	protected void addSeparator(final JMenu menu) {
		if(needsSeparator(menu)) {
			final JSeparator separator = new JSeparator();
			if(null != menu) menu.add(separator);
			else add(separator);
		}
	}

	protected void addTitledSeparator(final String title, final JMenu menu) {
		if(needsSeparator(menu)) {
			final JSeparator separator = new SeparatorFactory().createTitled(title);
			if(null != menu) menu.add(separator);
			else add(separator);
		}
	}

	/**
	 * Returns false for an empty target and for one that already ends in a separator. This
	 * prevents leading and doubled separators; for example, two addSeparator calls in a row add
	 * only one.
	 */
	protected boolean needsSeparator(final JMenu menu) {
		if(null != menu) {
			final int index = menu.getMenuComponentCount();
			if(index > 0) {
				final java.awt.Component component = menu.getMenuComponent(index - 1);
				return !(component instanceof JSeparator);
			}
		} else {
			final int index = getComponentCount();
			if(index > 0) {
				final java.awt.Component component = getComponent(index - 1);
				return !(component instanceof JSeparator);
			}
		}
		return false;
	}

	protected JMenuItem createMenuItem(final String title, final org.pushingpixels.flamingo.api.common.icon.ResizableIcon resizableIcon, final ActionListener action) {
		// A null icon becomes an empty ButtonIcon, so items without an icon still get a
		// placeholder icon.
		final javax.swing.Icon icon = (null != resizableIcon ? new ButtonIcon(IconFactory.create(resizableIcon)) : new ButtonIcon(IconFactory.createEmpty()));
		final JMenuItem item = new JMenuItem(title, icon);
		item.addActionListener(action);
		return item;
	}

	protected JMenuItem createMenuItem(final String title, final javax.swing.Icon javaxIcon, final ActionListener action) {
		final javax.swing.Icon icon = (null != javaxIcon ? javaxIcon : new ButtonIcon(IconFactory.createEmpty()));
		final JMenuItem item = new JMenuItem(title, icon);
		item.addActionListener(action);
		return item;
	}

	protected PropertyCheckBoxMenuItem createCheckBoxMenuItem(final String title, final boolean selected, final ActionListener action) {
		// Passes this menu so the item keeps a reference to the context menu that created it.
		final PropertyCheckBoxMenuItem item = new PropertyCheckBoxMenuItem(this, title, selected);
		item.addActionListener(action);
		return item;
	}
	
	protected RadioMenuItem createRadioMenuItem(final String title, final boolean selected, final ActionListener action) {
		final RadioMenuItem item = new RadioMenuItem(this, title, selected);
		item.addActionListener(action);
		return item;
	}

	protected JMenu createMenu(final String title, final org.pushingpixels.flamingo.api.common.icon.ResizableIcon resizableIcon) {
		final javax.swing.Icon icon = (null != resizableIcon ? new ButtonIcon(IconFactory.create(resizableIcon)) : new ButtonIcon(IconFactory.createEmpty()));
		final JMenu menu = new JMenu(title);
		menu.setIcon(icon);
		return menu;
	}

	protected JMenu createMenu(final String title, final javax.swing.Icon javaxIcon) {
		final javax.swing.Icon icon = (null != javaxIcon ? javaxIcon : new ButtonIcon(IconFactory.createEmpty()));
		final JMenu menu = new JMenu(title);
		menu.setIcon(icon);
		return menu;
	}

	/**
	 * Prompts user to enter textual data.
	 * 
	 * @param title dialog title
	 * @param label field label
	 * @param initial initial text
	 * 
	 * @return user input, or null if the dialog was not confirmed
	 */
	protected String promptForText(final String title, final String label, final String initial) {
		final PromptTextField textField = new PromptTextField();
		textField.setText(initial);
		textField.setColumns(20);

		final JPanel panel = new JPanel();
		panel.setLayout(new java.awt.GridBagLayout());
		panel.add(
			new JLabel(label)
			, new java.awt.GridBagConstraints(0, 0, 1, 1, 0.0d, 0.0d
				, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.NONE, new java.awt.Insets(0, 0, 1, 0), 0, 0)
		);
		panel.add(textField
			, new java.awt.GridBagConstraints(0, 1, 1, 1, 1.0d, 0.0d
				, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.HORIZONTAL, new java.awt.Insets(1, 0, 0, 0), 0, 0)
		);

		// Queued before the dialog opens. FocusRetry re-queues itself while the field is not yet
		// showing or focused, up to 10 times, and selects the initial text once the field has
		// focus.
		SwingUtilities.invokeLater(new FocusRetry(this, textField)); // focus

		final int result = Dialogs.showOptionDialog(getRootComponent(), panel
			, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);

		// Only OK returns the text; cancel or closing the dialog
		// gives null.
		return (JOptionPane.OK_OPTION == result ? textField.getText() : null);
	}

	/**
	 * Returns null when no collator provider is available; the comparison helpers then fall back
	 * to plain String ordering.
	 */
	protected Collator getCollator() {
		return (CollatorProvider.isAvailable() ? CollatorProvider.getCollator() : null);
	}

	/**
	 * Without a collator, the order follows UTF-16 code values, so "Banana" sorts before "apple".
	 */
	protected int compareStrings(final Collator collator, final String s1, final String s2) {
		return (null != collator ? collator.compare(s1, s2) : s1.compareTo(s2));
	}

	protected int compareStringsIgnoreCase(final Collator collator, final String s1, final String s2) {
		// With a collator, both strings are lower-cased before comparing; without one,
		// compareToIgnoreCase gives the case-insensitive order.
		return (null != collator ? collator.compare(s1.toLowerCase(), s2.toLowerCase()) : s1.compareToIgnoreCase(s2));
	}

	protected void showPopup(final java.awt.event.MouseEvent e) {
		// drop trailing separators; show only if something is left
		int index = getComponentCount();
		while(index > 0) {
			final java.awt.Component d = getComponent(index - 1);
			if(!(d instanceof JSeparator)) break;
			remove(d);
			--index;
		}
		if(index > 0) show(e.getComponent(), e.getX(), e.getY());
	}

}
