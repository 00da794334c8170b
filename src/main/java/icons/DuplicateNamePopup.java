/*
 * Shows a short-lived red notice under a text field and wires the duplicate-checking editor into a
 * table. show opens a popup just below the field, or only swaps the text if one is already open.
 * Either way it restarts a 4-second timer whose listener calls hide. All popup access is
 * synchronized on the instance.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

public class DuplicateNamePopup {
    private Popup popup;
    /**
     * Swing timers repeat by default; hide stops it, so it fires at most once per shown popup.
     */
    private final Timer timer = new Timer(4000, new PopupHideListener(this));
    private final JLabel label;

    public DuplicateNamePopup() {
        JLabel label = new JLabel();
        label.setOpaque(true);
        TitledBorder border = BorderFactory.createTitledBorder(Messages.getInstance().translate("Duplicated name"));
        border.setTitleColor(Color.GRAY);
        // The border title uses the default label font one point smaller, in gray.
        border.setTitleFont(UIManager.getFont("Label.font").deriveFont(UIManager.getFont("Label.font").getSize2D()-1.0f));
        label.setBorder(border);
        label.setBackground(Color.WHITE);
        label.setForeground(Color.RED);
        this.label = label;
    }

    public synchronized void hide() {
        if (popup != null) {
            popup.hide();
            popup = null;
            timer.stop();
        }
    }

    public synchronized boolean isShowing() {
        return popup != null;
    }

    public synchronized void show(String msg, JTextComponent component) {
        // An open popup keeps its position; only the text changes and its lifetime restarts.
        if (popup != null) {
            timer.restart();
            label.setText(msg);
        }
        else if (component.isShowing()) {
            Point p = component.getLocationOnScreen();
            // Placed 10 pixels right of the field's left edge and flush with its bottom edge.
            int x = p.x+10;
            int y = p.y+component.getHeight();
            label.setText(msg);
            label.setFont(component.getFont().deriveFont(Font.ITALIC));
            popup = PopupFactory.getSharedInstance().getPopup(component, label, x, y);
            popup.show();
            timer.restart();
        }
    }

    public static void installDuplicateEditor(JTable table, SpecRowModel property, ModelRepository model) {
        // A negative index means the model has no name column, and nothing is installed.
        int modelColumn = property.getNameColumn();
        if (modelColumn > -1) {
            // The index is used as a position in the table's column model.
            TableColumn column = table.getColumnModel().getColumn(modelColumn);
            JTextField component = new JTextField();
            DuplicateNameCellEditor editor = new DuplicateNameCellEditor(component, table, property, model);
            column.setCellEditor(editor);
            // The editor listens to itself so a stop or cancel from any source hides the tip and
            // clears its element.
            editor.addCellEditorListener(editor);
        }
    }
}
