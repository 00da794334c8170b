/*
 * Base for an undo step built from child undo items held in an UndoList. Undo and finishing undo
 * walk the children last to first, and redo walks them first to last; mode chooses which order
 * currentItems and currentChildren use. Every child added through this class is locked, and
 * removeItem unlocks it. The renderer is created lazily, readiness requires each ready-checkable
 * child to be ready, and reorderItems flattens nested composites into this item's own list.
 */
package icons;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public abstract class CompositeItem implements ReadyCheckable {
    private UndoList items = new UndoList();
    /**
     * Keys gathered by the first collectItemsInto call and reused by later ones; nothing in this
     * class clears it.
     */
    private HashSet collected;
    private UndoManager manager;
    private boolean locked = false;
    /**
     * MODE_FORWARD or MODE_REVERSE; dispose sets -1, and then toggleMode does nothing while
     * itemsForMode and childrenForMode return null.
     */
    private int mode = MODE_FORWARD;

    public static final int MODE_FORWARD = 0;
    public static final int MODE_REVERSE = 1;
    private ItemRenderer renderer = null;
    private ItemValidator validator = null;

    public void setComparator(Comparator comparator) {
        items.setComparator(comparator);
    }

    protected void setMode(int mode) {
        this.mode = mode;
    }

    protected int getMode() {
        return mode;
    }

    public void toggleMode() {
        switch (getMode()) {
            case MODE_FORWARD:
                setMode(MODE_REVERSE);
                return;
            case MODE_REVERSE:
                setMode(MODE_FORWARD);
                return;
        }
    }

    /**
     * Disposes the children first, then drops the list and the manager. After this, addItem and
     * removeItem do nothing, and methods that read the list must not be called.
     */
    public void dispose() {
        UndoItem[] childrens = items.toArray();
        if (childrens != null) {
            for (int i = 0; i < childrens.length; i++) {
                UndoItem children = childrens[i];
                children.dispose();
            }
        }
        setMode(-1);
        items = null;
        manager = null;
        locked = false;
    }

    /**
     * Ignored for a null item or after dispose; the child stays locked while it belongs to this
     * list.
     */
    public void addItem(UndoItem item, boolean last) {
        if (item != null && items != null) {
            items.add(item, last);
            item.setLocked(true);
        }
    }

    protected void addItem(UndoItem item) {
        if (item != null && items != null) {
            items.add(item);
            item.setLocked(true);
        }
    }

    public void removeItem(UndoItem item) {
        if (item != null && items != null) {
            items.remove(item);
            item.setLocked(false);
        }
    }

    protected Iterator currentItems() {
        return itemsForMode(getMode());
    }

    /**
     * Forward returns the live list iterator. Reverse inserts each child at the front of a copy
     * and wraps that copy in a new UndoList, so children A, B, C come out as C, B, A. Unknown
     * modes give null.
     */
    public Iterator itemsForMode(int mode) {
        switch (mode) {
            case MODE_FORWARD:
                return items.iterator();
            case MODE_REVERSE:
                ArrayList arrayList = new ArrayList();
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    UndoItem item = (UndoItem) iterator.next();
                    arrayList.add(0, item);
                }
                UndoList reversed = new UndoList();
                Iterator iterator2 = arrayList.iterator();
                while (iterator2.hasNext()) {
                    UndoItem listItem = (UndoItem) iterator2.next();
                    reversed.add(listItem);
                }
                return reversed.iterator();
            default:
                return null;
        }
    }

    protected abstract void collectItems(HashSet keys);

    /**
     * Children add their keys first, in forward order, and collectItems then adds this item's own.
     * The result is cached, so later calls only copy it into collection.
     */
    public void collectItemsInto(HashSet collection) {
        if (collected == null) {
            collected = new HashSet();
            Iterator iterator = itemsForMode(MODE_FORWARD);
            while (iterator.hasNext()) {
                UndoItem item = (UndoItem) iterator.next();
                item.collectItemsInto(collected);
            }
            collectItems(collected);
        }
        collection.addAll(collected);
    }

    /**
     * Undoing the last child first reverses the order in which the children were applied: A, B, C
     * are undone as C, B, A.
     */
    protected void undoChildren() {
        Iterator iterator = itemsForMode(MODE_REVERSE);
        while (iterator.hasNext()) {
            UndoItem item = (UndoItem) iterator.next();
            item.undo();
        }
    }

    protected void prepareRedoChildren() {
        Iterator iterator = itemsForMode(MODE_FORWARD);
        while (iterator.hasNext()) {
            UndoItem item = (UndoItem) iterator.next();
            item.prepareRedo();
        }
    }

    protected void finishUndoChildren() {
        Iterator iterator = itemsForMode(MODE_REVERSE);
        while (iterator.hasNext()) {
            UndoItem item = (UndoItem) iterator.next();
            item.finishUndo();
        }
    }

    protected void finishRedoChildren() {
        Iterator iterator = itemsForMode(MODE_FORWARD);
        while (iterator.hasNext()) {
            UndoItem item = (UndoItem) iterator.next();
            item.finishRedo();
        }
    }

    protected UndoItem[] currentChildren() {
        return childrenForMode(getMode());
    }

    /**
     * Same ordering as itemsForMode, returned as an array.
     */
    protected UndoItem[] childrenForMode(int mode) {
        switch (mode) {
            case MODE_FORWARD:
                return items.toArray();
            case MODE_REVERSE:
                ArrayList arrayList = new ArrayList();
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    UndoItem item = (UndoItem) iterator.next();
                    arrayList.add(0, item);
                }
                UndoItem[] arr = new UndoItem[arrayList.size()];
                arrayList.toArray(arr);
                return arr;
        }

        return null;
    }

    public void setManager(UndoManager manager) {
        this.manager = manager;
    }

    public UndoManager getManager() {
        return manager;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Returns null when there is no manager. The manager's item goes through addToLast(item, true)
     * when children exist and through plain add when there are none; it is then locked.
     */
    protected UndoItem rememberItem(Object state) {
        UndoItem item = null;
        if (manager != null) {
            item = manager.createItem(state);
            if (item != null) {
                if (!items.isEmpty()) {
                    items.addToLast(item, true);
                } else {
                    items.add(item);
                }
                item.setLocked(true);
            }
        }
        return item;
    }

    /**
     * Like rememberItem, but the item is always added with plain add.
     */
    public UndoItem createItem(Object state) {
        UndoItem item = null;
        if (manager != null) {
            item = manager.createItem(state);
            if (item != null) {
                addItem(item);
            }
        }
        return item;
    }

    /**
     * Has no null checks, so callers must pass an item and must not call this after dispose.
     */
    void insertItem(UndoItem item, boolean add) {
        items.insert(item, add);
        item.setLocked(true);
    }

    /**
     * The child at the highest index, or null when there are none.
     */
    public UndoItem lastItem() {
        int size = items.size();
        return size > 0 ? items.get(size - 1) : null;
    }

    /**
     * The new renderer copies from the old one before replacing it; on first use the old one is
     * null.
     */
    public void setRenderer(ItemRenderer renderer) {
        if (renderer != null) {
            renderer.copyFrom(this.renderer, false);
        }
        this.renderer = renderer;
    }

    /**
     * Creates and installs the default renderer on first use, so describe and the undo hooks find
     * one.
     */
    public ItemRenderer getRenderer() {
        if (renderer == null) {
            setRenderer(createRenderer());
        }
        return renderer;
    }

    protected ItemRenderer createRenderer() {
        return new DefaultItemRenderer();
    }

    public String describe() {
        return getRenderer().describe(this);
    }

    public void setValidator(ItemValidator validator) {
        this.validator = validator;
    }

    public ItemValidator getValidator() {
        return validator;
    }

    /**
     * Checks the children last to first and stops at the first one that is not ready. Children
     * that are not ReadyCheckable count as ready, and an item with no children is ready.
     */
    public boolean isReady() {
        UndoItem[] childrens = childrenForMode(MODE_REVERSE);
        for (int i = 0; i < childrens.length; i++) {
            UndoItem children = childrens[i];
            if (children instanceof ReadyCheckable) {
                ReadyCheckable checkable = (ReadyCheckable) children;
                if (!checkable.isReady()) {
                    return false;
                }
            }
        }
        return true;
    }

    protected abstract boolean canReorder();

    /**
     * Works on a copy of the backing vector and writes the result back. Walking from the end keeps
     * the earlier indexes valid while a nested composite at i is replaced by its children: [A,
     * C(x, y), B] becomes [A, x, y, B]. Transient items directly in this list stay; only those
     * inside nested composites are dropped.
     */
    public void reorderItems() {
        if (!canReorder()) {
            return;
        }
        Vector vector = items.getItems();
        ArrayList list = new ArrayList(vector);
        for (int i = list.size() - 1; i >= 0; i--) {
            UndoItem item = (UndoItem) list.get(i);
            if (item instanceof CompositeItem) {
                CompositeItem composite = (CompositeItem) item;
                composite.reorderNested(list, i);
            }

        }

        vector.clear();
        vector.addAll(list);
    }

    // Replaces this item in the parent list by its own children, dropping transient ones, then disposes it.
    private void reorderNested(ArrayList parentList, int index) {
        // A nested composite that cannot reorder stays in the parent list as it is.
        if (!canReorder()) {
            return;
        }

        Vector vector = items.getItems();
        ArrayList children = new ArrayList(vector);
        for (int j = children.size() - 1; j >= 0; j--) {
            UndoItem child = (UndoItem) children.get(j);
            if (child instanceof CompositeItem) {
                CompositeItem composite = (CompositeItem) child;
                composite.reorderNested(children, j);
                continue;
            }
            if (child instanceof TransientItem) {
                child.dispose();
                children.remove(j);
            }
        }

        // The surviving children take this item's place in the parent list and keep their order.
        parentList.remove(index);
        parentList.addAll(index, children);
        // The backing vector is emptied before dispose, so dispose has no children left to dispose
        // and the children just moved to the parent survive.
        vector.clear();
        dispose();
    }

}
