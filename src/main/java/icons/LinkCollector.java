/*
 * Shared state for one link update run: a map from element key to replacement element, and a
 * running count of rewritten links, both read and changed by the owning updater.
 */
package icons;

import java.util.HashMap;

class LinkCollector {

    private HashMap map;
    private long count;
    final LinkUpdater owner;

    public LinkCollector(LinkUpdater owner) {
        this.owner = owner;
        setMap(new HashMap());
    }

    public void setMap(HashMap map) {
        this.map = map;
    }

    public HashMap getMap() {
        return map;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
