/*
 * Holds one cell of a sheet row with its current and originally read value. It also carries
 * editability, modified and ignored flags, an optional header and its row and column position. The
 * flags are set only by callers; none is worked out from the values. The owning TreeElement is
 * reached through the package-visible element field under three getter names.
 */
package icons;

/**
 * One cell of a row read from, or written to, a sheet: the column it belongs to (its name, as
 * the header reads, and the property it stands for as its label), its value and the value it
 * had when read, and where it sits. The {@link TreeElement} of the row holds it.
 */
public class NodeAttribute {

	private final String name;
	private String label;
	private String value;
	private String originalValue;
	private boolean editable;
	private boolean modified;
	private boolean ignored;
	private String header;
	/**
	 * Row and column stay -1 until the cell is placed.
	 */
	private int row = -1;
	private int column = -1;
	/**
	 * Left package-visible so the row that takes the cell can set itself as owner.
	 */
	TreeElement element;

	public NodeAttribute(String name, String value) {
		// Cells are not editable unless the other constructor says so.
		this(name, value, false);
	}

	public NodeAttribute(String name, String value, boolean editable) {
		this.name = name;
		this.value = value;
		// Starts equal to the value, so the value read is what later edits are compared against.
		this.originalValue = value;
		this.editable = editable;
	}

	/** Whether a cell text means yes: "true", "yes", "y" or "1", in any case. */
	public static boolean isTrueValue(String text) {
		if (text == null) {
			return false;
		}
		String t = text.trim();
		// The text is trimmed first: " Yes " is true, while "2", "on" and an empty text are false.
		// "1" is compared exactly; the others ignore case.
		return t.equalsIgnoreCase("true") || t.equalsIgnoreCase("yes") || t.equalsIgnoreCase("y") || t.equals("1");
	}

	/** The column name. */
	public String getName() {
		return name;
	}

	/**
	 * The label of the tag the column stands for in a tagged value sheet: its heading when it has
	 * one, else its name. A heading may carry the stereotype too ("<<stereotype>>" and the name
	 * on two lines).
	 */
	public String getTagName() {
		String header = getHeader();
		// A cell with no header falls back to its column name.
		return header != null ? header : name;
	}

	/** The column name exactly as it was read. */
	public String getRawName() {
		return name;
	}

	/** The property the column stands for. */
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		// Setting a value leaves the modified flag alone, so callers must set it themselves.
		this.value = value;
	}

	/** The value when the cell was read. */
	public String getOriginalValue() {
		return originalValue;
	}

	public void setOriginalValue(String originalValue) {
		this.originalValue = originalValue;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	/** Same as {@link #setModified(boolean)}. */
	public void setChanged(boolean changed) {
		// Writes the same flag as setModified.
		this.modified = changed;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/** Whether the cell is left out when the sheet is applied to the model. */
	public boolean isIgnored() {
		return ignored;
	}

	public void setIgnored(boolean ignored) {
		this.ignored = ignored;
	}

	public boolean isIncluded() {
		// Always the inverse of isIgnored.
		return !ignored;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	/** The row that holds the cell, or null before it is added to one. */
	public TreeElement getElement() {
		return element;
	}

	/** Same as {@link #getElement()}. */
	public TreeElement getParent() {
		return element;
	}

	/** Same as {@link #getElement()}. */
	public TreeElement getOwner() {
		return element;
	}

	public String toString() {
		// For example, a cell named Priority with value High prints "Priority=High".
		return name + "=" + value;
	}
}
