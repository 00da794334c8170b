/*
 * Picker list of element type names. Hovering selects the row under the pointer, and a click
 * passes that selection to the ID panel, hiding the popup when the panel accepts it.
 */
package icons;

import javax.swing.JList;
import javax.swing.JPopupMenu;

class ElementList3 extends JList {
    private final JPopupMenu popup;
    final ElementPickerPanel owner;
    
    public ElementList3(ElementPickerPanel owner1, JPopupMenu popup, String[] allNames) {
        super();
        this.owner = owner1;
        this.popup = popup;
        setModel(new NamesListModel(owner, allNames));
        setCellRenderer(new ElementCellRenderer2(owner));
        addMouseMotionListener(new ListMouseMotionListener(this,owner));
        addMouseListener(new ListClickListener(this,owner));
    }
    
    final void chooseSelected() {
        Object selected = getSelectedValue();
        // The empty string is the separator item and is never chosen.
        if (selected instanceof String && !"".equals(selected)) {
            String sel = (String) selected;
            // selectOrAdd either selects the existing table row or inserts a new one; it returns
            // true on both paths, so the popup is hidden.
            boolean ok = owner.owner.selectOrAdd(sel);
            if (ok) {
                popup.setVisible(false);
            }
        }
    }
}
