package icons;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps points in insertion order, which is the depth-first order in which they were collected.
 */
class NotePointList implements NotePointContainer {
    private Collection points;

    public NotePointList() {
        super();
        this.points = new ArrayList();
    }

    public void addPoint(NotePointRow point) {
        this.points.add(point);
    }

    public Collection getPoints() {
        return this.points;
    }
}
