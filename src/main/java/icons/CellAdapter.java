package icons;

/**
 * How the cells of one column of a grid view (a specification view) behave: the column it is
 * made for and whether its cells may be edited. Adapters made for a model type (see
 * CellAdapterRegistry) refine it.
 */
public class CellAdapter {
	private final SpecView owner;
	private final String columnId;

	public CellAdapter(SpecView owner, String columnId) {
		this.owner = owner;
		this.columnId = columnId;
	}

	/** The view whose cells this adapter handles. */
	public SpecView getView() {
		return owner;
	}

	/** The id of the column (the model type or property it was made for). */
	public String getColumnId() {
		return columnId;
	}

	/** Whether the cells may be edited: while the view allows editing (its toolbar is enabled). */
	public boolean isEditable() {
		return owner != null && owner.isToolbarEnabled();
	}
	/** Adds the items of this adapter's model type for the selected elements to the view's popup menu; a plain column adds none. */
	protected void buildContextMenu(javax.swing.JPopupMenu menu, ModelElement2[] elements) {
	}
}
