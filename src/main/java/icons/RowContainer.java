/*
 * Contract for anything that accepts element rows and hands them back as a collection.
 */
package icons;

import java.util.Collection;

interface RowContainer {
    void addRow(ElementRow row);

    Collection getRows();
}
