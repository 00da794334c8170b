/*
 * One panel serves as the stamp for every row: getListCellRendererComponent() refills its check
 * box and label from the CheckableList for the given item and returns the same panel each time.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * Renders a row of a {@link CheckableList}: a check box showing whether the item is checked,
 * then the item's icon and text. Clicks left of {@link #getCheckBoxWidth()} toggle the item.
 */
public class CheckableCellRenderer extends JPanel implements ListCellRenderer {
	private final CheckableList list;
	private final JCheckBox checkBox = new JCheckBox();
	private final JLabel label = new JLabel();

	public CheckableCellRenderer(CheckableList list) {
		super(new BorderLayout(2, 0));
		this.list = list;
		// The check box and label are transparent so that the panel's background, set per row,
		// shows the selection colour.
		checkBox.setOpaque(false);
		label.setOpaque(false);
		add(checkBox, BorderLayout.WEST);
		add(label, BorderLayout.CENTER);
		setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
	}

	/** The width of the check box area at the start of each row. */
	public int getCheckBoxWidth() {
		// The left inset comes from the 1-pixel border, so a check box preferring 20 pixels gives
		// a width of 21.
		return checkBox.getPreferredSize().width + getInsets().left;
	}

	public Component getListCellRendererComponent(JList jlist, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		checkBox.setSelected(list.isItemChecked(value));
		Object shown = list.getItemValue(value);
		// A null value from the list shows as empty text.
		label.setText(shown == null ? "" : shown.toString());
		label.setIcon(list.getItemIcon(value));
		setBackground(isSelected ? jlist.getSelectionBackground() : jlist.getBackground());
		label.setForeground(isSelected ? jlist.getSelectionForeground() : jlist.getForeground());
		// Both the panel and the check box follow the list's enabled state.
		setEnabled(jlist.isEnabled());
		checkBox.setEnabled(jlist.isEnabled());
		return this;
	}
}
