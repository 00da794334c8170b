package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * StoryBoard is a composite layout for UserStoryCard2.
 * It is the underlying container for a story map.
 */
public class StoryBoard extends JLayeredPane {
	
	private ItemSelectionListener selectionListener = null;
	
	/**
	 * @param selectionListener the selectionListener to set
	 */
	public void setSelectionListener(ItemSelectionListener selectionListener) {
		this.selectionListener = selectionListener;
	}
	

	ItemActionListener changeListener = null;
	
	/**
	 * @param changeListener the changeListener to set
	 */
	public void setChangeListener(ItemActionListener changeListener) {
		this.changeListener = changeListener;
	}


	private MetaModelElement filter = null;
	
	/**
	 * @return the filter
	 */
	public MetaModelElement getFilter() {
		return filter;
	}

	/**
	 * @param filter the filter to set
	 */
	public void setFilter(MetaModelElement filter) {
		this.filter = filter;
	}

	static final String NEWLINE = "\n";
	
	/**
	 * Name for the property that returns a currently selected story.
	 * The property is fired when the selection changes.
	 */
	public static final String SELECTED_STORY_COMPONENT_PROPERTY = "selectedStoryComponent";
	
	/**
	 * Selected component.
	 */
	UserStoryCard2 selectedComponent = null;

	/**
	 * Story Map this canvas is attached to.
	 */
	private UseCase storyMap;

	/**
	 * Currently loaded components.
	 */
	EditableTextNote[] items;
	
	private Rectangle2D bounds = new Rectangle2D.Float();
	/**
	 * Placeholder shown while the canvas holds no story cards.
	 */
	PlaceholderNote placeholder;

	/**
	 * Button with a popup menu.
	 */
	final AddButton addButton;
	
	private final ElementContext projectContext;

	private int rowHeight = 100;
	
	static final int REPAINT_MARGIN = 15;
	
	private static final int SHADOW_OFFSET = 5;
	private static final int SELECTION_WIDTH = 3;
	
	public static final Color BACKGROUND_COLOR = new Color(216, 216, 216);

	private OutlinePainter editorHolder = new OutlinePainter();
	
	private final MouseMotionListener mouseMotionHandler;
	private static final String CANCEL_ACTION_KEY = "CancelAction";

	/**
	 * True if story composition is editable.
	 */
	private boolean editable = false;

	private final TagFactory tagFactory;

	private TagFilter tagFilter;

	public static final int DEFAULT_GAP_X = 20;
	public static final int DEFAULT_GAP_Y = 20;
	
	private static final int DEFAULT_PADDING = 20;

	int rowCount = 0;

	int columnCount = 0;

	private boolean compact = false;

	private static final int NO_INDEX = -2;

	private boolean defaultVisible = false;
	
	private boolean hideConfirmedCompleted = false;
	
	private int confirmedCount = 0;
	
	private int completedCount = 0;
	
	private static final String CONFIRMED_COUNT_FORMAT = "{0} confirmed user stories";
	
	private static final String COMPLETED_COUNT_FORMAT = "{0} completed user stories";
	
	private SummaryLabel summaryLabel = null;

	private static final String HIDE_CONFIRMED_PROPERTY = "HideConfirmedCompletedUserStories";

	private boolean sorted = false;

	private final MouseListener mouseHandler;

	private int dropIndex = -1;

	private final MarkerIcon dropIndicator;

	private EditorCallbacks actionHandler = null;

	private MenuContributor menuExtender = null;

	private boolean dragEnabled = false;

	private boolean selectable = false;

	private static final int SHADOW_INSET = 5;

	private boolean suppressNotify = false;

	private boolean locked = false;

	boolean horizontalLayout = false;

	BoardHintLabel hintLabel = null;

	/**
	 * Editor collection holder.
	 */
	private NoteHost group = null;

	boolean deletable = true;

	private boolean placeholderDisabled = false;

	/**
	 * @return the placeholder
	 */
	public PlaceholderNote getPlaceholder() {
		return placeholder;
	}

	// return background color for selection
	static Color getTableSelectionBackground() {
		return UIManager.getColor("Table.selectionBackground");
	}

	// return foreground color for selection
	static Color getTableSelectionForeground() {
		return UIManager.getColor("Table.selectionForeground");
	}

	static Color getTableForeground() {
		return UIManager.getColor("Table.foreground");
	}

	static Border createGrayLineBorder() {
		return BorderFactory.createLineBorder(new Color(172,172,172));
	}
	@Override
	protected void paintComponent(Graphics g) {
		if (g instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) g;
			// The original paint is restored in finally, so later painting keeps its own paint.
			Paint p = g2.getPaint();
			try {
				g2.setPaint(getBackground());
				bounds.setFrame(0,0, getWidth(), getHeight());
				g2.fill(bounds);
			}
			finally {
				g2.setPaint(p);
			}
		}
	}

	/**
	 * @return the current rowHeight
	 */
	public int getRowHeight() {
		return rowHeight;
	}

	/**
	 * @param rowHeight the rowHeight to set
	 */
	public void setRowHeight(int rowHeight) {
		this.rowHeight = rowHeight;
	}

	public Container getHostContainer() {
		Container c = null;
		// The group's container is used when one exists, and this board otherwise.
		if (group != null) {
			c = group.getContainer();
		}
		if (c == null) {
			c = this;
		}
		return c;
	}

	/** Same as setSelectedComponent. */
	public void select(UserStoryCard2 cmp) {
		setSelectedComponent(cmp);
	}

	/**
	 * Set the selected editor component.
	 * @param cmp component to select; null will deselect the current selection.
	 */
	public void setSelectedComponent(UserStoryCard2 cmp) {
		if (selectedComponent != cmp) {
			UserStoryCard2 oldSelection = selectedComponent;
			
			boolean editInProgress = false;
			if (selectedComponent != null) {
				final DescriptionView editor = selectedComponent.getTitleEditor();
				// The editing state of the old card's title is captured before it collapses, so it
				// can carry over to the new selection.
				editInProgress = editor.isEditing() || editor.isPendingEdit();
				selectedComponent.setExpanded(false);
				repaintComponent(selectedComponent);
			}
			this.selectedComponent = cmp;
			if (selectedComponent != null) {
				selectedComponent.setExpanded(true);
				selectedComponent.requestFocus();
				repaintComponent(selectedComponent);
				// if title is currently edited
				// transfer the edit state when editor changes
				if (editInProgress) {
					selectedComponent.getTitleEditor().startEditing();
				}
			}
			
			firePropertyChange(SELECTED_STORY_COMPONENT_PROPERTY, oldSelection, this.selectedComponent);
			invalidate();
			validate();
			
			if (selectedComponent != null) {
				CaseStoryNavigator.openCaseStory(
						new CaseStoryRef(selectedComponent.getStory(), selectedComponent));
			}
			else {
				CaseStoryNavigator.openCaseStory(null);
			}
		}
		// The group is told about the selection even when it did not change.
		if (group != null) {
			group.selectNote(cmp);
		}
	}
	
	public void selectStory(UserStory story) {

		if (story != null) {
			UserStoryCard2 cmp = findComponent(story);
			if (cmp != null) {
				cmp.refreshContent();
			}
		}
		CaseStoryNavigator.openCaseStory(getSelectionEvent());
	}
	
	public CaseStoryRef getSelectionEvent() {
		CaseStoryRef event = null;
		if (selectedComponent != null) {
			event = new CaseStoryRef(selectedComponent.getStory(), selectedComponent);
		}
		return event;
	}
	/**
	 * Repaint editor bounds.
	 * @param cmp
	 */
	void repaintComponent(UserStoryCard2 cmp) {
		// The margin of 15 on each side covers painting that reaches outside the card's own
		// bounds.
		repaint(cmp.getX() - REPAINT_MARGIN, cmp.getY() - REPAINT_MARGIN, 
				cmp.getWidth() + REPAINT_MARGIN * 2 , cmp.getHeight()  + REPAINT_MARGIN * 2);
	}
	
	/**
	 * @return the addButton
	 */
	public AddButton getAddButton() {
		return addButton;
	}

	/**
	 * @return the outline painter.
	 */
	public OutlinePainter getOutlinePainter() {
		return editorHolder;
	}

	@Override
	protected void paintChildren(Graphics g) {
		if (g instanceof Graphics2D) {
			final Graphics2D g2 = (Graphics2D) g;
			// The loop walks children from the highest index down to 0, so index 0 (the topmost
			// child in a JLayeredPane) is painted last and appears on top. The transform is
			// restored after each child so translations do not accumulate.
			for (int i = getComponentCount()-1; i >= 0; i--) {
				Component cmp = getComponent(i);

				AffineTransform oldAt = g2.getTransform();
				try {
					g2.translate(cmp.getX(), cmp.getY());
					boolean painted = false;
					if (cmp instanceof UserStoryCard2) {
						UserStoryCard2 storyCard = (UserStoryCard2) cmp;
						// Open cards are drawn through the shared editor holder with a shadow
						// instead of their own paint. The holder is reset to null right away so it
						// never keeps a card between paints.
						if (storyCard.isOpen()) {
							editorHolder.setEditor(storyCard);
							editorHolder.paintEditor(g2, SHADOW_OFFSET);
							editorHolder.setEditor(null);
							painted = true;
						}
					}
					
					if (!painted) {
						cmp.paint(g2);
					}
				}
				finally {
					g2.setTransform(oldAt);
				}
			}
		}
	}

	
	/**
	 * Insert a component at the given index
	 */
	public UserStoryCard2 insertComponent(UserStoryCard2 cmp, int index) {
		// The index is clamped to 0..items.length. For example, with 3 items an index of 7 appends
		// at 3.
		if (index < 0) {
			index = 0;
		}
		else if (index > items.length) {
			index = items.length;
		}

		add(cmp);
		final int count = items.length;
		// The same splice used by addStory is repeated here. The new array is one longer, and the
		// card is placed at index while the tail shifts right.
		EditableTextNote[] dest = new EditableTextNote[count + 1];
		System.arraycopy(items, 0, dest, 0, index);
		dest[index] = cmp;
		System.arraycopy(items, index, dest, index + 1, count - index);
		items = dest;
		updatePlaceholder();
		revalidateParent();
		// Selecting the new card fires the selection property change and opens it in the
		// navigator.
		setSelectedComponent(cmp);
		
		addListeners(cmp);
		return cmp;
	}

	/**
	 * Return index of the item at the given point.
	 *    
	 * @param p
	 * @return
	 */
	public int indexAt(Point p) {
		// First take care of the typical grid case.
		int idx = gridIndexAt(p);
		if (idx < 0) {
			// Points outside any row fall back to the first index of the nearest row below. This
			// depends on rowCount and columnCount from the last layout.
			idx = rowAtY(p.y) * columnCount;
		}
		return idx;
	}

	/**
	 * Check if point falls on the editor grid. Return index of the item model
	 * if that is true. Otherwise return -1. Also if the index found falls on the
	 * missing last item of the last row is not there, return items count.
	 * 
	 * @param p point after layout
	 * @return index found or -1 if the point does not fit the grid layout
	 */
	private int gridIndexAt(Point p) {
		int idx = -1;
		final int row = rowContainingY(p.y);
		if (row >= 0) {
			final int col = columnAtX(p.x);
			idx = row * columnCount + col;
			final int count = items.length;
			// A point past the last card of the last row maps to the append position. For example,
			// 3 columns and 7 items, row 2 col 2 gives 8, which is clamped to 7.
			if (idx > count) {
				idx = count;
			}
		}
		return idx;
	}

	/**
	 * Return column of x coordinate.
	 * 
	 * @param x
	 * @return 0 if to the left of the first item, last if to the right of the
	 *         last item
	 */
	private int columnAtX(int x) {
		int i = 0;
		int col = -1;
		while (col == -1 && i < columnCount) {
			// Only the first row's items are compared, so items must hold at least columnCount
			// entries. A point right of every column yields columnCount.
			if (x <= items[i].getX()) {
				col = i;
			}
			else {
				i++;
			}
		}
		if (col == -1) {
			col = i;
		}
		return col;
	}

	/**
	 * Return row of y coordinate.
	 * 
	 * @param y
	 * @return 0 if above of the first item, rowCount if below the last row
	 *         items
	 */
	private int rowAtY(int y) {
		int i = 0;
		int row = -1;
		while (row == -1 && i < rowCount) {
			// items[i * columnCount] is the first card of row i. A point below every row yields
			// rowCount.
			if (y <= items[i * columnCount].getY()) {
				row = i;
			}
			else {
				i++;
			}
		}
		if (row == -1) {
			row = i;
		}
		return row;
	}

	/**
	 * Return index of the row that contains y coordinate among the given row
	 * coordinates.
	 * 
	 * @param y vertical coordinate of the point
	 * @return -1 if not found
	 */
	private int rowContainingY(int y) {
		int index = -1;
		for (int i = 0; i < rowCount; i++) {
			final EditableTextNote item = items[i*columnCount];
			// The loop does not stop at a match, so if rows overlap, the last matching row wins.
			if (y >= item.getY() && y < item.getY() + item.getHeight()) {
				index = i;
			}
		}
		return index;
	}


	/**
	 * Show context menu when the add button was clicked.
	 */
	final void showContextMenu() {
		final Container cmp = addButton.getParent();
		// The menu is offered only while the add button sits inside a card.
		if (cmp instanceof UserStoryCard2) {
			final UserStoryCard2 storyCard = (UserStoryCard2) cmp;

			final JPopupMenu menu = new JPopupMenu();
			Messages messages = Messages.getInstance();

			JMenuItem item;
			menu.add(item = new JMenuItem(messages.get("Open User Story"), MenuIcons.DEFAULT_ICON));
			item.addActionListener(new StoryActionListener(this, storyCard));			

			menu.add(item = new JMenuItem(messages.get("Show Link"), MenuIcons.DEFAULT_ICON));
			item.addActionListener(new NoteEditAction(this, storyCard));
			
			// A local menu extender replaces the default Delete entry.
			if ((isDeletable() || menuExtender != null) && storyCard.isEditable()) {
				
				// if local extender defined.
				if (menuExtender != null) {
					menuExtender.populateMenu(menu, storyCard);
				}
				else {
					menu.add(item = new JMenuItem(messages.get("Delete"), 
							IconLoader.loadIcon("icons/toolbar/Delete.png")));
					item.addActionListener(new CanvasRefreshAction(this, storyCard));
				}
			}

			// The menu is right-aligned with the button: x is the button width minus the menu
			// width, and it opens just below.
			menu.show(addButton, addButton.getWidth() 
					- menu.getPreferredSize().width, addButton.getHeight());
		}
	}
	
	/**
	 * Return editable state of the story composer.
	 * @return true if editable.
	 */
	public boolean isEditable() {
		return editable;
	}

	/**
	 * Set editable state of the story composer.
	 * @param editable the editable state to set.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * Create a canvas for user stories.
	 * @param tagFilter an optional tag filter
	 * @param tagFactory an optional tag group factory
	 */
	public StoryBoard(ElementContext projectContext, TagFactory tagFactory, TagFilter tagFilter) {
		this.tagFactory = tagFactory;
		this.tagFilter = tagFilter;
		
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0), CANCEL_ACTION_KEY);
		// Escape anywhere inside the board clears the selection.
		getActionMap().put(CANCEL_ACTION_KEY, new SelectionClearAction(this));
		
		// The drop indicator lives on the drag layer so it draws above the cards. It stays hidden
		// until a drop index is set.
		add(dropIndicator = new MarkerIcon(this), DRAG_LAYER);
		dropIndicator.setVisible(false);
		

		this.projectContext = projectContext;
		
		addButton = new AddButton();
		addButton.setFocusable(true);
		addButton.addActionListener(new CanvasLayoutAction(this));
		addButton.setBorder(null);
		addButton.setSize(addButton.getPreferredSize());

		mouseMotionHandler = new StoryMouseMotionListener(this);
		mouseHandler = new NoteMouseHandler(this);
		
		// With a null layout manager, doLayout places every child.
		setLayout(null);
		
		setBackground(BACKGROUND_COLOR);
		placeholder = new PinnedNoteVisibility(this, this);
		// items starts with just the placeholder, so the array is never null after construction.
		items = new EditableTextNote[]{placeholder};
		add(placeholder);
		
		addMouseListener(new StoryListMouseAdapter(this));
	}
	
	/**
	 * @param compact the compact to set
	 */
	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	/**
	 * @return the compact
	 */
	public boolean isCompact() {
		return compact;
	}
	@Override
	public void doLayout() {
		// The counts are reset before each layout pass, so the grid lookups see only the values
		// from this pass.
		rowCount = 0;
		columnCount = 0;

		final NoteLayoutManager noteLayouter = new NoteLayoutManager(this);
		layoutItems(noteLayouter);
		
		if (dropIndicator.isVisible()) {
			updateDropIndicator();
		}
		
		// In compact mode a single column switches to horizontal layout. With no columns at all,
		// the default visibility decides.
		if (compact) {
			boolean horizontal;
			if (columnCount == 1) {
				horizontal = true;
			}
			else if (columnCount == 0) {
				horizontal = defaultVisible;
			}
			else {
				horizontal = false;
			}
			setHorizontalLayout(horizontal);
		}
	}

	/**
	 * Return the default visibility for this editor.
	 * @return the defaultVisible
	 */
	public boolean isDefaultVisible() {
		return defaultVisible;
	}

	/**
	 * Set if the default visibility for this editor.
	 * @param defaultVisible the defaultVisible to set
	 */
	public void setDefaultVisible(boolean defaultVisible) {
		this.defaultVisible = defaultVisible;
	}

	public void setHideConfirmed(boolean hideConfirmed) {
		// This only updates the summary. Callers reload the stories to apply the change.
		if (hideConfirmed != hideConfirmedCompleted) {
			hideConfirmedCompleted = hideConfirmed;
			updateSummary();
		}
	}
	
	public void showConfirmed() {
		setHideConfirmed(false);
		reloadStories();
		revalidateParent();
	}
	
	public void hideConfirmed() {
		setHideConfirmed(true);
		reloadStories();
		revalidateParent();
	}

	private void updateSummary() {
		// The summary exists only while hiding is on and at least one story is hidden. Otherwise
		// it is removed.
		final boolean updateNeeded = hideConfirmedCompleted && (
				confirmedCount > 0 || completedCount > 0);
		if (updateNeeded) {
			if (summaryLabel == null) {
				add(summaryLabel = new SummaryNoteLabel(this));
				invalidate();
				validate();
				repaint();
			}
			Messages messages = Messages.getInstance();
			String text;
			if (confirmedCount > 0) {
				if (completedCount > 0) {
					String completedCountString = messages.format(
							COMPLETED_COUNT_FORMAT, String.valueOf(completedCount));
					String confirmedCountString = messages.format(
							CONFIRMED_COUNT_FORMAT, String.valueOf(confirmedCount));
					// With both counts, the completed line comes first, e.g. "2 completed user
					// stories", a newline, then "1 confirmed user stories".
					text = new StringBuilder(completedCountString).append('\n')
						.append(confirmedCountString).toString();
				}
				else {
					text = messages.format(CONFIRMED_COUNT_FORMAT
							, String.valueOf(confirmedCount));
				}
			}
			else {
				text = messages.format(COMPLETED_COUNT_FORMAT
						, String.valueOf(completedCount));
			}
			summaryLabel.setText(text);
		}
		else {
			if (summaryLabel != null) {
				remove(summaryLabel);
				summaryLabel = null;
				invalidate();
				validate();
				repaint();
			}
		}
	}

	public boolean isHideConfirmed() {
		return hideConfirmedCompleted;
	}

	private void layoutItems(LayoutAccessor layouter) {
		int x = DEFAULT_PADDING;
		int y = DEFAULT_PADDING;
		
		if (summaryLabel != null) {
			// The summary label, when present, can move the starting point, so the cards flow
			// after it.
			final Point location = layouter.locate(summaryLabel, x, y);
			if (location != null) {
				x = location.x;
				y = location.y;
			}
		}
		
		int i = 0;
		int j = 0;

		final int largeWidth = getWidth();

		for (EditableTextNote cmp : items) {
			if (cmp.isVisible()) {
				final Dimension size = cmp.getPreferredSize();

				// A row wraps only when the card would pass the board's width and it is not
				// already the first card in the row. A card wider than the board therefore still
				// gets a row of its own instead of looping.
				if (x != DEFAULT_PADDING && x + size.width > largeWidth) {
					x = DEFAULT_PADDING;
					y += rowHeight + DEFAULT_PADDING;
					i++;
					j = 0;
				}
				
				layouter.layoutTag(cmp, x, y, size.width, size.height, i, j);
				// card width plus gap
				x += 250 + DEFAULT_GAP_X;
				j++;
			}
		}
	}

	public void saveState(Properties properties) {
		Boolean value;
		// TRUE is stored only when hiding is on and no loaded card has status 2 or 3. In every
		// other case FALSE is stored.
		if (isHideConfirmed()) {
			value = Boolean.TRUE;
			if (items != null) {
				for (EditableTextNote item : items) {
					if (item instanceof UserStoryCard2) {
						UserStoryCard2 card = (UserStoryCard2) item;
						UserStory story = card.getStory();
						if (story != null) {
							final int status = story.getStatus();
							// confirmed or completed
							if (3 == status 
									|| 2 == status) {
								value = Boolean.FALSE;
								break;
							}
						}
					}
				}
			}
		}
		else {
			value = Boolean.FALSE;
		}
		properties.put(HIDE_CONFIRMED_PROPERTY, value);
	}

	public void restoreState(Properties properties) {
		Object item = properties.get(HIDE_CONFIRMED_PROPERTY);
		// Only an explicit FALSE changes the state. A missing or TRUE value leaves the board as it
		// is.
		if (item instanceof Boolean && ! ((Boolean)item)) {
			showConfirmed();
		}
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension d;
		if (isPreferredSizeSet()) {
			d = super.getPreferredSize();
		}
		else {
			EditorPlacement bottomLocator = new EditorPlacement(horizontalLayout);
			layoutItems(bottomLocator);
			d = new Dimension(0, bottomLocator.getMaxBottom());
			
			// With no items while a drag hovers, the board still reports one row of height, so
			// there is room to drop onto.
			if (getItemCount() == 0 && dropIndex >= 0) {
				d.height = rowHeight;
			}
		}
		return d;
	}

	public void setStoryMap(UseCase storyMap) {
		replaceStoryMap(storyMap, false);
	}

	/**
	 * @param sorted the sorted to set
	 */
	public void setSorted(boolean sorted) {
		this.sorted = sorted;
	}

	/**
	 * @return the sorted
	 */
	public boolean isSorted() {
		return sorted;
	}
	/**
	 * Set the story map shown on this canvas.
	 */
	public void replaceStoryMap(UseCase story, boolean force) {
		if (story != storyMap || force) {
			// The counters are reset before acceptsItem increments them again during the rebuild.
			confirmedCount = 0;
			completedCount = 0;
			
			// Reset any current content.
			for (EditableTextNote cmp : items) {
				if (cmp != placeholder) {
					// onEditStart is called on each card before it is removed.
					cmp.onEditStart();
					remove(cmp);
				}
			}
			
			storyMap = story;

			// Rebuild the collection.
			UserStory[] stories = null;
			final UserStoryPackageList storyCollection = getStoryCollection(false);
			if (storyCollection != null) {
				 stories = storyCollection.getPackages();
				 stories = filterItems(stories);
			}
			
			if (stories != null && stories.length > 0) {
				final ArrayList<EditableTextNote> cards = new ArrayList<EditableTextNote>(1 + stories.length);
				
				// Add placeholder first unless it has been disabled
				if (!placeholderDisabled) {
					cards.add(placeholder);
				}
				
				for (UserStory subCase : stories) {
					final boolean accepted = acceptsItem(subCase);
					if (accepted) {
						final UserStoryCard2 storyCard = createComponent(subCase);
						addListeners(storyCard);
						cards.add(storyCard);
						add(storyCard);
					}
				}
				items = cards.toArray(new EditableTextNote[cards.size()]);
			}
			else {
				// Add only the placeholder unless it has been disabled.
				if (!placeholderDisabled) {
					items = new EditableTextNote[]{placeholder};
				}
				else {
					items = new EditableTextNote[0];
				}
			}
			
			sortComponents();
			updatePlaceholder();
			updateSummary();
			revalidateParent();
		}
	}
	
	/**
	 * Determine if the story card with the given user story may be added
	 * to this board. The board may not be interested in the story with the
	 * given state.
	 * @param subCase a user story added to this board.
	 * 
	 * @return true of the story is going to be added, false otherwise.
	 */
	private boolean acceptsItem(UserStory subCase) {
		// This has a side effect: while hiding is on, each rejected story increments its counter.
		// It must therefore run once per story per rebuild, after the counters are reset.
		boolean valid = true;
		if (hideConfirmedCompleted) {
			int status = subCase.getStatus();
			if (status == 3) {
				confirmedCount++;
				valid = false;
			}
			else if (status == 2) {
				completedCount++;
				valid = false;
			}
		}
		return valid;
	}

	/**
	 * Filter items by tag and by user story collection.
	 * 
	 * @param items collection stories.
	 * @return filtered items. 
	 */
	private UserStory[] filterItems(UserStory[] items) {
		UserStory[] filteredStories = items;
		// The tag factory filters first, then the tag filter keeps only matching stories. An empty
		// input skips the tag loop and is returned as is.
		if (tagFactory != null) {
			filteredStories = tagFactory.filterTags(filteredStories);
		}

		if (tagFilter != null && tagFilter.hasTags() && filteredStories != null && filteredStories.length > 0) {
			final List<UserStory> matchTags = new ArrayList<UserStory>();
			for (UserStory subCase : filteredStories) {
				if (tagFilter.matchesTags(subCase)) {
					matchTags.add(subCase);
				}
			}
			filteredStories = matchTags.toArray(
					new UserStory[matchTags.size()]);
		}
		return filteredStories;
	}
	
	/**
	 * Perform main creation of the UserStoryCard.
	 * @param subCase
	 * @return
	 */
	protected UserStoryCard2 createComponent(UserStory subCase) {
		UserStoryCard2 story = null;
		if (tagFactory != null) {
			story = tagFactory.createEditor(this, subCase);
		}
		if (story == null) {
			story = new UserStoryCard2(this, subCase);
		}
		return story;
	}

	/**
	 * Order components.
	 */
	public void sortComponents() {
		if (sorted && items != null && items.length > 1) {
			Arrays.sort(items, new NoteOrderComparator(this));
		}
	}
	
	public static int compareNames(String name1, String name2) {
		int lc = 0;
		// Null and empty names sort before non-empty ones, and two such names compare equal. Other
		// names compare case-insensitively.
		if (name1 == null || name1.length() == 0) {
			if (name2 != null && name2.length() > 0) {
				lc = -1;
			}
		}
		else {
			if (name2 == null || name2.length() == 0) {
				lc = 1;
			}
			else {
				lc = name1.compareToIgnoreCase(name2);
			}
		}
		return lc;
	}

	/**
	 * Update placeholder visibility as needed.
	 */
	private void updatePlaceholder() {
		// The placeholder shows only while items holds no story card. Once disabled, it is left
		// untouched.
		if (!placeholderDisabled) {
			boolean hasStories = false;
			if (items != null && items.length > 0) {
				int i = 0;
				int count = items.length;
				while (!hasStories && i < count) {
					hasStories = items[i] instanceof UserStoryCard2;
					i++;
				}
			}
			placeholder.setVisible(!hasStories);
		}
	}
	
	/**
	 * Add listeners to the new card.
	 * @param storyCard
	 */
	protected final void addListeners(UserStoryCard2 storyCard) {
		storyCard.addMouseListener(mouseHandler);
		storyCard.addMouseMotionListener(mouseMotionHandler);
		if (group != null) {
			group.addNote(storyCard);
		}
	}
	
	/**
	 * Remove added story item listeners.
	 * @param storyCard
	 */
	protected final void removeListeners(UserStoryCard2 storyCard) {
		storyCard.removeMouseListener(mouseHandler);
		storyCard.removeMouseMotionListener(mouseMotionHandler);
		if (group != null) {
			group.removeNote(storyCard);
		}
	}

	/**
	 * Perform additional arrangement in the current change batch.
	 * @param changeBatch
	 */
	protected void prepareEditContext(UndoManager changeBatch) {
		if (changeBatch != null) {
	    	if (storyMap != null) {
				// The "userStories" property is recorded on the story map if present, and
				// otherwise on the project package.
				changeBatch.recordItem(storyMap.getModelPropertyByName(
	    				"userStories"));
	    	}
	    	else {
				UeXcelerInfo u = StoryUtils.getUeXcelerInfo(projectContext, true);
				changeBatch.recordItem(u.getModelPropertyByName(
	    				"userStories"));
	    	}
		}
	}

	/**
	 * @param force true to create the collection if not found already.
	 */
	protected UserStoryPackageList getStoryCollection(boolean force) {
		UserStoryPackageList storyCollection = null;
		if (storyMap != null) {
			// The force flag is passed through so callers that add stories can have the collection
			// created.
			storyCollection = storyMap.getUserStoryPackages(force);
		}
		else {
			UeXcelerInfo u = StoryUtils.getUeXcelerInfo(projectContext, true);
			if (u != null) {
				storyCollection = u.getUserStoryPackages(force);
			}
		}
		return storyCollection;
	}

	final void revalidateParent() {
		final Container p = getParentContainer();
		if (p != null) {
			p.invalidate();
			p.validate();
			repaint();
		}
	}
	
	/**
	 * Return first parent container.
	 * @return valid container or null.
	 */
	protected Container getParentContainer() {
		return getParent();
	}

	/**
	 * Add new user story to the canvas.
	 * @param name initial story name
	 * @return a new added card.
	 */
	public UserStoryCard2 addStory(String name) {

		UserStoryCard2 storyCard = null;
		// The insert is recorded in the active edit batch before the element is added to the
		// model, and the add is recorded before addChild.
		ModelElement2 e = projectContext.getModelRepository().createElement("UserStory", true);
		
		UndoManager activeBatch = UndoManager.getEditable();
		if (activeBatch != null) {
			activeBatch.recordItem(
					new ElementInsertCommand(e, true));
		}
		
		if (e instanceof UserStory) {
			final UserStory subCase = (UserStory)e;
			subCase.setNameForCreate(name);
			
			final UeXcelerInfo u = StoryUtils.getUeXcelerInfo(projectContext, true);
			if (u != null) {
				if (activeBatch != null) {
					activeBatch.recordItem(new ElementMoveEdit(subCase));
				}
				u.addChild(subCase);
			}
			
			
			if (tagFilter != null && tagFilter.hasTags()) {
				final List<Tag> tags = tagFilter.getTags();
				for (Tag tag : tags) {
					subCase.getOrCreateUserStoryTags(true).addTag(tag);
				}
			}

			prepareEditContext(activeBatch);
			
			UserStoryPackageList storyCollection = getStoryCollection(true);
			if (storyCollection != null) {
				storyCollection.addPackage(subCase);
			}
			
			storyCard = createComponent(subCase);

			add(storyCard);
			addListeners(storyCard);
			
			// Get placeholder position and insert user story just after it.
			int i = indexOfComponent(placeholder) + 1;
			final int count = items.length;
			EditableTextNote[] dest = new EditableTextNote[count + 1];
			System.arraycopy(items, 0, dest, 0, i);
			dest[i] = storyCard;
			System.arraycopy(items, i, dest, i + 1, count - i);
			items = dest;

			updatePlaceholder();
			showHint();
			revalidateParent();
			setSelectedComponent(storyCard);
			
			// reorderStories runs after the card is in items, so the model collection takes the
			// board's order, including the new story.
			reorderStories();
		}
		return storyCard;
	}

	/**
	 * Apply items order to the map stories.
	 */
	public final void reorderStories() {
		final ChangeBatch batch = new ChangeBatch();
		batch.start(0);

		final UndoManager activeEditContext = UndoManager.getEditable();

		// Process observable change.
		CaseStoryUIStatusHolder.notifyChanged(activeEditContext);
		
		prepareReorder(activeEditContext);
		
		
		UserStoryPackageList storyCollection = getDefaultStoryCollection();
		
		if (storyCollection != null) {
			final int count = storyCollection.metaModelElementCount();
			// Reordering only happens when the collection holds more than one element. The order
			// is built from the cards in items, skipping the placeholder and any non-card note.
			if (count > 1) {
				final ElementList order = new ElementList(count);
				for (EditableTextNote cmp : items) {
					if (cmp instanceof UserStoryCard2) {
						UserStoryCard2 sc = (UserStoryCard2) cmp;
						order.addMetaModelElement(sc.getStory());
					}
				}
				
				storyCollection.reorderMetaModelElements(order);
			}
		}
		
		// Process observable change.
		CaseStoryUIStatusHolder.notifyChanged(activeEditContext);
		batch.end();
	}
	
	/**
	 * Prepare the edit context before the stories are reordered.
	 * 
	 * @param activeBatch
	 */
	protected void prepareReorder(UndoManager activeBatch) {
		prepareEditContext(activeBatch);
	}
	
	/**
	 * Get local story collection. Called by reorder.
	 * Override if the reorderMetaModelElements has to be updated.
	 */
	protected UserStoryPackageList getDefaultStoryCollection() {
		return getStoryCollection(false);
	}

	/**
	 * Return index of the given component.
	 * @param cmp
	 * @return
	 */
	int indexOfComponent(EditableTextNote cmp) {
		int idx = -1;
		if (cmp != null && items != null && items.length > 0) {
			int i = 0, count = items.length;
			while (idx == -1 && i < count) {
				if (cmp == items[i]) {
					idx = i;
				}
				else {
					i++;
				}
			}
		}
		return idx;
	}
	
	/**
	 * Remove the given component.
	 * 
	 * @param cmp item to be removed. 
	 */
	public void removeComponent(UserStoryCard2 cmp) {
		final int idx = indexOfComponent(cmp);
		// Removal is a no-op when the card is not in items.
		if (idx >= 0) {
			remove(cmp);
			removeListeners(cmp);

			final int count = items.length;
			EditableTextNote[] dest = new EditableTextNote[count - 1];
			System.arraycopy(items, 0, dest, 0, idx);
			System.arraycopy(items, idx + 1, dest, idx, count - 1 - idx);
			items = dest;
			updatePlaceholder();
			revalidateParent();
			repaint();
		}
	}

	/**
	 * Duplicate the given story card.
	 * 
	 * @param storyCard
	 */
	public void duplicateStory(UserStoryCard2 storyCard) {
		ModelElement2 e = projectContext.getModelRepository().createElement("UserStory", true);
		
		UndoManager activeEditContext = UndoManager.getEditable();
		if (activeEditContext != null) {
			activeEditContext.recordItem(
					new ElementInsertCommand(e, true));
		}
		
		if (e instanceof UserStory) {
			UserStory subCase = (UserStory)e;
			subCase.setNameForCreate(storyCard.getText());
			
			final UeXcelerInfo u = StoryUtils.getUeXcelerInfo(projectContext, true);
			if (u != null) {
				if (activeEditContext != null) {
					activeEditContext.recordItem(new ElementMoveEdit(subCase));
				}
				u.addChild(subCase);
			}
			
			if (tagFilter != null && tagFilter.hasTags()) {
				final List<Tag> tags = tagFilter.getTags();
				for (Tag tag : tags) {
					subCase.getOrCreateUserStoryTags(true).addTag(tag);
				}
			}

			prepareEditContext(activeEditContext);

			UserStoryPackageList storyCollection = getStoryCollection(true);
			if (storyCollection != null) {
				storyCollection.addPackage(subCase);
			}
			
			// Just reassign current story card to the new story. 
			storyCard.setStory(subCase);
			
			// Reorder stories.
			reorderStories();
		}
	}

	public void setDropIndex(int dropIndex) {
		if (dropIndex != this.dropIndex) {
			this.dropIndex = dropIndex;
			if (this.dropIndex >= 0) {
				if (dropIndicator.isVisible()) {
					// The old and new indicator bounds are merged into one repaint, so the
					// previous bar is erased.
					Rectangle bounds = dropIndicator.getBounds();
					updateDropIndicator();
					bounds.add(dropIndicator.getBounds());
					repaintExpanded(bounds);
				}
				else {
					dropIndicator.setVisible(true);
					updateDropIndicator();
					repaintExpanded(dropIndicator.getBounds());
				}
			}
			else {
				dropIndicator.setVisible(false);
				repaintExpanded(dropIndicator.getBounds());
			}
		}
	}
	
	private void repaintExpanded(Rectangle r) {
		// This mutates the passed rectangle, growing it by 5 on each side. For example, 20x100 at
		// (40,10) becomes 30x110 at (35,5).
		r.x -= SHADOW_OFFSET;
		r.y -= SHADOW_OFFSET;
		r.width += 2 * SHADOW_OFFSET;
		r.height += 2 * SHADOW_OFFSET;
		repaint(r);
	}

	private void updateDropIndicator() {
		boolean moveRight = false;
		int idx = dropIndex;
		// A drop index at or past the end is clamped to the last item, and the bar is drawn after
		// that item instead of before it. For example, with 4 items and dropIndex 4, the bar
		// follows items[3].
		if (idx >= items.length) {
			idx = items.length-1;
			moveRight = true;
		}
		
		if (horizontalLayout) {
			if (getItemCount() > 0) {
				final EditableTextNote note = items[idx];
				dropIndicator.setBounds(
						note.getX() - SHADOW_OFFSET, 
						moveRight ? note.getY()+ note.getHeight() : note.getY() - DEFAULT_GAP_Y, 
						note.getWidth() + 2 * SHADOW_OFFSET, DEFAULT_GAP_Y);
			}
			else {
				// dropping to an empty area
				final int x = DEFAULT_GAP_X;
				final int y = (summaryLabel == null) ? 20 
						: summaryLabel.getY() + summaryLabel.getHeight() + 20;
				final int w = 250;
				final int h = DEFAULT_GAP_Y;
				dropIndicator.setBounds(x, y, w, h);
			}
		}
		else {
			if (getItemCount() > 0) {
				final EditableTextNote note = items[idx];
				dropIndicator.setBounds(
						moveRight ? note.getX() + note.getWidth() : note.getX() - DEFAULT_GAP_X, 
						note.getY() - SHADOW_OFFSET, DEFAULT_GAP_X, 
						note.getHeight() + 2 * SHADOW_OFFSET);
			}
			else {
				// dropping to an empty area
				dropIndicator.setBounds(0, 0, DEFAULT_GAP_X, rowHeight);
			}

		}
	}

	/**
	 * Move the given story to the new collection position.
	 * 
	 * @param cmp
	 */
	public void moveComponent(UserStoryCard2 cmp) {
		if (dropIndex >= 0) {

			final int oldIndex = indexOfComponent(cmp);
			final int newIndex = dropIndex;
			
			boolean storyCollectionChanged = false;
			if (newIndex != oldIndex) {
				// A drop index past the last item means "append". The items after the old slot
				// shift left by one and the card goes last. Nothing changes if it is already last.
				if (newIndex >= items.length) {
					final int count = items.length;
					if (oldIndex != count - 1) {
						for (int i = oldIndex; i < count-1; i++) {
							items[i] = items[i+1];
						}
						items[count-1] = cmp;
						storyCollectionChanged = true;
					}
				}
				else {
					// Moving down inserts the card at newIndex before removing the old slot, so
					// the card lands just before the item that was at newIndex. For example,
					// moving B from 1 to 4 in A,B,C,D,E gives A,C,D,B,E. newIndex == oldIndex + 1
					// would put it back where it was, so that case is skipped.
					if (newIndex > oldIndex) {
						// Move down.
						if (newIndex != oldIndex + 1) {
							ArrayList<EditableTextNote> cmps = new ArrayList<EditableTextNote>(items.length + 1);
							for (EditableTextNote item : items) {
								cmps.add(item);
							}
							cmps.add(newIndex, cmp);
							cmps.remove(oldIndex);
							items = cmps.toArray(
									new EditableTextNote[cmps.size()]);
						}
					}
					else {
						// Slide up.
						ArrayList<EditableTextNote> cmps = new ArrayList<EditableTextNote>(items.length + 1);
						for (EditableTextNote item : items) {
							cmps.add(item);
						}
						// Moving up removes the card first, so newIndex still refers to the slot
						// it should take in the original order.
						cmps.remove(cmp);
						cmps.add(newIndex, cmp);
						items = cmps.toArray(
								new EditableTextNote[cmps.size()]);
					}
					storyCollectionChanged = true;
				}
				
				if (storyCollectionChanged) {
					invalidate();
					revalidate();
					repaint();

					reorderStories();
				}
			}
			// The drop index is always reset, even when the order did not change, which hides the
			// indicator.
			setDropIndex(-1);
		}
	}

	/**
	 * Clear all stories in the case canvas.
	 */
	public void clearStories() {
		for (EditableTextNote note : items) {
			if (note != placeholder) {
				note.onEditStart();
				remove(note);
			}
		}
		items = new EditableTextNote[] {placeholder};
	}

	/**
	 * @return false for the base class.
	 */
	public boolean acceptsDrop(UserStoryCard2 cmp) {
		return false;
	}

	/**
	 * Notify the change listener about the given card.
	 * 
	 * @param cmp
	 */
	public void notifyDrop(UserStoryCard2 cmp) {
		if (cmp != null && changeListener != null) {
			changeListener.onItemAction(cmp);
		}
	}

	/**
	 * @return the suppressNotify
	 */
	public boolean isSuppressNotify() {
		return suppressNotify;
	}

	/**
	 * @param suppressNotify the suppressNotify to set
	 */
	public void setSuppressNotify(boolean suppressNotify) {
		this.suppressNotify = suppressNotify;
	}


	public void notifyDragged(UserStoryCard2 cmp) {
		if (cmp != null && ! suppressNotify && changeListener != null) {
			changeListener.onItemAction(cmp);
		}
	}
	
	public EditableTextNote getItemAt(int index) {
		EditableTextNote item = null;
		if (items != null && items.length > 0) {
			// An out-of-range index returns null instead of throwing.
			if (index >= 0 && index < items.length) {
				item = items[index];
			}
		}
		return item;
	}

	/**
	 * @param selectable the selectable to set
	 */
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	/**
	 * @return the selectable
	 */
	public boolean isSelectable() {
		return selectable;
	}

	public void notifyPressed(UserStoryCard2 cmp) {
		if (selectionListener != null) {
			selectionListener.onItemSelected(cmp);
		}
	}

	public void notifyMouseDown(UserStoryCard2 cmp, MouseEvent e) {
		if (selectionListener != null) {
			selectionListener.onItemReleased(cmp, e);
		}
	}

	public void notifyMouseUp(UserStoryCard2 cmp, MouseEvent e) {
		if (selectionListener != null) {
			selectionListener.onItemPressed(cmp, e);
		}
	}

	/**
	 * @return true if drag enabled.
	 */
	public boolean isDragEnabled() {
		return dragEnabled;
	}

	/**
	 * @param dragEnabled the dragEnabled to set
	 */
	public void setDragEnabled(boolean dragEnabled) {
		this.dragEnabled = dragEnabled;
	}

	/**
	 * Always false for the base class.
	 */
	public boolean isRemovable(UserStoryCard2 cmp) {
		return false;
	}

	public Component findItemAt(Point pt) {
		Component found = null;
		if (horizontalLayout) {
			found = findComponentAt(pt);
		}
		else {
			found = findComponentAt(pt);
		}
		return found;
	}


	/**
	 * @return the locked
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * @param locked the locked to set
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * @return the horizontalLayout
	 */
	public boolean isHorizontalLayout() {
		return horizontalLayout;
	}

	private void setHorizontalLayout(boolean horizontalLayout) {
		if (horizontalLayout != this.horizontalLayout) {
			this.horizontalLayout = horizontalLayout;
			dropIndicator.updateWriter(this);
		}
	}

	public boolean isInteractive() {
		return locked || isDeletable();
	}

	public MenuContributor getMenuExtender() {
		return menuExtender;
	}

	public void setMenuExtender(MenuContributor menuExtender) {
		this.menuExtender = menuExtender;
	}

	public EditorCallbacks getActionHandler() {
		return actionHandler;
	}

	/** Whether a card without members shows the "no member" label. */
	private boolean unassignedShown = false;

	public boolean isUnassignedShown() {
		return unassignedShown;
	}

	public void setUnassignedShown(boolean unassignedShown) {
		this.unassignedShown = unassignedShown;
	}

	public void setActionHandler(EditorCallbacks actionHandler) {
		this.actionHandler = actionHandler;
	}

	public void showHint() {
		// The hint appears only when items holds exactly one entry and no hint is showing.
		// doLayout runs first so that entry has a position to place the hint under.
		if (items != null && items.length == 1 && hintLabel == null) {
			final Container host = getHostContainer();
			// The hint goes into the host container on layer 500, which may be the group's
			// container rather than this board.
			host.add(hintLabel = new BoardHintLabel(), Integer.valueOf(500));
			hintLabel.setText("You can create new user story by double-clicking on the empty space");
			final Dimension size = hintLabel.getPreferredSize();
			final EditableTextNote cmp = items[0];
			doLayout();
			
			Point location = SwingUtilities.convertPoint(cmp, 0, 0, host);
			
			int x = location.x;
			int y = location.y + cmp.getHeight() + DEFAULT_GAP_Y;

			hintLabel.setBounds(x, y, size.width, size.height);
			repaint(hintLabel.getBounds());
			// A single-shot 5-second timer is started for the hint.
			Timer timer = new Timer(5000, new DeferredActionListener(this));
			timer.setRepeats(false);
			timer.start();
		}
	}

	/**
	 * Perform story transferal. Called from the drag end if source component can move its content.
	 * @param storyCard
	 * @param cmp
	 */
	public void transferStory(UserStoryCard2 storyCard, StoryBoard cmp, boolean copy) {
		if (dropIndex >= 0) {
			transferStoryAt(storyCard, cmp, dropIndex, copy);
			setDropIndex(-1);
		}
	}

	/**
	 * Insert given story card at the selected position.
	 * @param storyCard
	 * @param cmp
	 * @param index
	 */
	public void transferStoryAt(UserStoryCard2 storyCard,
			StoryBoard cmp, int index, boolean copy) {
		if (storyCard != null && cmp != null) {
			final ChangeBatch batch = new ChangeBatch();
			batch.start(0);

			if (copy) {
				// A copy gets a fresh card for the same story. A move first takes the card out of
				// the source board and then rebinds it to this one.
				storyCard = createComponent(storyCard.getStory());
			}
			else {
				cmp.removeStoryFrom(storyCard, this);
				storyCard.setCanvas(this);
			}
			
			insertComponent(storyCard, index);
			updateMovedStory(storyCard, cmp);
			batch.end();
		}
	}

	/**
	 * Update the story in the story collection.
	 * @param storyCard
	 * @param cmp
	 */
	protected void updateMovedStory(UserStoryCard2 storyCard, StoryBoard cmp) {
    	final ChangeBatch batch = new ChangeBatch();
    	batch.start(0);
    	
		final UndoManager activeEditContext = UndoManager.getEditable();
		// Process observable change.
    	CaseStoryUIStatusHolder.notifyChanged(activeEditContext);

    	final UserStory subCase = storyCard.getStory();
    	if (subCase != null) {
    		prepareEditContext(activeEditContext);

    		UserStoryPackageList storyCollection = getStoryCollection(true);
    		if (storyCollection != null) {
    			
    			addStoryTo(storyCollection, subCase);

    			reorderStories();
    		}
		}

    	// Process observable change.
    	CaseStoryUIStatusHolder.notifyChanged(activeEditContext);
    	batch.end();
	}
	
	/**
	 * Insert subCase in the story collection.
	 * @param storyCollection
	 * @param subCase
	 */
	protected void addStoryTo(UserStoryPackageList storyCollection,
			UserStoryPackage subCase) {
		storyCollection.addPackage(subCase);
	}

	/**
	 * Remove given story from this canvas.
	 * 
	 */
	public void removeStoryFrom(UserStoryCard2 storyCard, StoryBoard cmp) {
		if (storyCard != null) {
			// Expanded means selected here, so the selection is cleared before removal. That fires
			// the property change while the card is still present.
			if (storyCard.isExpanded()) {
				setSelectedComponent(null);
			}
			removeComponent(storyCard);
			deleteStoryFrom(storyCard, cmp);
		}
	}

	/**
	 * Delete user story from the package list.
	 * @param storyCard
	 * @param cmp
	 */
	protected void deleteStoryFrom(UserStoryCard2 storyCard, StoryBoard cmp) {
    	final ChangeBatch batch = new ChangeBatch();
    	batch.start(0);
    	
		final UndoManager activeEditContext = UndoManager.getEditable();
		
		// Process observable change.
    	CaseStoryUIStatusHolder.notifyChanged(activeEditContext);

    	final UserStory subCase = storyCard.getStory();
    	if (subCase != null) {
			prepareEditContext(activeEditContext);

			final UserStoryPackageList storyCollection = getStoryCollection(false);
			if (storyCollection != null) {
				storyCollection.removeMetaModelElement(subCase);
			}
			
		}
		
    	// Process observable change.
    	CaseStoryUIStatusHolder.notifyChanged(activeEditContext);
    	batch.end();
	}

	/**
	 * @return the deletable
	 */
	public boolean isDeletable() {
		return deletable;
	}

	/**
	 * @param group the group to set
	 */
	public void setGroup(NoteHost group) {
		this.group = group;
	}

	/**
	 * Find the board under the location of the mouse event.
	 * @param e
	 */
	public StoryBoard findBoardAt(MouseEvent e) {
		StoryBoard c = null;

		// An empty board also counts as hit when the point lies in its parent, so empty boards
		// stay valid drop targets. Without a hit, this board is returned.
		final StoryBoard[] canvases = group != null ? group.getCanvases() : null;
		if (canvases != null && canvases.length > 0) {
			final Point pt = e.getPoint();
			
			final int count = canvases.length;
			int i = 0;
			while (c == null && i < count) {
				StoryBoard cmp = canvases[i];
				if (cmp.isShowing()) {
					if (cmp.contains(SwingUtilities.convertPoint(e.getComponent(), pt, cmp))) {
						c = cmp;
					}
					else {
						if (cmp.getItemCount() == 0) {
							final Container p = cmp.getParent();
							if (p != null) {
								if (p.contains(SwingUtilities.convertPoint(e.getComponent(), pt, p))) {
									c = cmp;
								}
							}
						}
					}
				}
				i++;
			}
		}
		if (c == null) {
			c = this;
		}
		return c;
	}
	
	/**
	 * Reload the board without a story map.
	 */
	public void clearSelection() {
		replaceStoryMap(null, true);
	}
	
	/**
	 * Replace list content generated by the input collection. Placeholder is added if needed.
	 */
	public void reloadStories() {
		confirmedCount = 0;
		completedCount = 0;
		UserStoryPackageList storyCollection = getStoryCollection(false);
		UserStory[] stories = null;
		if (storyCollection != null) {
			stories = filterItems(storyCollection.getPackages());
		}

		// Build the hash map from the old board contents.
		Map<UserStory, UserStoryCard2> map = null;
		
		if (items != null && items.length > 0) {
			// Existing cards are keyed by story identity, so cards whose stories survive the
			// reload are reused and refreshed instead of recreated.
			map = new HashMap<UserStory, UserStoryCard2>(items.length);
			for (EditableTextNote note : items) {
				if (note instanceof UserStoryCard2) {
					UserStoryCard2 storyCard = (UserStoryCard2) note;
					UserStory story = storyCard.getStory();
					boolean found = false;
					
					if (stories != null && stories.length > 0) {
						int i = 0;
						int count = stories.length;
						while (!found && i < count) {
							found = stories[i] == story;
							i++;
						}
					}

					// If story is still in the canvas set, then update it.
					// Otherwise remove card from the board.
					if (found) {
						map.put(story, storyCard);
						storyCard.refreshContent();
					}
					else {
						// A card whose story is no longer in the filtered set is removed, and
						// onEditStart is called on it.
						remove(storyCard);
						storyCard.onEditStart();
					}
				}
			}
		}
		ArrayList<EditableTextNote> cards = new ArrayList<EditableTextNote>(50);
		// The placeholder is carried over only if it is visible right now.
		if (placeholder.isVisible()) {
			cards.add(placeholder);
		}

		if (stories != null && stories.length > 0) {
			for (UserStory subCase : stories) {
				final boolean accepted = acceptsItem(subCase);
				if (accepted) {
					UserStoryCard2 storyCard = null;
					if (map != null) {
						storyCard = map.get(subCase);
					}
					if (storyCard == null) {
						storyCard = createComponent(subCase);
						add(storyCard);
						addListeners(storyCard);
					}
					cards.add(storyCard);
				}
				else if (map != null) {
					UserStoryCard2 storyCard = map.get(subCase);
					if (storyCard != null) {
						remove(storyCard);
						storyCard.onEditStart();
					}
				}
			}
		}
		
		items = cards.toArray(
				new EditableTextNote[cards.size()]);
		
		sortComponents();
		
		// Status ordering is applied only when confirmed and completed stories are shown.
		if (! hideConfirmedCompleted) {
			if (items.length > 1) {
				// Enforce strict order.
				Arrays.sort(items, new NoteStatusComparator(this));
			}
		}
		updatePlaceholder();
		updateSummary();
	}

	/**
	 * @return the storyMap
	 */
	public UseCase getStoryMap() {
		return storyMap;
	}

	public int getItemCount() {
		return getItemCount(false);
	}

	public int getItemCount(boolean includeConfirmed) {
		// The count includes the placeholder when it is in items. With includeConfirmed, stories
		// hidden by status are added too.
		int count = items != null ? items.length : 0;
		// hidden items
		if (includeConfirmed && hideConfirmedCompleted) {
			count += confirmedCount + completedCount;
		}
		return count;
	}

	/**
	 * @return the items
	 */
	public EditableTextNote[] getStoryItems() {
		return items;
	}

	/**
	 * @param deletable the deletable to set
	 */
	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
		
		if (items != null) {
			for (EditableTextNote cmp : items) {
				if (cmp instanceof UserStoryCard2) {
					UserStoryCard2 storyCard = (UserStoryCard2) cmp;
					// Each card's tag editing follows the board's deletable state.
					storyCard.updateTagEditable(deletable);
				}
			}
		}
	}

	/**
	 * @return true if there are visible items on board.
	 */
	public boolean hasVisibleItems() {
		boolean hasItems = false;
		if (items != null && items.length > 0) {
			int i = 0;
			int count = items.length;
			while (!hasItems && i < count) {
				hasItems = items[i].isVisible();
				i++;
			}
		}
		return hasItems;
	}

	/**
	 * Prevent the placeholder from appearing.
	 */
	public void hidePlaceholder() {
		// The flag keeps later rebuilds from adding the placeholder again.
		this.placeholderDisabled = true;
		// Set it invisible now.
		getPlaceholder().setVisible(false);
	}

	/**
	 * Find card showing the story. 
	 * @param story a UserStory
	 * @return a card or null
	 */
	public UserStoryCard2 findComponent(UserStoryPackage story) {
		UserStoryCard2 match = null;
		if (story != null && items != null && items.length > 0) {
			int i = 0;
			int count = items.length;
			while (match == null && i < count) {
				EditableTextNote item = items[i];
				if (item instanceof UserStoryCard2) {
					UserStoryCard2 storyCard = (UserStoryCard2) item;
					if (storyCard.getStory() == story) {
						match = storyCard;
					}
				}
				i++;
			}
		}
		return match;
	}

	public void refreshComponents() {
		if (items != null && items.length > 0) {
			for (EditableTextNote item : items) {
				if (item instanceof UserStoryCard2) {
					UserStoryCard2 storyCard = (UserStoryCard2) item;
					storyCard.refreshTitle();
				}
			}
			sortComponents();

			invalidate();
			validate();
			repaint();
		}
	}

	/**
	 * Hide the placeholder and disable deleting.
	 */
	public void enterReadOnly() {
		hidePlaceholder();
		setDeletable(false);
	}

	/**
	 * Find card displaying story with the given id.
	 * @param id
	 * @return card or null.
	 */
	public UserStoryCard2 findComponentById(String id) {
		UserStoryCard2 match = null;
		if (id != null && items != null && items.length > 0) {
			int i = 0;
			int count = items.length;
			while (match == null && i < count) {
				EditableTextNote item = items[i];
				if (item instanceof UserStoryCard2) {
					UserStoryCard2 storyCard = (UserStoryCard2) item;
					UserStory story = storyCard.getStory();
					if (story != null && id.equals(story.getId())) {
						match = storyCard;
					}
				}
				i++;
			}
		}
		return match;
	}
}
