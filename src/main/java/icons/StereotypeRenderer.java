/*
 * Draws stereotypes in lists and combo boxes. The default renderer builds the label first. When
 * the value is an IStereotype or a non-empty string, its text becomes "<<name>>". The label then
 * gets an icon only when the options hold ElementTypeRenderer.SHOW_ICON and a base type is known.
 * Other values, and empty strings, keep the default label.
 */
package icons;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import com.vp.plugin.model.IStereotype;

/**
 * Shows a stereotype (an IStereotype or its name) in a list or combo box as "<<name>>", with the
 * icon of its base type when ElementTypeRenderer.SHOW_ICON is among the options.
 */
public class StereotypeRenderer extends DefaultListCellRenderer {
    /**
     * Bit flags; only the ElementTypeRenderer.SHOW_ICON bit is tested here.
     */
    private final int options;

    public StereotypeRenderer(int options) {
        this.options = options;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // Calling super first keeps the default colors, font and focus border for the selection
        // state.
        Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (component instanceof JLabel) {
            JLabel label = (JLabel) component;
            String name = null;
            String baseType = null;
            if (value instanceof IStereotype) {
                name = ((IStereotype) value).getName();
                baseType = ((IStereotype) value).getBaseType();
            }
            else if (value instanceof String && ((String) value).length() > 0) {
                name = (String) value;
            }
            if (name != null) {
                label.setText("<<" + name + ">>");
                // A plain string carries no base type, so it never gets an icon, even when
                // SHOW_ICON is set.
                label.setIcon((options & ElementTypeRenderer.SHOW_ICON) != 0 && baseType != null ? BpmnIconFactory.getInstance().getTypeIcon(baseType) : null);
            }
        }
        return component;
    }
}
