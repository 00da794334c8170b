/*
 * Lets ListCard values paint themselves as list cells, stamping each with the current selected and
 * focused state before returning it; any other value falls back to the default label rendering.
 */
package icons;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class CardRenderer extends DefaultListCellRenderer {
    public CardRenderer() {
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {
        if (value instanceof ListCard) {
            ListCard card = (ListCard)value;
            card.setSelected(isSelected);
            card.setFocused(hasFocus);
            return card;
        }
        return super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
    }
}
