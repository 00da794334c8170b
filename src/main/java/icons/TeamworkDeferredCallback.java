/*
 * Undo callback that refreshes its parent TeamworkCallback at one of two points: onStart when the
 * flag is set by beginEdit, onRefresh when it is cleared by endEdit.
 */
package icons;

import java.util.HashSet;

class TeamworkDeferredCallback implements UndoCallback {
    
    final TeamworkCallback parent;

    /**
     * True when queued from beginEdit, false from endEdit; it selects which hook triggers the
     * refresh.
     */
    final boolean enabled;
    
    TeamworkDeferredCallback(TeamworkCallback parent, boolean enabled) {
        this.parent = parent;
        this.enabled = enabled;
    }

    @Override
    public void onStart() {
        if (enabled) {
            parent.refresh();
        }
    }

    @Override
    public void onCommit() {
        
    }

    @Override
    public void onValue(Object value) {
        
    }

    @Override
    public void onFlag(boolean value) {
        
    }

    @Override
    public void onRefresh() {
        if (!enabled) {
            parent.refresh();
        }
    }

    @Override
    public void onEnd() {
        
    }

    @Override
    public void onAttach(UndoManager parent) {
        
    }

    @Override
    public void onDetach() {
        
    }

    @Override
    public void onCollect(HashSet elements) {

    }

    @Override
    public boolean isCancelable() {
        // Every other hook has an empty body, the callback cannot be cancelled, and its state,
        // parent manager and name are all null.
        return false;
    }

    @Override
    public Object getState() {
        return null;
    }

    @Override
    public UndoManager getParentManager() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }
}
