/*
 * Backs the point container with an ArrayList, so getPoints gives rows back in exactly the order
 * addPoint received them.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps conversation points in insertion order, which is the depth-first order in which they were
 * collected.
 */
class UserStoryConversationPointList implements UserStoryConversationPointContainer {
    private final Collection points = new ArrayList();

    public void addPoint(UserStoryConversationPointRow row) {
        this.points.add(row);
    }

    /**
     * Returns the live list itself, not a copy made here.
     */
    public Collection getPoints() {
        return this.points;
    }
}
