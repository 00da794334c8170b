/*
 * SpecView creates this on first request. The view and its row model then ask it which commands to
 * offer and which adapter serves each model type. Adapters are cached per type, so the many
 * per-cell calls of SpecRowModel reuse one adapter per type. Menu items read the view's table and
 * row model when the menu is built and capture indexes then. Rename and Copy only appear when the
 * table's model is the view's own SpecRowModel, because the row indexes come from it.
 */
package icons;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

/**
 * Controls the model-type columns of a specification view: it keeps the cell adapter of each
 * model type shown (made by {@link CellAdapterRegistry}) and decides which row commands the view
 * offers, letting the adapters add the items of their own types to the view's popup menu.
 */
public class SpecColumnController {
	private final SpecView view;
	private final CellAdapterRegistry registry;
	/**
	 * Keyed by model type and filled lazily by getAdapter; it is never cleared, so an adapter
	 * lasts as long as the controller.
	 */
	private final Map<String, CellAdapter> adapters = new HashMap<String, CellAdapter>();

	public SpecColumnController(SpecView view) {
		this.view = view;
		this.registry = new CellAdapterRegistry(view);
	}

	/** The adapter of the model type, made the first time it is asked for. */
	CellAdapter getAdapter(String modelType) {
		CellAdapter adapter = adapters.get(modelType);
		if (adapter == null) {
			adapter = registry.create(modelType);
			adapters.put(modelType, adapter);
		}
		return adapter;
	}

	/** Specifications can be opened from the view in the editions that have them. */
	public boolean canOpenSpec() {
		return Features.specsEnabled;
	}

	/** Views of the rows (Show View...) can be shown when the view's element is on a diagram. */
	public boolean canShowView() {
		ModelView element = view.getElement();
		return element != null && element.getDiagram() != null;
	}

	/** Deleting is offered for a selection without removed elements, while the view may be changed. */
	public boolean isDeleteSupported(ModelElement2[] elements) {
		// The toolbar flag comes from SpecView.setToolbarEnabled, so a view without its toolbar
		// offers no Delete; a null or empty selection offers none either.
		if (elements == null || elements.length == 0 || !view.isToolbarEnabled()) {
			return false;
		}
		for (ModelElement2 element : elements) {
			// A single null or deleted element withholds Delete for the whole selection.
			if (element == null || element.isDeleted()) {
				return false;
			}
		}
		return true;
	}

	/** Excel export and import of the view's rows, in the editions that have the exchange tools. */
	public boolean canExchangeExcel() {
		return Features.excelExchangeEnabled && view.getElement() != null;
	}

	/**
	 * Adds Select All (after the separator) while the view's grid has rows not all selected,
	 * whatever the selection.
	 */
	public void addSelectionItems(JPopupMenu menu, ModelElement2[] elements, MenuSeparator separator) {
		final JTable table = view.getTable();
		// Nothing is added for an empty grid or when every row is already selected, e.g. 5 of 5.
		if (table == null || table.getRowCount() == 0 || table.getSelectedRowCount() == table.getRowCount()) {
			return;
		}
		// prepare is called only once an item is sure to follow.
		separator.prepare();
		JMenuItem selectAll = new JMenuItem(Messages.getInstance().getString("Select All"));
		selectAll.addActionListener(e -> table.selectAll());
		menu.add(selectAll);
	}

	/** Whether the view's grid shows the name column, where the focused row may be renamed. */
	public boolean hasFocusItems() {
		return nameColumn() >= 0;
	}

	private int nameColumn() {
		return view.getRows().getNameColumn();
	}

	/** Adds Rename, which edits the name cell of the focused element's row, when that cell may be edited. */
	public void addFocusItems(JPopupMenu menu, ModelElement2 focusElement) {
		final JTable table = view.getTable();
		SpecRowModel rows = view.getRows();
		// indexOf compares by identity, so the focused element must be the very object listed;
		// otherwise nothing is added.
		int row = focusElement == null ? -1 : rows.indexOf(focusElement);
		int column = nameColumn();
		// The model check keeps the row model's indexes valid for this table. Editability is asked
		// of the row model, which checks the deleted state, canModify and the type's adapter.
		if (table == null || table.getModel() != rows || row < 0 || column < 0 || !rows.isCellEditable(row, column)) {
			return;
		}
		// The cell is fixed in view coordinates when the menu is built, since sorting or moved
		// columns can place the model cell elsewhere; -1 means the row or column isn't shown.
		final int viewRow = table.convertRowIndexToView(row);
		final int viewColumn = table.convertColumnIndexToView(column);
		if (viewRow < 0 || viewColumn < 0) {
			return;
		}
		JMenuItem rename = new JMenuItem(Messages.getInstance().getString("Rename"));
		rename.addActionListener(e -> {
			// editCellAt returns false when editing doesn't start, and then there is no editor to
			// focus.
			if (table.editCellAt(viewRow, viewColumn)) {
				table.getEditorComponent().requestFocusInWindow();
			}
		});
		menu.add(rename);
	}

	/**
	 * Adds Copy, which puts the shown cells of the selected rows (else of the focused element's
	 * row) on the clipboard as text: one line per row, the cells separated by tabs.
	 */
	public void addExtraItems(JPopupMenu menu, ModelElement2[] elements, ModelElement2 focusElement) {
		final JTable table = view.getTable();
		final SpecRowModel rows = view.getRows();
		if (table == null || table.getModel() != rows) {
			return;
		}
		// A selection wins over the focused element; with neither, chosen is empty and no Copy
		// item is added.
		ModelElement2[] chosen = elements != null && elements.length > 0 ? elements
				: focusElement == null ? new ModelElement2[0] : new ModelElement2[] { focusElement };
		final java.util.List<Integer> indexes = new java.util.ArrayList<Integer>();
		for (ModelElement2 element : chosen) {
			// Elements not listed in the grid are dropped; the rest keep the order given.
			int row = rows.indexOf(element);
			if (row >= 0) {
				indexes.add(Integer.valueOf(row));
			}
		}
		if (indexes.isEmpty()) {
			return;
		}
		JMenuItem copy = new JMenuItem(Messages.getInstance().getString("Copy"));
		copy.addActionListener(e -> {
			StringBuilder text = new StringBuilder();
			for (Integer row : indexes) {
				// Columns follow the order the table shows them, hidden ones left out, each mapped
				// back to its model column for the value. Example: rows A and B under shown
				// columns Name, Type give "A\tClass\nB\tInterface\n".
				for (int c = 0; c < table.getColumnCount(); c++) {
					if (c > 0) {
						text.append('\t');
					}
					Object value = rows.getValueAt(row.intValue(), table.convertColumnIndexToModel(c));
					text.append(cellText(value));
				}
				text.append('\n');
			}
			java.awt.datatransfer.StringSelection selection = new java.awt.datatransfer.StringSelection(text.toString());
			java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
		});
		menu.add(copy);
	}

	/**
	 * Null gives an empty cell. An array is joined with commas, model elements by nickname: an
	 * element A and the number 3 give "A, 3". Anything else uses toString.
	 */
	private static String cellText(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof Object[]) {
			StringBuilder text = new StringBuilder();
			for (Object item : (Object[]) value) {
				if (text.length() > 0) {
					text.append(", ");
				}
				text.append(item instanceof ModelElement2 ? ((ModelElement2) item).getNickname() : String.valueOf(item));
			}
			return text.toString();
		}
		return value.toString();
	}

	/** Each model type of the selection adds its items (through its adapter), in the order met. */
	public void addElementItems(JPopupMenu menu, ModelElement2[] elements) {
		if (elements == null) {
			return;
		}
		// The linked set keeps first-met order and drops repeats: for Class, Class, Interface, the
		// Class adapter runs once, then the Interface adapter.
		Set<String> types = new LinkedHashSet<String>();
		for (ModelElement2 element : elements) {
			if (element != null) {
				types.add(element.getModelType());
			}
		}
		for (String type : types) {
			// Each adapter is handed the whole selection, not only the elements of its own type.
			getAdapter(type).buildContextMenu(menu, elements);
		}
	}
}
