/*
 * Read-only list model over a fixed array of type names, used for the unfiltered picker list; the
 * given array is kept, not copied.
 */
package icons;

import javax.swing.AbstractListModel;

class NamesListModel extends AbstractListModel {
    private final String[] names;
    final ElementPickerPanel owner;
    
    public NamesListModel(ElementPickerPanel owner1, String[] names1) {
        super();
        this.owner = owner1;
        this.names = names1;
    }
    
    public int getSize() {
        return names.length;
    }
    
    public Object getElementAt(int index) {
        return names[index];
    }
}
