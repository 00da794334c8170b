/*
 * Comparator whose order comes from the positions of ids in one batch. For the batch ids 7, 3, 7,
 * an item with id 7 comes first and one with id 3 second. Items with ids 9 and 5, which are not in
 * the batch, follow as 9 then 5.
 */
package icons;

import com.vp.postmania.model.TWKNotification;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Orders notification items as the server ordered the batch they came in; items not in the batch
 * follow, newest (highest id) first.
 */
class NotificationComparator implements Comparator<Object> {
    private final Map<Integer, Integer> positions = new HashMap<Integer, Integer>();

    NotificationComparator(TWKNotification[] notifications) {
        if (notifications != null) {
            for (int i = 0; i < notifications.length; i++) {
                Integer id = Integer.valueOf(notifications[i].getId());
                // When an id appears more than once, its first position is kept.
                if (!positions.containsKey(id)) {
                    positions.put(id, Integer.valueOf(i));
                }
            }
        }
    }

    public int compare(Object o1, Object o2) {
        int id1 = ((NotificationItem) o1).getNotification().getId();
        int id2 = ((NotificationItem) o2).getNotification().getId();
        Integer p1 = positions.get(Integer.valueOf(id1));
        Integer p2 = positions.get(Integer.valueOf(id2));
        if (p1 != null && p2 != null) {
            return p1.compareTo(p2);
        }
        if (p1 != null) {
            return -1;
        }
        if (p2 != null) {
            return 1;
        }
        // Compares in reverse so that a higher id sorts earlier; equal ids compare as 0.
        return id2 < id1 ? -1 : (id2 == id1 ? 0 : 1);
    }
}
