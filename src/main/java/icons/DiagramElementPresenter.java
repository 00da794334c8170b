package icons;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Presents a grid diagram as a table: one column per grid column, one row per listed element,
 * each cell showing the text of the element's value.
 */
public class DiagramElementPresenter extends DiagramViewPanel {

    public DiagramElementPresenter(DiagramElement3 element) {
        super(element);
    }

    @Override
    protected JComponent createContent(ProjectFrame frame) {
        DefaultTableModel model = new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        if (getElement() instanceof DiagramElement4) {
            ModelRepository repository = getElement().getOwner();
            GridLayout layout = GridLayout.create((DiagramElement4) getElement(), repository);
            for (GridColumn column : layout.getColumns()) {
                model.addColumn(column.getTitle());
            }
            for (GridRow row : layout.getRows()) {
                Object[] values = row.getValues();
                Object[] texts = new Object[values.length];
                for (int i = 0; i < values.length; i++) {
                    texts[i] = GridRow.formatValue(values[i], row.getElement(), repository);
                }
                model.addRow(texts);
            }
        }
        return new JScrollPane(new JTable(model));
    }
}
