package icons;

/**
 * A view that shows the assignment of a sprint's stories to members: the assignee panels
 * (AssigneesPane, AssigneePanel) hand it on to their story boards as their group and change
 * listener.
 */
public interface AssignmentView {

	/** The component the assignment view lays its boards out in. */
	java.awt.Container getContainer();
}
