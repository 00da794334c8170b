/*
 * Lets the default renderer handle selection colours and focus, then replaces text and icon for
 * ListEntry values.
 */
package icons;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/** Shows ListEntry rows with their icon and text. */
public class ListCellRenderer2 extends DefaultListCellRenderer {
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Any other value keeps the text and icon the default renderer gave it.
		if (value instanceof ListEntry) {
			ListEntry entry = (ListEntry) value;
			label.setText(entry.getName());
			label.setIcon(entry.getIcon());
		}
		return label;
	}
}
