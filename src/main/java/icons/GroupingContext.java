/*
 * State of a keep-last group while it ends: its stack index and whether it takes in the newest
 * undo step.
 */
package icons;

class GroupingContext {
	final UndoManager manager;
	
	public final int groupIndex;
	public final boolean keepsLastItem;

	public GroupingContext(UndoManager manager, int groupIndex, boolean keepsLastItem) {
		this.manager = manager;
		this.groupIndex = groupIndex;
		this.keepsLastItem = keepsLastItem;
	}
}
