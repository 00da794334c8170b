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

	/** The element's tagged value of the name; null when it has none (or for a placeholder row). */
	public TaggedValue getTaggedValue(String tag) {
		ModelElement2 container = element == null ? null : element.getModelPropertyAsCompositeMetaModelElement("taggedValues"); //$NON-NLS-1$
		ModelElement2 value = container == null ? null : container.getChildByName("TaggedValue", tag); //$NON-NLS-1$
		return value instanceof TaggedValue ? (TaggedValue) value : null;
	}

	/**
	 * How the row's cell of the tagged value column (key: the tag) is edited: in the cell for text
	 * and numbers, in a dialog for multi-line text, in the specification for other kinds; a tag the
	 * element has no value for yet may be edited (either way). Null for a placeholder row.
	 */
	public RowSpec getSpec(String key) {
		if (element == null) {
			return null;
		}
		TaggedValue value = getTaggedValue(key);
		RowSpec.Kind kind;
		if (value == null) {
			kind = RowSpec.Kind.unknownAllowEditing;
		} else {
			switch (value.getValueType()) {
			case TaggedValue.TYPE_TEXT:
			case TaggedValue.TYPE_NUMBER:
				kind = RowSpec.Kind.singleline;
				break;
			case TaggedValue.TYPE_MULTILINE_TEXT:
				kind = RowSpec.Kind.multiline;
				break;
			default:
				kind = RowSpec.Kind.unknown;
			}
		}
		return new RowSpec(kind, "taggedValues", key); //$NON-NLS-1$
	}

	/**
	 * Sets the element's tagged value of the name to the text; a value the element has not got yet
	 * is made, of the given value type (a TaggedValue TYPE_).
	 */
	public void setTaggedValue(String tag, String text, int valueType) {
		if (element == null) {
			return;
		}
		TaggedValue value = getTaggedValue(tag);
		if (value == null) {
			ModelElement2 owned = element.getModelPropertyAsCompositeMetaModelElement("taggedValues"); //$NON-NLS-1$
			if (!(owned instanceof MetaModelElement)) {
				ModelRepository repository = element.getModelRepository();
				if (repository == null) {
					return;
				}
				owned = repository.createElement("TaggedValueContainer"); //$NON-NLS-1$
				element.setModelPropertyAsCompositeMetaModelElement("taggedValues", owned); //$NON-NLS-1$
			}
			value = (TaggedValue) ((MetaModelElement) owned).createChild("TaggedValue", tag); //$NON-NLS-1$
			value.setValueType(valueType);
		}
		value.setValue(text);
	}
}
