/*
 * Builds a one-column table headed by the context's value label, adding one row per element of the
 * collection, in iteration order, holding that entry's display text.
 */
package icons;

import java.util.Iterator;

/**
 * One row per entry's display text. Every element must be a TextEntry.
 */
public class ElementListTable extends ListTable {
    public ElementListTable(ElementCollection collection, ReportContext context) {
        super(context.labels.valueHeader);
        Iterator iterator = collection.metaModelElementIterator();

        while(iterator.hasNext()) {
            // An element that is not a TextEntry makes this cast throw ClassCastException, which
            // ends construction.
            TextEntry entry = (TextEntry)iterator.next();
            addRow(entry.getDisplayText());
        }

    }
}
