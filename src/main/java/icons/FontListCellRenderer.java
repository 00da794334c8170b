/*
 * List renderer that draws Component values, such as the separator in the font list, as themselves
 * and renders every other value with the default label.
 */
package icons;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

class FontListCellRenderer extends DefaultListCellRenderer {

    final FontFamilyChooserAction action;

    FontListCellRenderer(FontFamilyChooserAction action) {
        this.action = action;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                  boolean cellHasFocus) {
        // The component is returned unchanged, so selection and focus styling do not apply to it.
        if (value instanceof Component) {
            return (Component)value;
        } else {
            return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        }
    }

}
