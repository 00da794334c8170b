/*
 * Collects element rows in an ArrayList in insertion order, without merging; getRows returns the
 * live list.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

class ElementRowList implements RowContainer {
    private Collection rows;

    public ElementRowList() {
        super();
        this.rows = new ArrayList();
    }

    public void addRow(ElementRow row) {
        this.rows.add(row);
    }

    public Collection getRows() {
        return this.rows;
    }
}
