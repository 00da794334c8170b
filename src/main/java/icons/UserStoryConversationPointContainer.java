/*
 * Contract for gathering conversation point rows one at a time and reading them back together.
 */
package icons;

import java.util.Collection;

/**
 * Collects conversation point rows in the order they are printed.
 */
interface UserStoryConversationPointContainer {
    void addPoint(UserStoryConversationPointRow row);

    Collection getPoints();
}
