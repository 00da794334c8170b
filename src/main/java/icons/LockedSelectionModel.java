/*
 * Refuses any lead, anchor or interval change that touches the index of a fixed card, leaving the
 * selection as it was; everything else behaves as the multiple-interval default. Fixed indices are
 * recomputed from the model on every call, so a card that becomes fixed takes effect at once.
 */
package icons;

import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

public class LockedSelectionModel extends DefaultListSelectionModel {
    private CardList list;

    public LockedSelectionModel(CardList list) {
        this.list = list;
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    @Override
    public void setLeadSelectionIndex(int index) {
        if (!containsFixed(index, index, getFixedIndices())) {
            super.setLeadSelectionIndex(index);
        }
    }

    @Override
    public void setAnchorSelectionIndex(int index) {
        if (!containsFixed(index, index, getFixedIndices())) {
            super.setAnchorSelectionIndex(index);
        }
    }

    @Override
    public void addSelectionInterval(int from, int to) {
        if (!containsFixed(from, to, getFixedIndices())) {
            super.addSelectionInterval(from, to);
        }
    }

    @Override
    public void setSelectionInterval(int from, int to) {
        // Rejection is all or nothing: with card 2 fixed, setSelectionInterval(0, 3) changes
        // nothing rather than selecting 0, 1 and 3.
        if (!containsFixed(from, to, getFixedIndices())) {
            super.setSelectionInterval(from, to);
        }
    }

    private boolean containsFixed(int from, int to, ArrayList fixed) {
        // Handles ranges in either direction, since the interval methods accept their ends in
        // either order.
        if (from <= to) {
            for (int i = from; i <= to; i++) {
                if (fixed.contains(new Integer(i))) {
                    return true;
                }
            }
        } else {
            for (int i = from; i >= to; i--) {
                if (fixed.contains(new Integer(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private ArrayList getFixedIndices() {
        ArrayList fixed = new ArrayList();
        DefaultListModel model = (DefaultListModel)list.getModel();
        for (int i = 0; i < model.getSize(); i++) {
            // Every model element must be a ListCard, or this cast fails.
            if (((ListCard)model.get(i)).isFixed()) {
                fixed.add(new Integer(i));
            }
        }
        return fixed;
    }
}
