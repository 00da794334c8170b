/*
 * Carries a fixed text and subtitle, a content list owned by this node, and a link to the content
 * entry it was made for. The element, the model type and whether the node is shown are all read
 * through that entry each time they are asked for.
 */
package icons;

/**
 * A node of the report model's outline: a diagram, model element or listed text of the
 * document's content, shown with its text and subtitle. Its own content is a model list of its
 * own.
 */
public class ReportTreeNode implements ModelNode {

	private final String text;

	private final String subtitle;

	private final ReportModelList content = new ReportModelList(this);

	/** The content entry the node was made for. */
	private ItemNode source;

	public ReportTreeNode(String text, String subtitle) {
		this.text = text;
		this.subtitle = subtitle;
	}

	public String getText() {
		return text;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public ReportModelList getContent() {
		return content;
	}

	public ItemNode getSource() {
		return source;
	}

	public void setSource(ItemNode source) {
		this.source = source;
	}

	/** The model element the node's entry is about; null for diagrams and texts. */
	public ModelElement2 getElement() {
		// A value that is already a ModelElement2 is returned as it is. Any other value, null
		// included, goes through MetaModelElementWrapper.unwrap.
		Object value = source == null ? null : source.getValue();
		if (value instanceof ModelElement2) {
			return (ModelElement2) value;
		}
		return MetaModelElementWrapper.unwrap(value);
	}

	public String getModelType() {
		ModelElement2 element = getElement();
		// With no element there is no model type, so the result is null.
		return element == null ? null : element.getModelType();
	}

	/** Whether the node is shown: its entry is not left out of the outline. */
	public boolean isNodeActive() {
		// A node with no entry counts as shown.
		return source == null || !source.isHidden();
	}

	public String toString() {
		return text;
	}
}
