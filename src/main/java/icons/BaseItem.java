/*
 * A composite undo step that undoes and redoes its children, then tells its renderer that an undo
 * or redo has finished; it adds no keys of its own and may be reordered.
 */
package icons;

import java.util.HashSet;

public class BaseItem extends CompositeItem {

    @Override
    protected void collectItems(HashSet hashSet) {
    }

    public void undo() {
        undoChildren();
    }

    public void finishUndo() {
        finishUndoChildren();
     	getRenderer().onUndo();
    }

    public void prepareRedo() {
        prepareRedoChildren();
    }

    public void finishRedo() {
        finishRedoChildren();
     	getRenderer().onRedo();
    }

    public void setSnapshot(Object state) {
     	getRenderer();
    }


    public Object getSnapshot() {
        return null;
    }

     @Override
     protected boolean canReorder() {
	 return true;
     }

}
