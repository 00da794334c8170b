package icons;

/**
 * A set of story boards shown together (e.g. the unassigned stories and one board per assignee);
 * it is the assignment view its assignee panels report to, and the group (NoteHost) of its boards.
 */
public interface StoryBoardGroup extends NoteHost {

	/** Rebuilds the boards from the model. */
	void reload();

	/** Clears the selection on every board. */
	void clearSelection();
}
