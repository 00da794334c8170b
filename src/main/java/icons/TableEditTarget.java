/*
 * Bundles the four immutable values that a model table's editor lookup returns.
 */
package icons;

/**
 * Result of ModelTable.editorFor: the edit kind, plus the element, row and spec being edited.
 */
class TableEditTarget {
	public final EditKind kind;
	public final ModelElement2 element;
	public final GridRow row;
	public final RowSpec spec;
	/**
	 * The constructor only stores its arguments; any of them may be null as the caller passes
	 * them.
	 */
	TableEditTarget(EditKind kind,
			ModelElement2 element,
			GridRow row,
			RowSpec spec) {
		this.kind = kind;
		this.element = element;
		this.row = row;
		this.spec = spec;
	}
}
