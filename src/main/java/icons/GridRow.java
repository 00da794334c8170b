package icons;

/**
 * A row of a grid diagram as laid out for showing or exporting: the model element it lists, or
 * none for a placeholder row (such as the empty row a new element is typed into).
 */
public class GridRow {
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
}
