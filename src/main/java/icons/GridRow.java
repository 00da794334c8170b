/*
 * Wraps one model element for a grid diagram and turns its properties and tagged values into cell
 * values, texts, tooltips and flags. Every cell method goes through valueOf for its column, so
 * values are read afresh on each call rather than stored. formatValue is the shared text rule:
 * getText and getTooltip use it, and callers may use it with getValues. The tagged value methods
 * look up and create entries in the element's taggedValues container.
 */
package icons;

/**
 * A row of a grid diagram as laid out for showing or exporting: the model element it lists, or
 * none for a placeholder row (such as the empty row a new element is typed into).
 */
public class GridRow implements SearchableElement {
	/** Flag of {@link #getFlags()}: the row lists no element. */
	public static final int FLAG_PLACEHOLDER = 1;
	/** Flag of {@link #getFlags()}: the listed element may not be changed (locked, deleted or read-only). */
	public static final int FLAG_READ_ONLY = 2;

	/**
	 * Null makes the row a placeholder; every reading method then answers null, "" or false.
	 */
	private final ModelElement element;
	/** The columns whose values the row gives ({@link #getValues()}); empty when not laid out against columns. */
	private final ColumnMeta[] columns;

	public GridRow(ModelElement element) {
		this(element, null);
	}

	/** A row of the element that gives its values in the given columns. */
	public GridRow(ModelElement element, ColumnMeta[] columns) {
		this.element = element;
		// Copied, so later changes to the caller's array do not move the row's cells.
		this.columns = columns == null ? new ColumnMeta[0] : columns.clone();
	}

	/**
	 * The row's value in each column, in column order: for a property column the element's value of
	 * the property, for a tagged value column the tag's value (its referenced element for a model
	 * element tag). Elements are given as {@link DiagramElement}s, element collections as
	 * DiagramElement[], and diagrams as a {@link SelectionHolder} of them.
	 */
	public Object[] getValues() {
		Object[] values = new Object[columns.length];
		for (int i = 0; i < columns.length; i++) {
			// Values are computed on every call, so they reflect the element's current state.
			values[i] = valueOf(columns[i]);
		}
		return values;
	}

	private Object valueOf(ColumnMeta column) {
		// A placeholder row has no value in any column.
		if (element == null) {
			return null;
		}
		if (column.getType() == ColumnMeta.TAGGED_VALUE_COLUMN) {
			// A tagged value column is looked up by its column name among the element's tags; a
			// missing tag gives null.
			TaggedValue tag = getTaggedValue(column.getName());
			if (tag == null) {
				return null;
			}
			if (tag.getValueType() == TaggedValue.TYPE_MODEL_ELEMENT && tag.getReferencedElement() != null) {
				// A model element tag whose referenced element is missing falls through to the
				// tag's raw value.
				return tag.getReferencedElement().getMetaModelElement();
			}
			return tag.getValue();
		}
		// Read without going through handlers (false), then converted below so elements appear as
		// DiagramElements.
		Object value = element.getProperty(column.getName(), false);
		if (value instanceof ModelElement2) {
			return ((ModelElement2) value).getMetaModelElement();
		}
		if (value instanceof ElementCollection) {
			return ((ElementCollection) value).toMetaModelElementArray();
		}
		if (value instanceof DiagramElement3[]) {
			final ElementSelection selection = new ElementSelection((DiagramElement3[]) value);
			// A new selection is made on each call and captured by the lambda, so every read gets
			// its own holder.
			return (SelectionHolder) () -> selection;
		}
		return value;
	}

	/** The tooltip of the row's cell in column index: the column's name and the cell text; null for an empty cell. */
	public String getTooltip(int index) {
		// Out-of-range indexes are treated like an empty cell and give null.
		Object value = index >= 0 && index < columns.length ? valueOf(columns[index]) : null;
		if (value == null) {
			return null;
		}
		// Reads "name: text"; a column status with the value open gives "status: open".
		return columns[index].getName() + ": " + formatValue(value, getElement(), element.getModelRepository());
	}

	/**
	 * Whether the row's cell in column index may be edited in place: the element may be changed and
	 * the cell holds a plain value (not elements or diagrams).
	 */
	public boolean isEditable(int index) {
		// A placeholder row, an element that cannot be changed or an out-of-range index is never
		// editable.
		if (element == null || !element.canModify() || index < 0 || index >= columns.length) {
			return false;
		}
		Object value = valueOf(columns[index]);
		// Cells holding elements, element lists or diagram selections are edited elsewhere, never
		// in the cell.
		return !(value instanceof DiagramElement || value instanceof DiagramElement[] || value instanceof SelectionHolder);
	}

	/** {@link #FLAG_PLACEHOLDER} and {@link #FLAG_READ_ONLY} as they apply to the row. */
	public int getFlags() {
		if (element == null) {
			// A placeholder row reports only the placeholder flag, never read-only as well.
			return FLAG_PLACEHOLDER;
		}
		return element.canModify() ? 0 : FLAG_READ_ONLY;
	}

	/** The text a marker cell (see {@link #isMarker}) shows. */
	public static final String MARKER_TEXT = "\u2713";

	/**
	 * Whether the cell in column index is a checked mark: its value is true (a boolean property, or
	 * a boolean tagged value set to "true").
	 */
	public boolean isMarker(int index) {
		Object value = index >= 0 && index < columns.length ? valueOf(columns[index]) : null;
		// A Boolean true counts, and so does the text "true" in any letter case for a tag of
		// boolean type; for other tags the text true is shown as plain text.
		return Boolean.TRUE.equals(value) || (value instanceof String && columns[index].getType() == ColumnMeta.TAGGED_VALUE_COLUMN
				&& getTaggedValue(columns[index].getName()).getValueType() == TaggedValue.TYPE_BOOLEAN && "true".equalsIgnoreCase((String) value));
	}

	/** The text a checked mark shows in column index (see {@link #isMarker}). */
	public String getMarkerText(int index) {
		return MARKER_TEXT;
	}

	/** Whether the cell in column index refers to other elements or diagrams (it depends on them). */
	public boolean isDependent(int index) {
		Object value = index >= 0 && index < columns.length ? valueOf(columns[index]) : null;
		// The same three kinds of value that isEditable refuses.
		return value instanceof DiagramElement || value instanceof DiagramElement[] || value instanceof SelectionHolder;
	}

	/** The text the cell in column index shows (see {@link #formatValue}); "" for a placeholder row. */
	public String getText(int index) {
		// Out-of-range indexes also give "".
		if (element == null || index < 0 || index >= columns.length) {
			return "";
		}
		return formatValue(valueOf(columns[index]), getElement(), element.getModelRepository());
	}

	/**
	 * The text a cell shows for a value of {@link #getValues()}: an element's nickname, elements'
	 * and selected diagrams' nicknames separated by commas, the name of the repository element whose
	 * id a text value is, or the value's text; "" for none.
	 */
	public static String formatValue(Object value, DiagramElement rowElement, ModelRepository repository) {
		if (value == null) {
			return "";
		}
		// Checked in order: one element, a selection (unwrapped into its element or diagram list),
		// an element array, a diagram array, an element id, and finally the plain text.
		if (value instanceof DiagramElement) {
			return ((DiagramElement) value).getNickname();
		}
		if (value instanceof SelectionHolder) {
			ElementSelection selection = ((SelectionHolder) value).getSelection();
			if (selection == null) {
				return "";
			}
			// A selection shows its element list or its diagram list, depending on isElements.
			value = selection.isElements ? selection.elementList : selection.diagramList;
			if (value == null) {
				return "";
			}
		}
		if (value instanceof DiagramElement[]) {
			return joinNames((DiagramElement[]) value);
		}
		if (value instanceof DiagramElement3[]) {
			DiagramElement3[] diagrams = (DiagramElement3[]) value;
			StringBuilder text = new StringBuilder();
			for (DiagramElement3 diagram : diagrams) {
				if (diagram != null) {
					// Null entries are skipped without leaving empty commas: A, null, B gives "A,
					// B".
					text.append(text.length() > 0 ? ", " : "").append(diagram.getNickname());
				}
			}
			return text.toString();
		}
		// A non-empty text is tried as an element id in the repository; when it names another
		// element, that element's nickname is shown instead.
		if (value instanceof String && repository != null && !((String) value).isEmpty()) {
			ModelElement referenced = repository.getElementById((String) value);
			// An id that names the row's own element is shown as the raw text.
			if (referenced != null && (rowElement == null || !referenced.getId().equals(rowElement.getId()))) {
				return referenced.getNickname();
			}
		}
		// Anything else, such as a number or a Boolean, shows its String.valueOf text.
		return String.valueOf(value);
	}

	private static String joinNames(DiagramElement[] elements) {
		StringBuilder text = new StringBuilder();
		for (DiagramElement element : elements) {
			if (element != null) {
				text.append(text.length() > 0 ? ", " : "").append(element.getNickname());
			}
		}
		return text.toString();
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
		// Html mode, or missing documentation, returns the stored text unchanged; otherwise it is
		// turned into plain text.
		return html || text == null ? text : DocumentationFormatter.toPlainText(text);
	}

	/** The listed element's own value of the property, read directly; null for a placeholder row. */
	public Object getProperty(String name, Object handlers) {
		// Reads the property directly (false) and does not consult the handlers argument.
		return element == null ? null : element.getProperty(name, false);
	}

	/** The id of the user the listed element belongs to. */
	public String getUserId() {
		return element == null ? null : element.getModelPropertyAsString("userID");
	}

	/** The element's tagged value of the name; null when it has none (or for a placeholder row). */
	public TaggedValue getTaggedValue(String tag) {
		// A missing container, or a child that is not a TaggedValue, gives null.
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
			// A tag the element lacks stays editable, since setTaggedValue can make it.
			kind = RowSpec.Kind.unknownAllowEditing;
		} else {
			// Text and number tags edit in one line; multi-line text opens a dialog; every other
			// type, such as a model element tag, is unknown and goes to the specification.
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
		// The spec names the taggedValues property and the tag key, so the editor can find the
		// value again.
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
			// A missing container, or one of another class, is replaced by a new container from
			// the repository; without a repository nothing is set.
			if (!(owned instanceof MetaModelElement)) {
				ModelRepository repository = element.getModelRepository();
				if (repository == null) {
					return;
				}
				owned = repository.createElement("TaggedValueContainer"); //$NON-NLS-1$
				element.setModelPropertyAsCompositeMetaModelElement("taggedValues", owned); //$NON-NLS-1$
			}
			value = (TaggedValue) ((MetaModelElement) owned).createChild("TaggedValue", tag); //$NON-NLS-1$
			// The value type is set only on a newly made tag; an existing tag keeps its type and
			// only its text changes.
			value.setValueType(valueType);
		}
		value.setValue(text);
	}
}
