/*
 * One drag's state: the cell bounds of movable cards, the drop-target runs, the indicator and
 * overlay shown on the list, and a flag set when the press hit a fixed card.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;

class DragSession {
    boolean blocked;
    HashMap bounds;
    ArrayList runs;
    HexagonIcon indicator;
    DragImageOverlay overlay;
    final ListDragController owner;

    DragSession(ListDragController owner) {
        super();
        this.owner = owner;
        this.bounds = new HashMap();
        this.runs = new ArrayList();
        this.indicator = new HexagonIcon();
        this.overlay = new DragImageOverlay();
    }
}
