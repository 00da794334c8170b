package icons;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Cell renderer for Byte value
 */
public class ByteNameCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(
            JList list,              // the list
            Object value,            // value to display
            int index,               // cell index
            boolean isSelected,      // is the cell selected
            boolean cellHasFocus)    // does the cell have focus
    {
        Component compo = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Only Byte values get a name from nameOf. Other values, or a non-label component, keep
        // the default text from DefaultListCellRenderer, which is the value's toString.
        if (compo instanceof JLabel && value instanceof Byte) {
            String name = NestedViewController.nameOf(((Byte) value).byteValue());
            ((JLabel) compo).setText(name);
        }
        return compo;
    }
}
