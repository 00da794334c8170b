/*
 * Renders the base type column of the stereotype deletion table. One opaque label is reconfigured
 * for each cell with the name and icon that BpmnIconFactory resolves for the raw base type string.
 * It also gets a focus or empty border and the table's selection or normal colors.
 */
package icons;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer used to display the type of an element.
 */
class TypeCellRenderer extends JLabel implements TableCellRenderer {

	final StereotypeManager owner;

	TypeCellRenderer(StereotypeManager owner) {
		super();
		this.owner = owner;
		// Opacity is needed so the background color set for each cell is actually painted.
		setOpaque(true);
	}

	/**
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

		// Initialize base type label
		String baseType = (String) value;
		BpmnIconFactory factory = BpmnIconFactory.getInstance();
		setText(factory.resolveName(baseType, true));

		// Initialize default icon
		setIcon(factory.getTypeIcon(baseType));

		Border border = null;
		if (hasFocus) {
			border = UIManager.getBorder("List.focusCellHighlightBorder");
		}
		else {
			border = BorderFactory.createEmptyBorder(1, 1, 1, 1);
		}
		setBorder(border);

		// Initialize colors
		Color background;
		Color foreground;
		if (isSelected) {
			background = table.getSelectionBackground();
			foreground = table.getSelectionForeground();
		} else {
			background = table.getBackground();
			foreground = table.getForeground();
		}
		setBackground(background);
		setForeground(foreground);

		// The same label is returned for every cell, so text, icon, border and colors must all be
		// set on each call.
		return this;
	}
}
