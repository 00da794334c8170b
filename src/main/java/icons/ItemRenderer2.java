/*
 * Keeps the default list rendering and replaces only the label text with the translation from
 * Messages.
 */
package icons;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Shows the items of a combo box or list (kept as message keys, such as "Provider") in the
 * user's language.
 */
public class ItemRenderer2 extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Only String values shown in a JLabel are translated; other values keep the text the
		// default renderer gave them.
		if (component instanceof JLabel && value instanceof String) {
			((JLabel) component).setText(Messages.getInstance().get((String) value));
		}
		return component;
	}
}
