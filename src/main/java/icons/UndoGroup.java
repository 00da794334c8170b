/*
 * Contract for an open group on the manager's stack that gathers undo items into one result. The
 * manager adds items to the top group, takes items back through collectUpTo, peeks at and disposes
 * its latest item, closes the groups above a keep-last group, and when a group ends records
 * getItem unless the group is skipped or ignored.
 */
package icons;

import java.util.Stack;

public interface UndoGroup {
	public abstract UndoManager getManager();

	public abstract UndoItem getItem();

	public abstract boolean isSkipped();

	public abstract boolean isIgnored();

	public abstract void setRenderer(ItemRenderer renderer);

	public abstract ItemRenderer getRenderer();

	public abstract void setValidator(ItemValidator validator);

	public abstract ItemValidator getValidator();

	public abstract void prepareUndo();

	public abstract void finishUndo();

	public abstract void cancelUndo();

	public abstract void limitDepth(int limit);

	public abstract void commitGroup();

	public abstract void addItem(UndoItem item, boolean inner);

	public abstract int collectUpTo(int num, Stack counter);

	public abstract UndoItem peekItem();

	public abstract void disposeItem();

	public abstract void markPending(boolean pending);

	public abstract boolean isClosed();

	public abstract void closeGroup();

	public abstract void discardGroup();

	public abstract void setMerged(boolean merged);

	public abstract void redoGroup();
}
