/*
 * The view listens to its node for structure events and full changes, then rebuilds its column and
 * row lists from the node's iterators, lays itself out again and repaints. It also registers a
 * TableLayoutEdit, so undo and redo trigger the same rebuild. setModel attaches to a node and
 * calls release to detach from the previous one. Layout gives widths to unsized columns and places
 * the header, painting adds the type's highlight and grid, and the mouse opens a menu for adding
 * and removing rows and columns. Edits to column titles are recorded as one undo step that swaps
 * titles.
 */
package icons;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The view of a table node (see TableModel) on a canvas: an optional header with the column
 * titles, then the rows. The view keeps one TableColumn per column and one TableRow per row of
 * the node, made by createColumn and createRow from the node's own column and row objects, and
 * rebuilds them when the node changes. Subclasses say how the node's rows and columns are read,
 * added and removed.
 */
public abstract class TableView extends ShapeView implements StyledView {
	/** Node events that add or remove a row or column (their new value is the row or column). */
	private static final String[] STRUCTURE_EVENTS = {"addedColumn", "removedColumn", "addedRow", "removedRow"};

	/** The header, or null for a table without one. */
	protected TableHeader header;

	/**
	 * Refilled by reload; getColumns and getRows return these same lists, so callers see later
	 * rebuilds.
	 */
	private final ArrayList columns = new ArrayList();
	/**
	 * The node's column objects, index for index with columns, so a column's position in the view
	 * gives back the object that removeColumn needs.
	 */
	private final ArrayList columnKeys = new ArrayList();
	/**
	 * Each row keeps the node's row object as its key, which is what removeRow receives.
	 */
	private final ArrayList rows = new ArrayList();

	/**
	 * Passes every change that carries a value on to valueChanged; a change arriving while the
	 * view has no node is ignored.
	 */
	private final PropertyChangeListener valueListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			ComponentNode model = getModel();
			if (model != null) {
				valueChanged(model, evt.getPropertyName(), evt.getNewValue());
			}
		}
	};

	protected TableView(Canvas canvas, TableType type) {
		super(canvas, type);
		// No layout manager is used, because doLayout places the header itself.
		setLayout(null);
		header = createHeader();
		if (header != null) {
			add(header);
		}
	}

	/** Makes the header of the view, or null for a table without one. */
	protected abstract TableHeader createHeader();

	public TableHeader getHeader() {
		return header;
	}

	public TableType getTableType() {
		return (TableType) getType();
	}

	/** The columns (TableColumn), in order. */
	public ArrayList getColumns() {
		return columns;
	}

	/** The rows (TableRow), in order. */
	public ArrayList getRows() {
		return rows;
	}

	/** The column of the node for the column object (e.g. its key). */
	public abstract TableColumn createColumn(Object column);

	/** The row of the view for the node's row object. */
	public abstract TableRow createRow(Object row);

	protected abstract Iterator columnIterator(TableModel model);

	protected abstract Iterator rowIterator(TableModel model);

	/** Adds a column to the node; returns the node's new column object. */
	public abstract Object addColumn(TableModel model);

	public abstract void removeColumn(TableModel model, Object column);

	/** Adds a row to the node; returns the node's new row object. */
	public abstract Object addRow(TableModel model);

	public abstract void removeRow(TableModel model, Object row);

	/** Gives a new node (one without columns) its first columns. */
	protected abstract void initColumns(TableModel model);

	/** Whether the type's grid is painted over the rows. */
	protected boolean hasGrid() {
		return false;
	}

	/** Whether the dashed guide for a new row is shown under the last row: while it can be edited. */
	public boolean showsNewRowLine() {
		return isEditable();
	}

	/** Whether titles and cells can be edited in place. */
	public boolean canEditText() {
		return isEditable();
	}

	private TableModel getTableModel() {
		ComponentNode model = getModel();
		return model instanceof TableModel ? (TableModel) model : null;
	}

	@Override
	public void setModel(ComponentNode model) {
		// Setting the same node again returns early, so its listeners are not added twice.
		if (model == getModel()) {
			return;
		}
		// Detaches from the old node before super replaces it, because release reads getModel.
		release();
		super.setModel(model);
		if (model != null) {
			model.addPropertyChangeListener(valueListener);
			UndoManager undoManager = UndoManager.getCurrent();
			if (undoManager != null) {
				// Equal to any other edit for this view, so release can remove it with a new
				// instance.
				undoManager.addListener(new TableLayoutEdit(this));
			}
			TableModel table = getTableModel();
			// A node without columns gets its first ones before the first reload, so that reload
			// already sees them.
			if (table != null && !columnIterator(table).hasNext()) {
				initColumns(table);
			}
			modelAttached();
		}
		else {
			// With no node, reload only clears the lists, which leaves an empty view.
			reload();
			repaint();
		}
	}

	/** Called once a node is shown: the rows and columns are read from it. */
	protected void modelAttached() {
		reload();
		doLayout();
		repaint();
	}

	/** Called when rows or columns of the node were added or removed. */
	public void modelUpdated() {
		reload();
		doLayout();
		repaint();
	}

	/** Re-reads the columns and rows of the node. */
	private void reload() {
		// Everything is cleared first, so a missing node or one that is not a table leaves all
		// three lists empty.
		columns.clear();
		columnKeys.clear();
		rows.clear();
		TableModel table = getTableModel();
		if (table == null) {
			return;
		}
		for (Iterator it = columnIterator(table); it.hasNext(); ) {
			Object key = it.next();
			columnKeys.add(key);
			// Each key and its column are added together, which keeps the indexes of both lists
			// aligned.
			columns.add(createColumn(key));
		}
		for (Iterator it = rowIterator(table); it.hasNext(); ) {
			rows.add(createRow(it.next()));
		}
	}

	@Override
	protected void modelChanged(String property) {
		if (getModel() != null) {
			propertyChanged(getModel(), property);
		}
		super.modelChanged(property);
	}

	/** A property of the node changed (null: all of them). */
	protected void propertyChanged(ComponentState state, String property) {
		if (property == null) {
			modelUpdated();
		}
	}

	/** The node reported a change with a value (e.g. the column it added). */
	protected void valueChanged(ComponentState state, String property, Object value) {
		// Only the four structure events cause a rebuild; any other property that carries a value
		// is ignored here.
		for (String event : STRUCTURE_EVENTS) {
			if (event.equals(property)) {
				modelUpdated();
				return;
			}
		}
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		// Compared before super.setBounds replaces the size that getWidth and getHeight report; a
		// move without a resize skips the relayout.
		boolean changed = width != getWidth() || height != getHeight();
		super.setBounds(x, y, width, height);
		if (changed) {
			layoutChanged(x, y, width, height);
		}
	}

	/** Called when the view's size changed. */
	protected void layoutChanged(int x, int y, float width, float height) {
		doLayout();
		repaint();
	}

	/**
	 * Places the header across the top, as high as it is at the view's zoom (0 when hidden). When
	 * a column has no width yet, the columns share the view's width equally.
	 */
	@Override
	public void doLayout() {
		boolean unsized = false;
		for (Object column : columns) {
			// A single column without a width makes all columns share the width, including columns
			// already sized.
			unsized |= ((TableColumn) column).getWidth() <= 0;
		}
		// Skipped for an empty column list, where unsized stays false, and for a view of width 0.
		if (unsized && getWidth() > 0) {
			// Works in unzoomed units and truncates: width 300 at zoom 1.5 with 4 columns gives
			// 300 / 1.5 / 4 = 50 per column.
			int share = (int) (getWidth() / getZoom() / columns.size());
			for (Object column : columns) {
				((TableColumn) column).setWidth(share);
			}
		}
		if (header != null) {
			// Rounded to whole pixels; a hidden header gets height 0.
			int height = header.isVisible() ? (int) Math.round(header.getHeaderHeight() * getZoom()) : 0;
			header.setBounds(0, 0, getWidth(), height);
			header.doLayout();
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (g instanceof Graphics2D) {
			// Paints on a copy, so the colour and stroke set by the type do not carry over to
			// later painting with the original graphics.
			Graphics2D g2 = (Graphics2D) g.create();
			try {
				getTableType().paintHighlight(g2, this, false);
				if (hasGrid()) {
					getTableType().paintGrid(g2, this);
				}
			}
			finally {
				// Disposed even when a painter throws.
				g2.dispose();
			}
		}
	}

	/** A right click opens the table's popup menu; a double click on the header edits a title. */
	public void handleMouseEvent(MouseEvent e) {
		// The popup trigger is checked first, so a trigger click never starts a title edit.
		if (e.isPopupTrigger()) {
			JPopupMenu menu = new JPopupMenu();
			fillPopupMenu(menu, e.getX(), e.getY());
			// An empty menu, as on a table that cannot be edited, is not shown.
			if (menu.getComponentCount() > 0) {
				menu.show(e.getComponent(), e.getX(), e.getY());
			}
		}
		else if (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 2 && header != null
				&& header.isVisible() && e.getY() < header.getHeight() && canEditText()) {
			// Only for a second click inside the visible header while titles can be edited.
			header.editColumnAt(e.getX(), e.getY());
		}
	}

	/** Adds the table's items (add a row or a column) to the popup menu for the point. */
	protected void fillPopupMenu(JPopupMenu menu, int x, int y) {
		// Read once, when the menu is built, so the items act on this node.
		final TableModel table = getTableModel();
		if (table == null || !isEditable()) {
			return;
		}
		Messages messages = Messages.getInstance();
		JMenuItem addRow = new JMenuItem(messages.get("Add Row"));
		addRow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addRow(table);
			}
		});
		menu.add(addRow);
		JMenuItem addColumn = new JMenuItem(messages.get("Add Column"));
		addColumn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addColumn(table);
			}
		});
		menu.add(addColumn);
		// The index at the point where the menu was opened, fixed when the menu is built.
		final int column = getColumnIndexAt(x);
		// The remove item is offered only when there are two or more columns, so this menu never
		// removes the last column.
		if (column >= 0 && columns.size() > 1) {
			JMenuItem removeColumn = new JMenuItem(messages.get("Remove Column"));
			removeColumn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The index is turned into the node's column object only when the item is
					// clicked, through the aligned key list.
					removeColumn(table, columnKeys.get(column));
				}
			});
			menu.add(removeColumn);
		}
		final int row = getRowIndexAt(y);
		// No remove item is offered when the click was on the header or below the last row.
		if (row >= 0) {
			JMenuItem removeRow = new JMenuItem(messages.get("Remove Row"));
			removeRow.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					removeRow(table, ((TableRow) rows.get(row)).getKey());
				}
			});
			menu.add(removeRow);
		}
	}

	/** The index of the column at x (view coordinates), or -1. */
	public int getColumnIndexAt(int x) {
		double left = 0;
		for (int i = 0; i < columns.size(); i++) {
			// Columns cover half-open ranges. Widths 40 and 60 at zoom 2 give column 0 for x in
			// [0, 80) and column 1 for [80, 200); x from 200 on, or a negative x, gives -1.
			double right = left + ((TableColumn) columns.get(i)).getWidth() * getZoom();
			if (x >= left && x < right) {
				return i;
			}
			left = right;
		}
		return -1;
	}

	/** The index of the row at y (view coordinates), or -1 (also on the header). */
	public int getRowIndexAt(int y) {
		// The search starts below a visible header, so a point on the header lies outside every
		// row.
		double top = header != null && header.isVisible() ? header.getHeaderHeight() * getZoom() : 0;
		for (int i = 0; i < rows.size(); i++) {
			// Row heights of 20 at zoom 1, below a header of 25, put y 25 to 44 in row 0 and y 45
			// in row 1.
			double bottom = top + ((TableRow) rows.get(i)).getHeight() * getZoom();
			if (y >= top && y < bottom) {
				return i;
			}
			top = bottom;
		}
		return -1;
	}

	/** Opens the title editor on the first column, starting with the number when one is given. */
	public void editFirstColumn(int preset) {
		if (header != null && !columns.isEmpty()) {
			// The preset is always passed, boxed, even when it is 0.
			header.editColumn((TableColumn) columns.get(0), Integer.valueOf(preset));
		}
	}

	/** Called when an inline title edit ended: the header shows the title again. */
	public void editingStopped() {
		if (header != null) {
			header.repaint();
		}
		Canvas canvas = getCanvas();
		if (canvas != null) {
			// Gives keyboard focus back to the canvas once the inline editor closes.
			canvas.requestFocusInWindow();
		}
	}

	/** Records the column titles as one undo step; called before the user changes a title. */
	public void saveUndoState() {
		ComponentNode model = getModel();
		// Nothing is recorded for a view without a node or for a table without columns.
		if (model == null || columns.isEmpty()) {
			return;
		}
		// All titles go into one change set, so one undo restores every title together, whichever
		// one was edited.
		ChangeSet changeSet = new ChangeSet();
		for (Object column : columns) {
			changeSet.add(new ColumnTitleUndo((TableColumn) column));
		}
		// Must run before the title changes, because each action keeps the title current when it
		// is made.
		model.submitCommand(changeSet);
	}

	/** Keeps a column title; applying it swaps the kept title with the current one. */
	private static final class ColumnTitleUndo extends UndoAction {
		private final TableColumn column;
		/**
		 * Not final, because each apply stores here the title it replaced.
		 */
		private String title;

		ColumnTitleUndo(TableColumn column) {
			super(column);
			this.column = column;
			this.title = column.getText();
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// Swapping lets one action serve both undo and redo. With "A" kept and the column
			// showing "B", apply shows "A" and keeps "B"; applying again shows "B".
			String kept = title;
			title = column.getText();
			column.setText(kept);
		}
	}

	/** The font of the titles and cells. */
	public Font getTextFont() {
		Font font = getFont();
		// The fallback when no font is set is a plain dialog font at 12 points.
		return font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 12);
	}

	/** The text font, or a dialog font of its style and size when the text font lacks glyphs of the text. */
	public Font getFontFor(String text) {
		Font font = getTextFont();
		// canDisplayUpTo returns -1 when the font can show every character, so a null text or a
		// fully displayable one keeps the text font.
		if (text == null || font.canDisplayUpTo(text) == -1) {
			return font;
		}
		// Keeps the style and size, so the substitute lines up with text in the usual font.
		return new Font(Font.DIALOG, font.getStyle(), font.getSize());
	}

	/** The shapes placed in the table (its child views, without the header). */
	public Collection getChildren() {
		Collection children = new ArrayList();
		for (Component child : getComponents()) {
			// The header is a child component too, so it is filtered out by identity.
			if (child != header) {
				children.add(child);
			}
		}
		return children;
	}

	/** The shapes placed in the table that keep their place in its cells (TableItem). */
	public ArrayList getAttachedItems() {
		ArrayList items = new ArrayList();
		for (Component child : getComponents()) {
			// Unlike getChildren, only TableItem children count here; other shapes are left out.
			if (child instanceof TableItem) {
				items.add(child);
			}
		}
		return items;
	}

	/** A shape placed in the table was clicked: the table shows the new selection and the canvas keeps the focus. */
	public void onShapeEvent(ShapeEvent evt) {
		repaint();
		Canvas canvas = getCanvas();
		if (canvas != null) {
			canvas.requestFocusInWindow();
		}
	}

	/** The bottom edge of the view in its parent. */
	public int getBottomY() {
		return getY() + getHeight();
	}

	/** Stops listening to the node; called before the view shows another node or is dropped. */
	protected void release() {
		ComponentNode model = getModel();
		if (model != null) {
			// Removes the node listener and the undo listener that setModel registered for this
			// node.
			model.removePropertyChangeListener(valueListener);
			UndoManager undoManager = UndoManager.getCurrent();
			if (undoManager != null) {
				// Removal relies on TableLayoutEdit equality, since no reference to the instance
				// that was added is kept.
				undoManager.removeListener(new TableLayoutEdit(this));
			}
		}
	}
}
