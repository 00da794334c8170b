/*
 * Draws the picker's list entries. The empty string is drawn as a separator, "BPMNElement" as its
 * raw text with no icon, and any other type name as its resolved label with its type icon or a
 * default icon.
 */
package icons;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JSeparator;

class ElementCellRenderer2 extends DefaultListCellRenderer {
    final ElementPickerPanel owner;
    
    ElementCellRenderer2(ElementPickerPanel owner1) {
        super();
        this.owner = owner1;
    }
    
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if ("".equals(value)) {
            return new JSeparator(); // separator between the BPMN default item and the element types
        }
        
        ImageIcon icon = null;
        // Non-string values and the BPMN default item keep a null icon, so setIcon below removes
        // any icon left on the reused renderer.
        if (!"BPMNElement".equals(value) && value instanceof String) {
            String type = (String) value;
            BpmnIconFactory bif = BpmnIconFactory.getInstance();
            icon = bif.getIconWithFallback(type);
            if (icon == null) {
                icon = AppIcons.DEFAULT_ELEMENT_ICON;
            }
            value = bif.resolveName(type, true);
        }
        
        // The icon is set after the superclass call because that call clears the icon whenever the
        // value is not itself an Icon.
        Component rendered = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        setIcon(icon);
        return rendered;
    }
}
