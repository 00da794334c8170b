package icons;

import java.io.IOException;
import java.util.Iterator;

/**
 * State shape holding an ordered list of concurrent regions. Adding or removing a region sends a
 * change notification.
 */
public class ConcurrentStateShape extends ConcurrentStateShapeBase {

    private RegionList regions = new DefaultRegionList();

    /**
     * @param region    a concurrent region
     * @return    true, if added
     */
    public boolean addRegion(ConcurrentRegion region) {
        // Change notification happens only when the list accepted the region.
        boolean result = regions.add(region);
        if (result) {
            prepareChange();
            notifyChange("regionAdded");
        }
        return result;
    }

    /**
     * @param region    a concurrent region
     */
    public void removeRegion(ConcurrentRegion region) {
        // Notifies removal even if the region was not in the list.
        prepareChange();
        regions.remove(region);
        notifyChange("regionRemoved");
    }

    /**
     * @param index    index of region to remove
     */
    public void removeRegionAt(int index) {
        prepareChange();
        regions.removeAt(index);
        notifyChange("regionRemoved");
    }

    /**
     * @return    the number of concurrent regions
     */
    public int getRegionCount() {
        return regions.size();
    }

    /**
     * @param index    index of region to return
     * @return    a concurrent region
     */
    public ConcurrentRegion getRegionAt(int index) {
      return regions.get(index);
    }

    /**
     * @param region    concurrent region to find index of
     * @return    index of region
     */
    public int indexOfRegion(ConcurrentRegion region) {
        return regions.indexOf(region);
    }

    /**
     * @return    region iterator
     */
    public Iterator regionIterator() {
        return regions.iterator();
    }

    public boolean isRegionListEmpty() {
        return regions.isEmpty();
    }

    /**
     * @return     an array of regions
     */
    public ConcurrentRegion[] getRegions() {
        return regions.toArray();
    }

    @Override
    protected JsonObject write(SaveContext context) throws IOException {
      JsonObject stateConcurrentData = super.write(context);
      // This key must match the one used in read. The regions are saved after the inherited state.
      writeArray(stateConcurrentData, "_stateConcurrentDatas", getRegions());
        return stateConcurrentData;

    }

    @Override
    protected void read(JsonObject currentObject, LoadContext context) throws IOException, ReadException {
        super.read(currentObject, context);
        // Runs after the inherited read, so base state is restored before the regions are read.
        readArray(currentObject, "_stateConcurrentDatas", this);
    }

}
