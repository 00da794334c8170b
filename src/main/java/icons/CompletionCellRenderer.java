/*
 * Draws each completion row as a JLabel showing the entry's text and icon. Selected rows use the
 * list's selection colours, and the unselected row under the mouse gets a light grey background.
 */
package icons;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

class CompletionCellRenderer extends JLabel implements ListCellRenderer {
    final CompletionList owner;

    CompletionCellRenderer(CompletionList owner) {
        super();
        this.owner = owner;
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean sel, boolean focus) {
        Color bg;
        if (!sel) {
            // The hover row comes from the owner's hoverIndex, which the mouse listeners keep up
            // to date, so hover and selection can be on different rows at once.
            bg = (index != owner.hoverIndex) ? list.getBackground() : new Color(240, 240, 240);
            setForeground(list.getForeground());
        } else {
            bg = list.getSelectionBackground();
            setForeground(list.getSelectionForeground());
        }
        setBackground(bg);
        // An unfocused cell gets an empty 1-pixel border. A focused cell gets the look-and-feel
        // focus border.
        setBorder(!focus ? BorderFactory.createEmptyBorder(1, 1, 1, 1) : UIManager.getBorder("List.focusCellHighlightBorder"));
        // The cast means every value in the model must be a ListEntry, or painting throws
        // ClassCastException.
        ListEntry item = (ListEntry) value;
        setText(item.getText());
        setIcon(item.getIcon());
        return this;
    }
}
