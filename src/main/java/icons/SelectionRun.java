/*
 * One drop target: its lowest model index, its hover area, and the movable cards it covers.
 */
package icons;

import java.awt.geom.Area;
import java.util.ArrayList;

class SelectionRun {
    int index;
    Area area;
    ArrayList cells;
    final ListDragController owner;

    SelectionRun(ListDragController owner) {
        super();
        this.owner = owner;
        this.cells = new ArrayList();
    }
}
