/*
 * Keeps a list of scenario cards in step with changes reported by the ListSynchronizer base class.
 * It casts the base class's untyped callbacks to ScenarioItem2 and treats two cards as the same
 * when they hold the identical Screen object. Subclasses supply the actual insert and remove.
 */
package icons;

import javax.swing.DefaultListModel;

abstract class AbstractListSync extends ListSynchronizer {
    /**
     * The panel whose list model indexOf searches.
     */
    final WireframeListPanel owner;

    AbstractListSync(WireframeListPanel panel) {
        this.owner = panel;
    }

    @Override
    protected boolean matches(Object item1, Object item2) {
        return isSameItem((ScenarioItem2) item1, (ScenarioItem2) item2);
    }

    /**
     * Compares by reference, not equals, so only cards over the very same Screen object match; two
     * cards with null elements also match each other.
     */
    protected boolean isSameItem(ScenarioItem2 item1, ScenarioItem2 item2) {
        return item1.getElement() == item2.getElement();
    }

    @Override
    protected void onMove(Object obj, int fromPos, int toPos) {
        moveItem((ScenarioItem2) obj, fromPos, toPos);
    }

    @Override
    protected void onReplace(Object oldObj, Object newObj, int pos) {
        onItemReplaced((ScenarioItem2) oldObj, (ScenarioItem2) newObj, pos);
    }

    /**
     * Linear scan that returns the first matching position, or -1 when no card in the owner's list
     * model holds the same element.
     */
    protected int indexOf(ScenarioItem2 item) {
        DefaultListModel listModel = this.owner.getListModel();
        for (int k = 0; k < listModel.getSize(); k++) {
            if (isSameItem((ScenarioItem2) listModel.get(k), item)) {
                return k;
            }
        }
        return -1;
    }

    /**
     * The removal runs before the insert, so in the subclasses shown toPos indexes the list after
     * the item at fromPos is gone.
     */
    protected void moveItem(ScenarioItem2 item, int fromPos, int toPos) {
        onRemove(item, fromPos);
        onInsert(item, toPos);
    }

    /**
     * Default does nothing, so a replacement changes nothing unless a subclass overrides this.
     */
    protected void onItemReplaced(ScenarioItem2 oldItem, ScenarioItem2 newItem, int pos) {
    }
}
