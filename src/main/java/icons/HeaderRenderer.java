/*
 * Reuses DefaultTableCellRenderer's label for a header cell but always renders it unselected and
 * unfocused. It then applies the look and feel's table header border, colours and font. Column
 * metadata comes from the row model, found by converting the view column to its model index.
 */
package icons;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the headers of a model table: the column's name, in italics for a tagged value column,
 * with the column's address as tooltip.
 */
class HeaderRenderer extends DefaultTableCellRenderer {
	private final ModelTable table;
	private final app.GridRowModel model;

	HeaderRenderer(ModelTable table, app.GridRowModel model) {
		this.table = table;
		this.model = model;
		setHorizontalAlignment(SwingConstants.LEFT);
	}

	public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focus, int row, int column) {
		JLabel label = (JLabel) super.getTableCellRendererComponent(t, value, false, false, row, column);
		label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		label.setBackground(UIManager.getColor("TableHeader.background"));
		label.setForeground(UIManager.getColor("TableHeader.foreground"));
		// Columns can be moved in the view, so the view index is converted first. A negative
		// column, or an index past the model's columns, leaves meta null, which gives the plain
		// font and no tooltip.
		int index = column < 0 ? -1 : table.convertColumnIndexToModel(column);
		ColumnMeta[] columns = model.getColumns();
		ColumnMeta meta = index >= 0 && index < columns.length ? columns[index] : null;
		java.awt.Font font = UIManager.getFont("TableHeader.font");
		if (font != null) {
			label.setFont(meta != null && meta.getType() == ColumnMeta.TAGGED_VALUE_COLUMN ? font.deriveFont(java.awt.Font.ITALIC) : font);
		}
		label.setToolTipText(meta == null ? null : meta.getAddress());
		return label;
	}
}
