/*
 * Append-only list of masters with a linear lookup by id.
 */
package v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The masters of a Visio drawing, in file order.
 */
public class MasterList {

    private final List<Master> masters = new ArrayList<Master>();

    public void addMaster(Master master) {
        masters.add(master);
    }

    public List<Master> getMasters() {
        // A read-only view of the live list, so masters added later appear in it.
        return Collections.unmodifiableList(masters);
    }

    /** The first master with the id, or null. */
    public Master findMaster(String id) {
        for (Master master : masters) {
            // A null id never matches, and when ids repeat the earliest master wins.
            if (id != null && id.equals(master.getId())) {
                return master;
            }
        }
        return null;
    }
}
