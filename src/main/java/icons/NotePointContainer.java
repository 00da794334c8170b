/*
 * Contract for gathering note point rows and reading them back as one collection.
 */
package icons;

import java.util.Collection;

interface NotePointContainer {
    void addPoint(NotePointRow row);

    Collection getPoints();
}
