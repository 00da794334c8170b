package icons;

/**
 * A view that shows the assignment of a sprint's stories to members: the assignee panels
 * (AssigneesPane, AssigneePanel) report to it when a story gains or loses a member.
 */
public interface AssignmentView {

	/** The component the assignment view lays its boards out in. */
	java.awt.Container getContainer();

	/** The board of unassigned stories; a card dropped from it onto a member stays there. */
	StoryBoard getBoard();

	/** A story was dropped on a member's panel; the other panels show it too, except that one. */
	void onStoryAssigned(UserStory story, AssigneePanel except);

	/** The member was added to or taken from the card's story; the view updates its boards. */
	void applyMemberTo(UserStoryCard2 card, MetaModelElement member);
}
