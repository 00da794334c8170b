/*
 * Edits a table cell by showing its value in a renderer, with a small close button at the east
 * edge that runs UnshareActionListener. Each edit stores the table and row that the listener
 * reads. getCellEditorValue always returns null, so a committed edit hands null to the model.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

@SuppressWarnings("serial")
class UnshareCellEditor extends AbstractCellEditor implements TableCellEditor {
    JPanel panel = new JPanel(new BorderLayout(0, 0));
    JTable table;
    int row;
    private DefaultTableCellRenderer renderer;
    private IconButton closeButton;
    
    public UnshareCellEditor(ShareDialog shareDialog) {
        this.owner = shareDialog;
        renderer = new DefaultTableCellRenderer();
        renderer.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
        panel.add(renderer, BorderLayout.CENTER);
        
        closeButton = new IconButton(IconLoader.getIcon("icons/VPUML/toolbar/CloseSmall.png"));
        closeButton.addActionListener(new UnshareActionListener(this, shareDialog));
        panel.add(closeButton, BorderLayout.EAST);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.table = table;
        this.row = row;
        // The value is drawn as selected and focused, and the surrounding panel takes the table's
        // background.
        renderer.getTableCellRendererComponent(table, value, true, true, row, column);
        panel.setBackground(table.getBackground());
        return panel;
    }

    
    public Object getCellEditorValue() {
        return null;
    }

    final ShareDialog owner;
}
