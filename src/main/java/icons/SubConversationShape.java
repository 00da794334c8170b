/*
 * A ClassFigure that keeps an expanded flag and a saved size. Both setters mark the figure
 * modified only when the value really changes.
 */
package icons;

/**
 * The sub-conversation shape of a conversation diagram (type "SubConversation"): it can be expanded to show its content, and remembers its size from before it was last expanded or collapsed.
 */
public class SubConversationShape extends ClassFigure {
	private boolean expanded;
	/**
	 * Stored as given, not copied, so a caller that later changes the Dimension changes it here
	 * without a modified mark.
	 */
	private java.awt.Dimension sizeBeforeToggleExpanded;

	public SubConversationShape() {
		super("SubConversation");
	}

	/** Whether the content is shown. */
	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		if (this.expanded != expanded) {
			this.expanded = expanded;
			markModified();
		}
	}

	/** The size the shape had before it was last expanded or collapsed, or null. */
	public java.awt.Dimension getSizeBeforeToggleExpanded() {
		return sizeBeforeToggleExpanded;
	}

	public void setSizeBeforeToggleExpanded(java.awt.Dimension sizeBeforeToggleExpanded) {
		// Objects.equals accepts null on either side, so clearing a size that is already null, or
		// setting an equal Dimension, marks nothing.
		if (!java.util.Objects.equals(this.sizeBeforeToggleExpanded, sizeBeforeToggleExpanded)) {
			this.sizeBeforeToggleExpanded = sizeBeforeToggleExpanded;
			markModified();
		}
	}
}
