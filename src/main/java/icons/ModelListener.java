/*
 * Keeps a FilteredListModel in step with its source. Every add, remove or change event from the
 * source rebuilds the whole index list through applyFilter, which fires contents-changed over the
 * full range.
 */
package icons;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class ModelListener implements ListDataListener {
     
    final FilteredListModel model;
    
    ModelListener(FilteredListModel model){
        this.model = model;
    }
       
    public void intervalRemoved(ListDataEvent e) {
        model.applyFilter();
    }

    public void intervalAdded(ListDataEvent e) {
        model.applyFilter();
    }

    public void contentsChanged(ListDataEvent e) {

        // Everything has changed, so we need to
        // re-apply the filter.
        model.applyFilter();
    }

    
}
