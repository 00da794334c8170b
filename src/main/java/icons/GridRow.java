package icons;

/**
 * A row of a grid diagram as laid out for showing or exporting: the model element it lists, or
 * none for a placeholder row (such as the empty row a new element is typed into).
 */
public class GridRow implements SearchableElement {
	private final ModelElement element;

	public GridRow(ModelElement element) {
		this.element = element;
	}

	/** The element the row lists, as diagrams and the model tree see it; null for a placeholder row. */
	public DiagramElement getElement() {
		return element == null ? null : element.getMetaModelProxy();
	}

	/** The model element the row lists; null for a placeholder row. */
	public ModelElement getModelElement() {
		return element;
	}

	/** Whether the row lists no element. */
	public boolean isPlaceholder() {
		return element == null;
	}

	/** The documentation of the listed element (plain text unless html); null for a placeholder row. */
	public String getDocumentation(boolean html) {
		if (element == null) {
			return null;
		}
		String text = element.getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY);
		return html || text == null ? text : DocumentationFormatter.toPlainText(text);
	}

	/** The listed element's own value of the property, read directly; null for a placeholder row. */
	public Object getProperty(String name, Object handlers) {
		return element == null ? null : element.getProperty(name, false);
	}

	/** The id of the user the listed element belongs to. */
	public String getUserId() {
		return element == null ? null : element.getModelPropertyAsString("userID");
	}
}
