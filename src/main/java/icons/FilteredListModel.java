package icons;

import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;

/**
 * A ListModel that represents a subset view of some other ListModel.
 * A filter can be applied to decide which elements will be in the subset.
 */
public class FilteredListModel extends AbstractListModel {

    private final ListModel source;

    private Filter filter;

    /**
     * Source indices of accepted elements, in ascending order and boxed as Integer. This list is
     * used only while a filter is set.
     */
    private final ArrayList filteredIndices = new ArrayList();

    public FilteredListModel(ListModel source) {
        if(source == null) {
            throw new IllegalArgumentException("Source is null");
        }
        this.source = source;
        // Any change in the source re-runs the whole filter.
        this.source.addListDataListener(new ModelListener(this));
    }

    public void setFilter(Filter filter) {

        // Apply the new filter.

        this.filter = filter;
        applyFilter();
    }

    public void refresh() {
        applyFilter();
    }

    /**
     * With a null filter the index list is just cleared, and getSize and getElementAt then pass
     * through to the source. A contents-changed event fires either way.
     */
    final void applyFilter() {
        filteredIndices.clear();
        Filter current = filter;
        if(current != null) {

            // Build a list of all the indices whose
            // elements are accepted by the filter.

            int size = source.getSize();
            for(int i = 0; i < size; i++) {
                if(current.accept(source.getElementAt(i))) {
                    filteredIndices.add(Integer.valueOf(i));
                }
            }
        }

        // Everything has changed.

        fireContentsChanged(this, 0, getSize() - 1);
    }

    public int getSize() {
        return filter != null
        ? filteredIndices.size()
        : source.getSize();
    }

    /**
     * The index counts accepted elements only. If source elements 0, 2 and 5 pass, index 1 reads
     * source element 2.
     */
    public Object getElementAt(int index) {

        // Map a virtual index to an actual index.

        return filter != null
        ? source.getElementAt(((Integer) filteredIndices.get(index)).intValue())
        : source.getElementAt(index);
    }
    
    
}
