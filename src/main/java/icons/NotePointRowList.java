/*
 * Collects points in an ArrayList in the order they are added; duplicates are kept.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps points in insertion order, which is the depth-first order in which they were collected.
 */
class NotePointRowList implements NotePointContainer {
    private Collection points;

    public NotePointRowList() {
        super();
        this.points = new ArrayList();
    }

    public void addPoint(NotePointRow point) {
        this.points.add(point);
    }

    /**
     * Returns the list itself, so changes a caller makes are seen by this container.
     */
    public Collection getPoints() {
        return this.points;
    }
}
