package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Cell renderer that shows a re-invite checkbox if the row is selected or checked, or a "not yet accepted" label if not.
 */
class ReinviteCellRenderer implements TableCellRenderer {
    /**
     * One label and one checkbox are reused for every cell this renderer draws.
     */
    private JLabel notAcceptedLabel;
    private JCheckBox inviteCheckBox;
    
    public ReinviteCellRenderer() {
        notAcceptedLabel = new JLabel(Messages.getInstance().getText("Not yet accept"));
        // Dark red text.
        notAcceptedLabel.setForeground(new Color(0x90, 0x00, 0x00));
        
        inviteCheckBox = new JCheckBox(Messages.getInstance().getText("Re-invite"));
        inviteCheckBox.setOpaque(false);
        
        // in order to use the same borders as the checkbox, we need to get the border [or insets]
        // of the checkbox and use them as the border of the not editable label..
        Border bdr = inviteCheckBox.getBorder();
        // With no checkbox border, the label keeps its own default border.
        if (bdr != null) {
            Insets insets = bdr.getBorderInsets(inviteCheckBox);
            notAcceptedLabel.setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
        }
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Only Boolean values get a component. The model supplies an empty string for users who
        // have accepted.
        if (value instanceof Boolean) {
            boolean shared = ((Boolean) value).booleanValue();
            // A ticked value always shows the checkbox. An unticked one shows it only on the
            // selected row, so it can be ticked there. Other rows show the label.
            if (isSelected || shared) {
                inviteCheckBox.setSelected(shared);
                return inviteCheckBox;
            }
            return notAcceptedLabel;

        }
        return null;
    }
}
