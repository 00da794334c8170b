/*
 * Read-only list model over a list supplied by the caller, which may mix family names with a
 * separator component; it fires no change events.
 */
package icons;

import java.util.List;

import javax.swing.AbstractListModel;

class FontListModel extends AbstractListModel {

    final List items;
    final FontFamilyChooserAction action;

    FontListModel(FontFamilyChooserAction action, List items) {
        this.action = action;
        this.items = items;
    }

    public Object getElementAt(int index) {
        return this.items.get(index);
    }

    public int getSize() {
        return this.items.size();
    }
    
}
