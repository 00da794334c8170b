/*
 * Adapts a grid diagram to the GridViewModel a grid view works against. The diagram's type names,
 * name and column order are read from and written to the wrapped diagram directly. Scope type,
 * reference, level and query live only here and fire through a local PropertyChangeSupport. Each
 * listener is registered both here and on the diagram, so it hears both kinds of change. An undo
 * history attached with attachUndo records only the next type-name change.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The model behind the grid view of a grid diagram (see {@link DiagramElement4#getGridModel()}):
 * the diagram's listed model types, name and columns (in their shown order), and the scope,
 * reference, level and search query the view chooses. The listeners hear the changes of the
 * diagram as well as those of the view's own values.
 */
public class GridDiagramModel implements GridViewModel {
	/**
	 * Every diagram-backed value is read from and written to this diagram on each call; nothing of
	 * it is cached here.
	 */
	private final DiagramElement4 grid;
	/**
	 * Fires only the view's own values; diagram changes reach the same listeners through the
	 * diagram's property listeners.
	 */
	private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
	private int type;
	private String reference;
	private int level;
	/**
	 * Never null: setQuery turns null into "".
	 */
	private String query = "";
	private String[] elementIds = new String[0];
	/** The history that records the coming change of the listed types (see attachUndo). */
	private UndoManager undo;

	public GridDiagramModel(DiagramElement4 grid) {
		this.grid = grid;
	}

	public String[] getModelTypes() {
		return grid.getTypeNames();
	}

	public void setTypeNames(String[] typeNames) {
		// Records only when a history is attached, it is not already replaying an undo or redo,
		// and the new names really differ from the diagram's.
		if (undo != null && !undo.isBusy() && !Arrays.equals(typeNames, grid.getTypeNames())) {
			undo.record(new SettingChange(grid, "typeNames", String[].class));
		}
		// Cleared on every call, even when nothing was recorded, so one attachUndo covers exactly
		// one setTypeNames.
		undo = null;
		grid.setTypeNames(typeNames);
	}

	/** The addresses of the diagram's columns, in order. */
	public String[] getTypeOrder() {
		ColumnMeta[] columns = grid.getColumns();
		String[] order = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			order[i] = columns[i].getAddress();
		}
		return order;
	}

	/** Puts the diagram's columns in the order of the addresses; columns not named follow, as they were. */
	public void setTypeOrder(String[] order) {
		// Columns are moved from rest to sorted as their addresses come up. Columns a, b, c with
		// order c, x, a give sorted c, a, then rest b is appended: c, a, b. Unknown addresses are
		// skipped, and a repeated address finds nothing the second time because its column has
		// left rest.
		List<ColumnMeta> rest = new ArrayList<ColumnMeta>(Arrays.asList(grid.getColumns()));
		List<ColumnMeta> sorted = new ArrayList<ColumnMeta>();
		if (order != null) {
			for (String address : order) {
				for (ColumnMeta column : rest) {
					if (column.getAddress().equals(address)) {
						sorted.add(column);
						rest.remove(column);
						// Leaving the loop right after the removal keeps the iterator from going
						// on over a list it no longer matches.
						break;
					}
				}
			}
		}
		sorted.addAll(rest);
		ColumnMeta[] columns = sorted.toArray(new ColumnMeta[sorted.size()]);
		// The diagram is only set when the order really changed, so an unchanged order causes no
		// diagram change.
		if (!Arrays.equals(columns, grid.getColumns())) {
			grid.setColumns(columns);
		}
	}

	public void refreshViews() {
		// The old value is null, so the event fires even though the columns are unchanged; views
		// can use it to redraw.
		changes.firePropertyChange("columns", null, grid.getColumns());
	}

	public void attachUndo(UndoManager undoManager) {
		undo = undoManager;
	}

	public DiagramProject getOwner() {
		return grid.getDiagramProject();
	}

	public DiagramElement3 getDiagram() {
		return grid;
	}

	public String getName() {
		return grid.getName();
	}

	public void setName(String name) {
		grid.setName(name);
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		String old = this.query;
		this.query = query == null ? "" : query;
		// PropertyChangeSupport fires nothing when the old and new values are equal, so setting
		// the same query twice notifies once.
		changes.firePropertyChange("query", old, this.query);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		int old = this.type;
		this.type = type;
		changes.firePropertyChange("type", old, type);
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		String old = this.reference;
		this.reference = reference;
		changes.firePropertyChange("reference", old, reference);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		int old = this.level;
		this.level = level;
		changes.firePropertyChange("level", old, level);
	}

	/** The children are listed while the level goes below the scope. */
	public boolean isIncludeChildren() {
		// Level 0 or below means only the scope itself; level 1 or more includes children.
		return level > 0;
	}

	/** No element is hidden by id. */
	public String[] getFilterKeys() {
		return new String[0];
	}

	/** The column addresses in their shown order: the diagram's columns take that order. */
	public void setColumnIds(String[] ids) {
		setTypeOrder(ids);
	}

	/** The ids of the listed elements, as the view last listed them. */
	public void setElementIds(String[] ids) {
		elementIds = ids == null ? new String[0] : ids.clone();
	}

	/** The diagram's model element (when it has one) may be changed. */
	public boolean isEditable() {
		ModelElement2 owner = grid.getOwnerElement();
		// A diagram with no owner element is always editable.
		return owner == null || owner.canModify();
	}

	/** The program is not locked or read-only. */
	public boolean isWritable() {
		return !AppContext.getInstance().isReadOnly() && !AppContext.getInstance().isLocked();
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changes.addPropertyChangeListener(listener);
		// Registered in both places so the listener hears view values and diagram changes alike;
		// removal must undo both.
		grid.addPropertyListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changes.removePropertyChangeListener(listener);
		grid.removePropertyListener(listener);
	}
}
