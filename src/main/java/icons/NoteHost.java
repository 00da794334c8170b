package icons;

/**
 * What a story board reports to (see StoryBoard.setGroup): the panel that hosts it and its sibling
 * boards. It learns which card is selected and which cards are added to or removed from its boards.
 */
public interface NoteHost {

	/** The component the group lays its boards out in. */
	java.awt.Container getContainer();

	/** Every board of the group. */
	StoryBoard[] getCanvases();

	/** The card selected on one of the boards (null for none). */
	void selectNote(UserStoryCard2 note);

	/** A card was put on one of the boards. */
	void addNote(UserStoryCard2 note);

	/** A card was taken off one of the boards. */
	void removeNote(UserStoryCard2 note);
}
