/*
 * Lets DefaultListCellRenderer build the cell, then for a non-empty string value replaces its text
 * with the name BpmnIconFactory resolves and sets or clears the type icon; other values keep the
 * default rendering.
 */
package icons;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Shows a model type name (e.g. "Association") in a list or combo box by its display name, with
 * the type's icon when SHOW_ICON is among the options.
 */
public class ElementTypeRenderer extends DefaultListCellRenderer {
    /**
     * A bit flag: options is tested with a bitwise and, so options 1 shows icons and options 0
     * does not.
     */
    public static final int SHOW_ICON = 1;

    private final int options;

    public ElementTypeRenderer(int options) {
        this.options = options;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (component instanceof JLabel && value instanceof String && ((String) value).length() > 0) {
            JLabel label = (JLabel) component;
            BpmnIconFactory factory = BpmnIconFactory.getInstance();
            label.setText(factory.resolveName((String) value, true));
            label.setIcon((options & SHOW_ICON) != 0 ? factory.getTypeIcon((String) value) : null);
        }
        return component;
    }
}
