/*
 * Base rules for one column of a specification grid. Editing depends on the owning view's toolbar
 * being enabled, and canEdit narrows that to property and tagged value columns that are not actor
 * columns. The hooks for menus, editors and values give nothing here and are left for subclasses
 * to fill in. populateActions and updateEnablement set the toolbar's action names and the
 * enablement of its model-based buttons.
 */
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
		// A null owner makes every cell read-only.
		return owner != null && owner.isToolbarEnabled();
	}
	/** Adds the items of this adapter's model type for the selected elements to the view's popup menu; a plain column adds none. */
	protected void buildContextMenu(javax.swing.JPopupMenu menu, ModelElement2[] elements) {
	}

	/** Whether the column lists actors (edited with an actor chooser); a plain column does not. */
	public boolean isActorProperty(ColumnMeta cm) {
		return false;
	}

	/** Whether the column's cells may be edited in place: property or tagged value columns, while the view allows editing. */
	public boolean canEdit(ColumnMeta cm) {
		// For example, a property column in an editable view gives true, and a tagged value column
		// in a view whose toolbar is disabled gives false.
		return isEditable() && !isActorProperty(cm)
				&& (cm.getType() == ColumnMeta.PROPERTY_COLUMN || cm.getType() == ColumnMeta.TAGGED_VALUE_COLUMN);
	}

	/** The class of the custom editor of the column's cells; null when the column has none (the plain text editor serves). */
	public Class getEditorClass(ColumnMeta columnMeta) {
		return null;
	}

	/** A value of the row's cell in the column other than the plain one; null when the column shows the plain value. */
	public Object getPropertyValue(CellRow row, ColumnMeta columnMeta) {
		return null;
	}

	/**
	 * Sets the toolbar actions the view shows for the columns of this type: the grid, creating
	 * models, opening specifications and showing views (where the controller allows), the column
	 * configuration, refresh and the Excel exchange (where allowed).
	 */
	public void populateActions(SpecToolbar bar, ActionNameSet names) {
		// The names go to setNames in the order listed: a controller that allows specifications
		// but not views or Excel gives GridDiagramSpec, CreateModel, OpenSpec, ConfigColumn,
		// Refresh.
		SpecColumnController cc = getView().getColumnController();
		java.util.List<String> list = new java.util.ArrayList<String>();
		list.add("GridDiagramSpec");
		list.add("CreateModel");
		if (cc.canOpenSpec()) {
			list.add("OpenSpec");
		}
		if (cc.canShowView()) {
			list.add("ShowView");
			list.add("Visualize");
		}
		list.add("ConfigColumn");
		list.add("Refresh");
		if (cc.canExchangeExcel()) {
			list.add("ExportExcel");
			list.add("ImportExcel");
		}
		names.setNames(list.toArray(new String[list.size()]));
	}

	/** Enables the buttons that act on rows while rows are selected (indices: the selected rows). */
	public void updateEnablement(SpecToolbar bar, int... indices) {
		// A null or empty index array counts as no rows, which disables the pool.
		int len = indices == null ? 0 : indices.length;
		bar.setPoolEnabled(SpecToolbar.MODEL_BASED, len > 0 && isEditable());
	}

	/** Adds a check item showing the boolean property that sets it when chosen; a missing property adds nothing. */
	protected void addToggleItem(javax.swing.JPopupMenu menu, final BooleanModelProperty property, String label) {
		if (property == null) {
			return;
		}
		final javax.swing.JCheckBoxMenuItem item = new javax.swing.JCheckBoxMenuItem(label, property.getValue());
		// An unmodifiable property still shows its value, but its item cannot be chosen.
		item.setEnabled(property.isModifiable());
		item.addActionListener(e -> {
			// The new check state is written first and the table refreshed after, so the cells
			// show the stored value.
			property.setValue(item.isSelected());
			getView().refreshTable();
		});
		menu.add(item);
	}
}
