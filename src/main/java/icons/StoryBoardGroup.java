package icons;

/**
 * A set of story boards shown together (e.g. the unassigned stories and one board per assignee);
 * it is the assignment view its assignee panels report to.
 */
public interface StoryBoardGroup extends AssignmentView {

	/** Rebuilds the boards from the model. */
	void reload();

	/** Clears the selection on every board. */
	void clearSelection();
}
