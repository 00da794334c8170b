/*
 * Extends a Swing combo box in two ways. A key selection manager builds a lowercase prefix from
 * keys typed less than a second apart and matches it against each item's rendered text. All mouse
 * events are dropped while the diagram view is not editable.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * A combo box of an in-diagram options panel: typing selects the next item whose shown text
 * starts with the typed letters; it takes the font of the component it belongs to and ignores
 * clicks while the diagram view is not editable.
 */
public class SearchableComboBox extends JComboBox {
    private final DiagramView editState;

    public SearchableComboBox(ComboBoxModel model, JComponent displayContext, DiagramView editState) {
        super(model);
        this.editState = editState;
        setFont(displayContext.getFont());
        setKeySelectionManager(new PrefixSelectionManager());
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        // The event is dropped before super, so no mouse listener of the combo box sees it.
        if (editState.isEditable()) {
            super.processMouseEvent(e);
        }
    }

    /** The text the renderer shows for the item. */
    String textOf(Object item) {
        // A throwaway JList and index -1 ask the renderer for the text it would show; a renderer
        // that is not a JLabel falls back to the item's string form.
        Component c = getRenderer().getListCellRendererComponent(new JList(), item, -1, false, false);
        return c instanceof JLabel ? ((JLabel) c).getText() : String.valueOf(item);
    }

    /** Selects the next item after the selected one whose shown text starts with the typed letters. */
    private class PrefixSelectionManager implements KeySelectionManager {
        private String prefix = "";
        private long lastTyped;

        public int selectionForKey(char key, ComboBoxModel model) {
            long now = System.currentTimeMillis();
            // Keys more than a second apart start a new prefix: a, then b 300 ms later, gives
            // "ab"; b after 1.5 s gives "b".
            prefix = (now - lastTyped < 1000 ? prefix : "") + Character.toLowerCase(key);
            lastTyped = now;
            int size = model.getSize();
            int start = Math.max(0, indexOf(model, model.getSelectedItem()));
            for (int i = 0; i < size; i++) {
                // A one-letter prefix starts at the item after the selection, so pressing the same
                // key again cycles; a longer prefix may keep the current item. With Apple, Avocado
                // and Banana, and Apple selected, "a" gives Avocado and "av" then keeps Avocado.
                // With no selection the search starts from index 0, and -1 means nothing matched.
                int index = (start + (prefix.length() == 1 ? i + 1 : i)) % size;
                String text = textOf(model.getElementAt(index));
                if (text != null && text.toLowerCase().startsWith(prefix)) {
                    return index;
                }
            }
            return -1;
        }

        private int indexOf(ComboBoxModel model, Object item) {
            for (int i = 0; i < model.getSize(); i++) {
                if (model.getElementAt(i) == item) {
                    return i;
                }
            }
            return -1;
        }
    }
}
