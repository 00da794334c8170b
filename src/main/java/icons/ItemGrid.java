/*
 * Swing component that lays out result cells from left to right, wraps them into rows by width,
 * and moves the selection among them. The constructor resolves each search result to a project:
 * local when it has no project name, otherwise through the registry references. Results that
 * resolve to nothing are dropped. One layout routine serves both real placement and height
 * measurement by taking a ComponentPlacer. Arrow, Home and End keys move the selection by cell
 * positions and hand off to neighbouring PaletteSections at the edges, while mouse events from the
 * cells select, open on double click or show a popup.
 */
package icons;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * @see PaletteSection
 */
class ItemGrid extends JComponent implements MouseListener
{

	@Override
	public Dimension getPreferredSize() 
	{
		Dimension size;
		if (isPreferredSizeSet()) {
			
			size = super.getPreferredSize();
		} else {
			
			// run the layout without moving the cells, only to measure the height
			HeightMeasurer2 measurer = new HeightMeasurer2();
			// The height depends on the current width, and the width returned is simply the
			// current width, so callers such as PaletteSection set the width before asking.
			layoutCells(measurer);
			size = new Dimension(getWidth(), measurer.getMaxBottom());
		}
		return size;
	}

	/**
	 * Returns true and consumes the event for the six navigation keys, even when no move happens
	 * at an edge; all other keys are left untouched.
	 */
	public boolean handleKey(KeyEvent ke, int keyCode, ItemCell selected) 
	{
		boolean consumed = false;
		
		if (keyCode == KeyEvent.VK_LEFT) {
			
			consumed = true;
			int x = indexOf(selected);
			// An index of 0, or -1 for a cell not in this grid, both go to the previous section.
			if (x > 0) {
				
				selectCell(items[x - 1]);
			}
			else
			{
				PaletteSection previousSection = section.getPrevious();
				if (previousSection != null)
				{
					previousSection.focusLast();
				}
			}
		}
		else
		if (keyCode == KeyEvent.VK_RIGHT) {
			
			consumed = true;
			int x = indexOf(selected);
			// The last cell, or a cell not in this grid (-1), passes focus to the next section.
			if (x >= 0 && x < items.length - 1) {
				
				selectCell(items[x + 1]);
			}
			else
			{
				PaletteSection nextSection = section.getNext();
				if (nextSection != null)
				{
					nextSection.focusFirst();
				}
			}
		}
		else
		if (keyCode == KeyEvent.VK_HOME) {
			
			consumed = true; 
			selectFirst();
		}
		else
		if (keyCode == KeyEvent.VK_END) {
			
			consumed = true; 
			selectLast();
		}
		else
		if (keyCode == KeyEvent.VK_UP) {
			
			consumed = true; 
			// moveUpFrom fails on the top row, and the column is passed on so that the previous
			// section can pick the same column in its bottom row.
			if ( !moveUpFrom(selected)) {
			
				// we got to the top row of the expanded grid
				PaletteSection previousSection = section.getPrevious();
				if (previousSection != null)
				{
					previousSection.focusUp(columnOf(selected));
				}
			}
		}
		else
		if (keyCode == KeyEvent.VK_DOWN) {
			
			consumed = true; 
			// Fails on the bottom row; the next section then selects the same column in its top
			// row.
			if ( ! moveDownFrom(selected)) {
				
				// we got to the bottom row of the expanded grid
				PaletteSection nextSection = section.getNext();
				if (nextSection != null)
				{
					nextSection.focusDown(columnOf(selected));
				}
			}
		}
		if (consumed)
		{
			ke.consume();
		}
		return consumed;
	}

	private void selectCell(ItemCell cell)
	{
		section.getSelectionHandler().selectCellAndFocus(cell, true, true);	
	}
	
	/**
	 * Column of the cell within its row
	 * @param selected
	 * @return column, -1 if the cell is not in this grid
	 */
	private int columnOf(ItemCell selected) 
	{
		// Counts the earlier cells that share the selected cell's y, relying on items being in
		// layout order so that a row is a contiguous run; for example, the third cell of a row
		// gives 2.
		int column = -1;
		if (selected != null) {
			
			int x = indexOf(selected);
			if (x >= 0) {
				
				column = 0;
				if (x > 0) {
					
					int y = selected.getY();
					boolean isLine = true;
					for (int index = x - 1; isLine && index >= 0; index--) {
						
						if (items[index].getY() == y) {
							
							column++;
						}
						else
						{
							isLine = false;
						}
					}
				}
			}
		}
		return column;
	}

	/**
	 * Scans backwards: the first smaller y marks the row above, and within that row it skips cells
	 * right of the selected x and takes the first at or left of it. For example, selected at x=50
	 * with the row above at 0,40,80 picks 40. Returns false on the first cell or the top row.
	 */
	private boolean moveUpFrom(ItemCell selected) 
	{
		boolean done = false;
		
		int x = indexOf(selected);
		if (x > 0) {
			
			boolean isFirst = false;
			boolean more = true;

			int px = selected.getX();
			int py = selected.getY();
			ItemCell cell = null;

			for (int index = x - 1; more && index >= 0; index--) 
			{
				ItemCell ic = items[index];
				
				// A second drop in y means the scan has left the row above, so it stops.
				if (ic.getY() < py)
				{
					if (isFirst)
					{
						more = false;
					}
					else
					{
						isFirst = true;
						py = ic.getY();
					}
				}
	
				if (more && isFirst)
				{
					if (ic.getX() > px)
					{
						continue; // ok far back on the right, keep going
					}
					else
					{
						more = false; // not so far back, i.e. found
						cell = ic;
					}
				}
			}
			
			if (cell != null) {

				selectCell(cell);
				done = true;
			}
		}
		return done;
	}	
	
	/**
	 * Scans forwards into the next row with a larger y, keeping the last cell not right of the
	 * selected x and stopping at the first cell past it or at a further row. For example, selected
	 * at x=50 with the next row at 0,40,80 picks 40, and a next row with only x=0 picks that cell.
	 * Returns false on the last row.
	 */
	private boolean moveDownFrom(ItemCell selected) 
	{
		boolean done = false;
		
		int x = indexOf(selected);
		if (x >= 0 && x < items.length - 1) {
			
			boolean isFirst = false;
			boolean more = true;

			int px = selected.getX();
			int py = selected.getY();
			ItemCell cell = null;

			for (int index = x + 1, n = items.length; more && index < n; index++) 
			{
				ItemCell ic = items[index];
				
				if (ic.getY() > py)
				{
					if (isFirst)
					{
						more = false;
					}
					else
					{
						isFirst = true;
						py = ic.getY();
					}
				}
	
				if (more && isFirst)
				{
					if (ic.getX() > px)
					{
						more = false; // past the column, stop
					}
					else
					{
						cell = ic;
					}
				}
			}
			
			if (cell != null)
			{
				selectCell(cell);
				done = true;
			}
		}
		return done;
	}

	/**
	 * Compares by identity and returns -1 for null, an empty grid, or a cell from elsewhere.
	 */
	private int indexOf(ItemCell selected) 
	{
		int x = -1;

		if (selected != null && items != null && items.length > 0) {
			
			for (int index = 0, n = items.length; x == -1 && index < n; index++)
			{
				if (selected == items[index]) {
					
					x = index;
				}
			}
		}
		return x;
	}

	/**
	 * Fired on each press with null as old value and the pressed cell as new value; because the
	 * two always differ, every press notifies listeners.
	 */
	public static final String SELECTED_ITEM_PROPERTY = "selectedItem";

	/**
	 * Cells in descriptor order, minus dropped results; layout and all row and column navigation
	 * depend on this order.
	 */
	private final ItemCell[] items;

	private final PaletteSection section;
	
	public ItemGrid(SearchResult[] descriptors, String title, Project modelContext, ExecutorService executor, PaletteSection section) 
	{
		this.section = section;
		
		setLayout(null);
			
		ArrayList<ItemCell> list = new ArrayList<>(descriptors.length);
		
		// Created lazily; it caches successfully resolved projects by name, so later results
		// naming the same project skip the registry scan.
		Map<String, Project> projectContextMap = null;
		for (SearchResult descriptor: descriptors) 
		{
			Project projectContext = null; 
			
			String projectName = descriptor.getProjectName();
			
			if (projectName != null && projectName.length() > 0) {
				
				if (projectContextMap != null) {
					
					projectContext = projectContextMap.get(projectName);
				}

				if (projectContext == null) {
					
					// ask current project registry for this context
					ProjectRegistry currentRegistry = modelContext.getRegistry(false);
					
					if (currentRegistry != null)
					{
						ProjectReference[] references = currentRegistry.getReferences();
						
						if (references != null && references.length > 0) {
							
							boolean found = false;
							int x = 0;
							// Stops at the first reference whose name matches.
							for (int n = references.length; ! found && x < n; x++) 
							{
								ProjectReference reference = references[x];
								if (projectName.equals(reference.getName())) {
									
									projectContext = reference.resolve(modelContext);
									found = true;
								}
							}
							// Names that resolve to null are not cached and are looked up again
							// for the next result.
							if (projectContext != null) {
								projectContextMap = putReferenceToMap(projectName, projectContext, projectContextMap);
							}
						} // else description has project name that does not match any reference, ignore it!
					}
				}

			} else {
				
				// elements with no project name are always local
				projectContext = modelContext;
			}
			// Results with no resolved project get no cell.
			if (projectContext != null)
			{
				ItemCell cell = new ItemCell(descriptor, title, projectContext, executor, this.section);
				list.add(cell);
				// The grid listens on every cell, so clicks reach its mouse handlers with the cell
				// as the event source.
				cell.addMouseListener(this);
			}
		}
		
		items = list.toArray(new ItemCell[list.size()]);

		// The child component order is the reverse of items; layout and navigation use items, not
		// the child order.
		for (int index = items.length - 1; index >= 0; index--) {
			
			add(items[index]);
		}
	}
	
	/**
	 * Creates the map on first use and returns it, so the caller must keep the returned reference.
	 */
	private static Map<String, Project> putReferenceToMap(String projectName, 
			Project projectContext, Map<String, Project> map)
	{
		if (map == null) {
			
			map = new HashMap<>(20);
		}
		map.put(projectName, projectContext);
		return map;
	}

	@Override
	public void doLayout() 
	{
		// Same routine as the measurement, but this pass applies the computed bounds.
		layoutCells(new GridBoundsPlacer(this));
	}

	private void layoutCells(ComponentPlacer placer) 
	{
		// An empty grid places nothing, so the measurer reports a height of 0.
		if (items != null && items.length > 0) {
			
			int w = getWidth();
			getHeight();
			
			int y = 0;
			int x = 0;

			int maxBottom = 0;

			for (ItemCell cell: items) {

				Dimension dim = cell.getPreferredSize();
				// Wraps when a cell would overflow the width, but never for the first cell of a
				// row, so a cell wider than the grid still gets a row of its own. For example,
				// width 100 with 40-wide cells gives two per row, and the third starts at x=0.
				if (x > 0 && x + dim.width > w) {
					
					// wrap to the next row
					x = 0;
					// The next row starts below the tallest cell of the finished row.
					y = maxBottom;
					maxBottom = 0;
				}
				
				placer.place(cell, x, y, dim.width, dim.height);
				
				// bottom of the current row
				int cb = y + dim.height;
				if (cb > maxBottom) {
					
					maxBottom = cb;
				}

				x += dim.width;
			}
		}
	}
	
	@Override
	public void mouseClicked(MouseEvent me) 
	{
		// A left double click opens the cell; selection itself already happened in mousePressed.
		if (SwingUtilities.isLeftMouseButton(me)) {
			
			if (me.getClickCount() == 2) {
				
				Object sourceObject = me.getSource();
				if (sourceObject instanceof ItemCell) {
					
					((ItemCell)sourceObject).openItem();
				}
			}
		}
	}

	@Override
	public void mousePressed(MouseEvent me) 
	{
		selectFromEvent(me);

		// The popup trigger is checked on both press and release, because platforms raise it on
		// different ones.
		if (me.isPopupTrigger())
		{
			showPopupFromEvent(me);
		}
	}

	private void selectFromEvent(MouseEvent me)
	{
		// Mark selected cell and particular line as selected
		Object sourceObject = me.getSource();
		if (sourceObject instanceof ItemCell) {
			
			ItemCell cell = (ItemCell)sourceObject;
			cell.requestFocus();
			
			// fire selected event
			firePropertyChange(SELECTED_ITEM_PROPERTY, null, cell);
		}
	}

	@Override
	public void mouseReleased(MouseEvent me) 
	{
		if (me.isPopupTrigger()) {
			
			selectFromEvent(me);
			showPopupFromEvent(me);
		}
	}

	private void showPopupFromEvent(MouseEvent me)
	{
		Object sourceObject = me.getSource();
		if (sourceObject instanceof ItemCell) {
			
			((ItemCell)sourceObject).openOnClick(me);
		}
	}

	@Override
	public void mouseEntered(MouseEvent me) 
	{
		// NOP
	}

	@Override
	public void mouseExited(MouseEvent me) 
	{
		// NOP
	}

	public void selectLast()
	{
		if (items != null && items.length > 0) {
			
			selectCell(items[items.length - 1]);
		}
	}

	public void selectFirst()
	{
		if (items != null && items.length > 0) {
			
			selectCell(items[0]);
		}
	}

	/**
	 * Walks the first row (cells sharing the first cell's y) and selects the cell at column x, or
	 * the row's last cell when the row is shorter or x is negative; for example, x=5 on a
	 * three-cell row selects the third cell.
	 */
	public void selectFromTopRow(int x)
	{
		if (items != null && items.length > 0) {
			
			boolean more = true;

			ItemCell lastCell = null;
			int cy = Integer.MIN_VALUE;
			int cx = 0;

			for (int index = 0, n = items.length; more && index < n; index++) 
			{
				ItemCell ic = items[index];

				if (cy == Integer.MIN_VALUE) {

					cy = ic.getY();
				} else if (cy != ic.getY()) 
				{
					more = false;
				} 

				if (more) 
				{
					lastCell = ic;

					if (cx == x) 
					{
						more = false;
					} 
					else 
					{
						cx++;
					}
				}
			}
			if (lastCell != null) {
				
				selectCell(lastCell);
			}
		}
	}

	/**
	 * Selects the cell at the given column of the bottom row,
	 * or the last cell of that row if the row is shorter
	 * @param x column
	 */
	public void selectFromBottomRow(int x)
	{
		if (items != null && items.length > 0) {
			
			boolean more = true;
			
			int cy = Integer.MIN_VALUE;
			ArrayList<ItemCell> list = new ArrayList<ItemCell>(20);
			
			// ---------------------------------------------------------------
			// collect bottom row of cells
			// ---------------------------------------------------------------

			for (int index = items.length - 1; more && index >= 0; index--) 
			{
				ItemCell ic = items[index];

				// The first cell seen from the end fixes the bottom row's y.
				if (cy == Integer.MIN_VALUE) {

					cy = ic.getY();
				} 
				else if (cy != ic.getY()) {
					
					more = false;
				} 

				if (more)
				{
					// insert to the beginning
					list.add(0, ic); 
				}
			}

			if ( ! list.isEmpty())
			{
				// Clamps to the end of the row; for example, x=4 on a two-cell row selects index
				// 1.
				if (x > list.size() - 1) {
					
					x = list.size() - 1;
				}
				selectCell(list.get(x));
			}
		}
	}
}
