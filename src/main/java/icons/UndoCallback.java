/*
 * Declares hooks only: besides the lifecycle steps, there are value and flag hooks, an element
 * collector, and getters for the name, state, cancelability and owning manager.
 */
package icons;

import java.util.HashSet;

/**
 * Work queued with UndoManager.afterUpdate. It is attached to the manager, then run through
 * onStart, onCommit, onRefresh and onEnd once no undo group is open, and detached.
 */
public interface UndoCallback {
	void onStart();

	void onCommit();

	void onValue(Object value);

	void onFlag(boolean value);

	void onRefresh();

	void onEnd();

	void onAttach(UndoManager parent);

	void onDetach();

	void onCollect(HashSet elements);

	boolean isCancelable();

	Object getState();

	UndoManager getParentManager();

	String getName();
}
