package icons;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.concurrent.ExecutorService;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Expandable section of results:
 * header line, e.g. "Elements (11)"
 * body: the results laid out in a grid
 * 
 * @see ItemGrid
 */
class PaletteSection extends JComponent implements MouseListener 
{
	/**
	 * @return the selectionHandler
	 */
	public ItemListPanel getSelectionHandler() 
	{
		return selectionHandler;
	}

	/**
	 * @return the grid holding the section's cells
	 */
	public ItemGrid getItemGrid() 
	{
		return itemGrid;
	}
	
	/**
	 * Previous section, receives the focus when moving before the first cell of the item grid
	 */
	private PaletteSection previous = null;

	/**
	 * Next section, receives the focus when moving past the last cell of the item grid
	 */
	private PaletteSection next = null;
	
	/**
	 * Setter for the previous section
	 * @param previous
	 * @see PaletteSection.previous
	 */
	public void setPrevious(PaletteSection previous) 
	{
		this.previous = previous;
	}

	/**
	 * Setter for the next section
	 * @param next
	 * @see PaletteSection.next
	 */
	public void setNext(PaletteSection next) 
	{
		this.next = next;
	}
	
	/**
	 * Getter for the previous section
	 * @return previous section
	 * @see PaletteSection.previous
	 */
	public PaletteSection getPrevious() 
	{
		return previous;
	}

	/**
	 * Getter for the next section
	 * @return next section
	 * @see PaletteSection.next
	 */
	public PaletteSection getNext() 
	{
		return next;
	}
	
	/**
	 * Passes a navigation key press on to the item grid
	 * @param ke - the key event
	 * @param keyCode - the key code
	 * @param selected - the selected cell
	 * @return whether the key was consumed
	 */
	public boolean handleKey(KeyEvent ke, int keyCode, ItemCell selected) 
	{
		return itemGrid.handleKey(ke, keyCode, selected);
	}

	private ItemGrid itemGrid = null;

	private final SearchResult[] descriptors;
	private final String title;
	private final Project modelContext;
	private final ExecutorService executor;
	private final ExpandableRow header;
	private final ItemListPanel selectionHandler;
	
	static final String STRUCTURES_LABEL = "Structures ({0})";
	static final String DIAGRAMS_LABEL = "Diagrams ({0})";
	static final String ELEMENTS_LABEL = "Elements ({0})";
	
	public PaletteSection(ResultKind kind, SearchResult[] descriptors, String title, 
			Project modelContext, ExecutorService executor, ItemListPanel selectionHandler) 
	{
		this.descriptors = descriptors;
		this.title = title;
		this.modelContext = modelContext;
		this.executor = executor;
		this.selectionHandler = selectionHandler;
		
		// Children get their bounds only in doLayout; no layout manager is used.
		setLayout(null);

		header = new ExpandableRow();
		add(header);
		header.getLabel().setText(buildTitle(kind, this.descriptors));
		header.addMouseListener(this);
		
		// The grid is built here and starts visible, so every new section is expanded.
		itemGrid = createItemGrid();
		add(itemGrid);
	}

	/**
	 * A collapsed section hands the request to the previous one, so focus skips collapsed sections
	 * until an expanded one or the first section. x is a column index.
	 */
	public void focusUp(int x) 
	{
		if (isExpanded())
		{
			itemGrid.selectFromBottomRow(x);
		}
		else if (previous != null)
		{
			previous.focusUp(x); // the up arrow key stroke is passed to the previous section
		}
	}

	public void focusDown(int x) 
	{
		if (isExpanded())
		{
			itemGrid.selectFromTopRow(x);
		}
		else if (next != null)
		{
			next.focusDown(x);
		}
	}

	/**
	 * Same walk as focusUp: collapsed sections pass the request backwards.
	 */
	public void focusLast() 
	{
		if (isExpanded())
		{
			itemGrid.selectLast();
		}
		else if (previous != null)
		{
			previous.focusLast();
		}
	}

	public boolean isExpanded()
	{
		return itemGrid != null && itemGrid.isVisible(); 
	}

	public void focusFirst() 
	{
		if (isExpanded())
		{
			itemGrid.selectFirst();
		}
		else if (next != null)
		{
			next.focusFirst();
		}
	}

	/**
	 * Fills {0} with the array length, e.g. 11 results give "Elements (11)". Any other kind gives
	 * a null title.
	 */
	private static String buildTitle(ResultKind kind, SearchResult[] history)
	{
		String title = null;
		String count = String.valueOf(history.length);
		if (kind == ResultKind.STRUCTURE) {
			
			title = Messages.getInstance().translate(STRUCTURES_LABEL, count);
		} else if (kind == ResultKind.DIAGRAM) {
			
			title = Messages.getInstance().translate(DIAGRAMS_LABEL, count);
		} else if (kind == ResultKind.ELEMENT) {
			
			title = Messages.getInstance().translate(ELEMENTS_LABEL, count);
		}
		return title;
	}

	private ItemGrid createItemGrid() 
	{
		return new ItemGrid(descriptors, title, modelContext, executor, this);
	}

	@Override
	public Dimension getPreferredSize() 
	{
		Dimension size;
		if (isPreferredSizeSet()) {
			
			size = super.getPreferredSize();
		} else {
			
			int w = 0;
			int h = 0;
			
			Dimension hd = header.getPreferredSize();
			if (hd.width > w) {
				
				w = hd.width;
			}
			h += hd.height;
			
			if (isExpanded() ) {
				
				// The grid's preferred height depends on its width because cells wrap, so the
				// width must be set before measuring.
				itemGrid.setSize(getWidth(), 0);
				Dimension txtd = itemGrid.getPreferredSize();
				if (txtd.width > w) {
					
					w = txtd.width;
				}
				h += txtd.height;
			}
			size =  new Dimension(w, h);
		}
		return size;
	}
	
	private static final int RESERVED_WIDTH = 245;
	
	@Override
	public void doLayout() 
	{
		int w = getWidth();
		getHeight();
		
		Dimension hd = header.getPreferredSize();
		// The header is narrower than the section by RESERVED_WIDTH. The grid below gets the full
		// width.
		header.setBounds(0, 0, w - RESERVED_WIDTH, hd.height);
		
		if (isExpanded()) {
			
			itemGrid.setSize(w, 0);
			Dimension txtPrefSize = itemGrid.getPreferredSize();
			// The grid sits directly under the header.
			itemGrid.setBounds(0, header.getY() + header.getHeight(), txtPrefSize.width, txtPrefSize.height);
		}
		
	}

	private void toggleExpanded() 
	{
		if (itemGrid == null) {
			
			itemGrid = createItemGrid();
		}
		else
		{
			itemGrid.setVisible( ! itemGrid.isVisible()); // toggle expanded/collapsed 
		}
		// The header's expanded state always follows the grid's visibility.
		header.setExpanded(itemGrid.isVisible());
		
		// invalidate marks this section and its ancestors, so validate redoes the layout with the
		// new height.
		invalidate();
		validate();
		repaint();
	}

	/**
	 * A single left click on the header toggles the section
	 */
	@Override
	public void mouseClicked(MouseEvent me) 
	{
		if (SwingUtilities.isLeftMouseButton(me)) {
			
			// The second event of a double click has a count of 2, so a double click toggles only
			// once.
			if (me.getClickCount() == 1) {
				
				toggleExpanded();
			}
		}
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		// NOP
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		// NOP
	}

	@Override
	public void mouseEntered(MouseEvent e) 
	{
		// NOP
	}

	@Override
	public void mouseExited(MouseEvent e) 
	{
		// NOP
	}
}
