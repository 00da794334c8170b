package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Canvas that shows the states of a wireframe diagram and switches
 * between the state overview and the diagram view.
 */
public class OverviewCanvas extends DiagramCanvas
{
	public static final String OVERVIEW_SELECTED_STATE = "OVERVIEW_SELECTED_STATE";
	private OverviewStateShape overviewState;
		
	/**
	 * Refreshes the view while the canvas is showing and active.
	 */
	public void refreshVisibility()
	{
		if (isShowing() && isCanvasActive())
		{
			refreshView(Boolean.TRUE, true);
		}
	}
	
	@Override
	public final boolean drawsOverview()
	{
		return false;
	}
	
	public final OverviewStateShape getOverviewState()
	{
		return overviewState;
	}

	public final void setOverviewState(OverviewStateShape overviewState)
	{
		this.overviewState = overviewState;
	}
	
	/**
	 * Overriden to return a plain white background color.
	 */
	@Override
	public Color getOverviewBackground()
	{
		return Color.WHITE;
	}
	
	/**
	 * Overriden to hide the overview panel when the zoom is refreshed.
	 */
	@Override
	public final void setZoom(double zoom, boolean refresh)
	{
		super.setZoom(zoom, refresh);
		// The panel is hidden only for refreshing zoom changes.
		if ((refresh) && overviewPanel.isVisible()) 
		{
			overviewPanel.setVisible(false);
		}
	}

	/**
	 * The single-click deferral timer.
	 */
	Timer clickTimer = null;
	
	OverviewToolPanel overviewPanel;
	
	/**
	 * Hides the overview panel
	 */
	public final void hideOverviewPanel()
	{
		overviewPanel.setVisible(false);
	}
	
	/*
	 * Remembers whether the left button was pressed while shapes were selected.
	 */
	private boolean pressedWithSelection = false;
	@Override
	protected void handleMousePressed(MouseEvent e)
	{
		if (getRenderer() == null)
		{
			if (SwingUtilities.isLeftMouseButton(e))
			{
				// Read before the base class handles the press, so it reflects the selection as it
				// was before this press. handleMouseClicked uses it to decide whether a single
				// click is deferred.
				pressedWithSelection = (getSelectionManager().getSelectionCount() > 0);
			}
		}
		super.handleMousePressed(e);
	}
	
	/*
	 * Overridden to force an update of the selection display.
	 */
	@Override
	public final void updateSelectionState(boolean value)
	{
		super.updateSelectionState(value);
		// Selection tracking is switched off here and switched back on in commitChangeBatch.
		ShapeSelectionManager view = getSelectionManager();
		if (view instanceof OverviewSelectionManager)
		{
			((OverviewSelectionManager) view).setTracking(false);
			((OverviewSelectionManager) view).refreshSelection();
		}
	}
	
	/*
	 * Overriden to defer single clicks and to create items on double clicks.
	 */
	@Override
	protected void handleMouseClicked(MouseEvent e)
	{
		if (getRenderer() == null)
		{
			if (SwingUtilities.isLeftMouseButton(e))
			{
				// While the overview panel is visible, a left click only hides the panel. It never
				// creates or defers anything.
				if (overviewPanel.isVisible())
				{
					overviewPanel.setVisible(false);
				}
				else
				{
					int clicks = e.getClickCount();
					if (clicks == 1)
					{
						if ((!pressedWithSelection) && (hasSelectedItem(e)))
						{
							// defer the single click: the user may be double-clicking over an item
							//
							Object interval = Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
							// The timer waits one multi-click interval and falls back to 300 ms
							// when the desktop property is not an Integer. A second click within
							// that time stops it before SingleClickAction fires.
							clickTimer = new Timer ((interval instanceof Integer) ? ((Integer) interval).intValue() : 300, new SingleClickAction(this, e.getPoint()));
							clickTimer.setRepeats(false);
							clickTimer.start();
						}
						else if (overviewPanel.isVisible())
						{
							overviewPanel.setVisible(false);
						}
					}
					else if (clicks == 2)
					{
						// cancel the pending single click
						//
						if (clickTimer != null)
						{
							// Stops the deferred single click so that only the double-click action
							// runs.
							clickTimer.stop();
							clickTimer = null;
						}
						createItemAt(e);
					}
				}
			}
		}
	}
	
    /**
     * Determines the overview state at the specified point
     */
    protected OverviewStateShape findStateAt(Point p)
    {
    	OverviewStateShape result = null;
    	OverviewStateShape state = getOverviewState();
    	if ((state != null) && state.getBounds().contains(p))
    	{
    		result = state;
    	}
    	return result;
    }
    
    /**
     * Creates a web label at the specified point
     */
    public final WebLabelShape createLabel(MouseEvent e, CanvasShape parent)
    {
    	WebLabelShape result = null;
    	
		ChangeBatch changes = new ChangeBatch();
    	changes.begin(0);
    	
		DiagramElement3 diagram = getDiagram();
		if (diagram != null)
		{
			CanvasShapeFactory factory = findShapeFactory("WFWebLabel", diagram.getDiagramType());
			if (factory != null)
			{
				CanvasShape item = factory.createShape(this);
				if (item instanceof WebLabelShape)
				{
					result	 = (WebLabelShape) item;
					addShape(result);
					
					result.initialize();
					result.setText((String) null, true);
					result.setLink((String) null);
					
					if (parent != null)
					{
						parent.attachLabel(result);
					}
					
					// center the label vertically on the cursor
					//
					result.moveTo(e.getX(), result.toModelY(e.getY() - (result.getHeight() / 2)));

					result.applyBounds();
					result.updateModel();

					// add this label to the canvas and put it in edit mode
					ShapeSelectionManager view = getSelectionManager();
					// The label is selected and the change fired before editing starts.
					view.select(result, false);
					view.fireSelectionChanged(true);
					result.setEditing(true); 
										
					// listen for label events
					result.addPropertyChangeListener(new LabelEditListener(this));
				}
			}
			changes.commit();
		}
    	return result;
    }
    
    private void createAnnotation(MouseEvent e)
    {
    	ChangeBatch changes = new ChangeBatch();
    	changes.begin(0);
    	
		DiagramElement3 diagram = getDiagram();
		if (diagram != null)
		{
			CanvasShapeFactory factory = findShapeFactory("WFWebAnnotation", diagram.getDiagramType());
			if (factory != null)
			{
				CanvasShape item = factory.createShape(this);
				if (item instanceof WebAnnotationShape)
				{
					WebAnnotationShape annotation	 = (WebAnnotationShape) item;
					addShape(annotation);
					
					annotation.initialize();

					// center the annotation vertically on the cursor
					//
					annotation.moveTo(e.getX(), annotation.toModelY(e.getY() - (annotation.getHeight() / 2)));

					annotation.applyBounds();
					
					annotation.updateModel();

					// add this annotation to the canvas and put it in edit mode
					ShapeSelectionManager view = getSelectionManager();
					view.select(annotation, false);
					view.fireSelectionChanged(true);
					annotation.setEditMode(true);
					annotation.setFocused(true);
										
					// listen for annotation events
					annotation.addPropertyChangeListener(new AnnotationEditListener(this));
				}
			}
		}
		changes.commit();
    }
    
    /**
     * Returns whether a shape is currently selected.
     */
    protected boolean hasSelectedItem(MouseEvent e)
    {
    	return getSelectionManager().getSelectedShape() != null;
    }
    
    /**
     * Creates a label inside the clicked state, or an annotation
     * when no state was clicked.
     */
    protected final void createItemAt(MouseEvent e)
    {
    	if (!isReadOnly())
    	{
    		if (isEditable())
    		{
    			// determine which state the user clicked in 
    			//
    			OverviewStateShape state = findStateAt(e.getPoint());
    			if (state != null)
    			{
    				CanvasShape owner = getSelectionManager().getSelectedShape();
    				
    				// A selected shape is preferred over the clicked state as the label's parent.
    				createLabel(e, (owner != null) ? owner : state);
    			}
    			else
    			{
    				createAnnotation(e);
    			}
    		}
    	}
    }
    
	/**
	 * Cache of the diagram id to the id of the state last shown for that diagram.
	 */
	private static final Map stateIdByPageId = new HashMap();
    
    /**
     * Overriden to create the overview's own slider.
     */
    @Override
    protected CanvasSlider createSlider(DrawingLayer view)
    {
    	return new OverviewSlider(this, view);
    }

	@Override
	protected void configureView()
	{
		try
		{
			DiagramElement3 diagram = getDiagram();
			if (diagram != null)
			{
				CanvasSlider slider = getSlider();
				slider.setVisible(true);
				slider.setPaintTicks(true);
				slider.setMajorSpacing(10);
				slider.setMinorSpacing(10);
				slider.setForeground(new Color(0x5b, 0x79, 0x9e));
		
				setBackground(BACKGROUND_COLOR);
				setName(diagram.getTitle()); // use the diagram title as the canvas name
			}
		}
		catch (Exception e)
		{
            // Failures while configuring the view are logged, not thrown.
            ErrorLogger.log(e);
		}
	}

	
	/**
	 * The default background color
	 */
	public static Color BACKGROUND_COLOR = new Color (0x48, 0x6a, 0x8f); 
	
	/**
	 * The panel showing the state overview, or null while the diagram is shown.
	 */
	StateOverviewPanel stateEditorPanel = null;
	
	/**
	 * Property fired when the edited state changes.
	 */
	public static final String EDITING_STATE_PROP = "PROP_EDITING_STATE";
	
	/**
	 * The state currently being edited by the user. It may be null.
	 */
	private ComponentFactory2 editingState;
	
	/**
	 * Listens to events on the current state
	 */
	private PropertyChangeListener editingStateListener;
	
	private ChangeSet changeBatch;
	
	/**
	 * Internal flag that protects the reordering routine
	 */
	private boolean arrangeInProgress;
	
	/**
	 * Internal flag that disables any and all ordering code
	 */
	private boolean layoutLocked;
	
    /* The client property key of the split pane that stores the divider
     * location when switching to the overview.
     */
	final static Object DIVIDER_LOCATION_KEY = "splitPaneDividerLocation";

	/**
	 * Length of the switch animation.
	 */
	private final static long ANIMATION_DURATION_MS = 500L;
	
	private OverviewHandler overviewHandler;
	
	/**
	 * Property change ID (old value of type Boolean, new value of type Boolean) 
	 * that is fired when we begin switching to the states overview.
	 */
	public static final String ACTION_BEGIN_SWITCH_TO_STATE_OVERVIEW ="1ACTION_BEGIN_SWITCH_TO_STATE_OVERVIEW";
	
	/**
	 * Property change ID (old value of type Boolean, new value of type Boolean) 
	 * that is fired when we end switching to the states overview.
	 */
	public static final String ACTION_END_SWITCH_TO_STATE_OVERVIEW = "2ACTION_END_SWITCH_TO_STATE_OVERVIEW";
	
	/**
	 * Property change ID (old value of type Boolean, new value of type Boolean) 
	 * that is fired when we begin switching to the diagram view.
	 */
	public static final String ACTION_BEGIN_SWITCH_TO_DIAGRAM = "3ACTION_BEGIN_SWITCH_TO_DIAGRAM";
	
	/**
	 * Property change ID (old value of type Boolean, new value of type Boolean) 
	 * that is fired when we end switching to the diagram view.
	 */
	public static final String ACTION_END_SWITCH_TO_DIAGRAM = "4ACTION_END_SWITCH_TO_DIAGRAM";
	
	/**
	 * Property change ID for the beginning of the creation of a sub state.
	 */
	public static final String ACTION_BEGIN_CREATE_SUB_STATE = "5ACTION_BEGIN_CREATE_SUB_STATE";
	
	/**
	 * Property change ID for the end of the creation of a sub state.
	 */
	public static final String ACTION_END_CREATE_SUB_STATE = "6ACTION_END_CREATE_SUB_STATE";
	
	/**
	 * Property change ID (old value of type Boolean, new value of type Boolean) 
	 * that is fired when the visibility of the check box changes.
	 */
	public static final String CHECK_BOX_VISIBLE = "PROP_CHECK_BOX_VISIBLE";
	
	@Override
	public boolean contains(int x, int y)
	{
		// A disabled canvas reports that it contains no point, so hit tests made through contains
		// miss it.
		return super.contains(x, y) && isEnabled();
	}

	/**
	 * Creates the canvas.
	 */
	protected OverviewCanvas(DiagramElement3 eWF, EditorPanel ePanel, EditorContext mwfEditor, DiagramFilter filter)
	{
		super(eWF, ePanel, mwfEditor, filter);

		overviewHandler = new OverviewHandler (this);
		
		c: {
		}
		setSelectionManager(new OverviewSelectionManager(this));
		// createOverviewTools is called from the constructor, so an override runs before the
		// subclass's own fields are initialized.
		addOverlay(overviewPanel = new OverviewToolPanel (this, createOverviewTools()));
		overviewPanel.setVisible(false);
	}
	
	@Override
	protected boolean isAutoScrollEnabled()
	{
		return false;
	}

	/**
	 * Overriden to reset shapes of fixed size to their preferred size.
	 */
	@Override
	protected final void shapeResized(CanvasShape shape, Rectangle origin)
	{
		super.shapeResized(shape, origin);
		// Fixed-size images snap back to their preferred size. Resizes from an empty origin are
		// left as they are.
		if ((origin.getWidth() > 0) && (origin.getHeight() > 0))
		{
			if (shape instanceof ImageCapableShape)
			{
				ImageCapableShape image = (ImageCapableShape) shape;
				if (image.isFixedSize())
				{
					Dimension pref = image.getPreferredSize();
					image.setShapeBounds(image.getX(), image.getY(), pref.width, pref.height, true, true);
				}
			}
		}
	}
	
	/**
	 * Called from the constructor to create the array of overview tools
	 * 
	 * @return the overview tools, empty by default
	 */
	protected OverviewTool[] createOverviewTools()
	{
		return new OverviewTool[0];
	}
	
	/**
	 * Returns the overview handler for this overview.
	 */
	public final OverviewHandler getOverviewHandler()
	{
		return overviewHandler;
	}

	/**
	 * Overriden to close the open editing state after clearing the contents.
	 */
	@Override
	protected final void clearCanvas() 
	{
		PaintSuspender.getInstance().suspend();
		PaintSuspender.getInstance().resume();
	
		// keep the model's retaining flag set while the canvas is cleared
		//
		WireframeDiagramBase model = getModel();
		if ((model != null) && (! model.isDisposed()))
		{
			// The previous retaining flag is saved and restored in the finally block, even if
			// clearing throws.
			boolean forcedRetain = model.isRetainingState();
			try
			{
				model.setRetainingState(true);
				super.clearCanvas();
				ComponentFactory2 open = getEditingState();
				if ((open != null) && open.isOpen())
				{
					open.close();
				}
			}
			finally
			{
				model.setRetainingState(forcedRetain);
			}
		}
		else
		{
			super.clearCanvas();
			ComponentFactory2 open = getEditingState();
			if ((open != null) && open.isOpen())
			{
				open.close();
			}
		}
	}
	
	private void applyEditingState(ComponentFactory2 state, boolean notify)
	{
		// Assigning the current state again does nothing. Otherwise the listener is moved from the
		// old state's owner to the new one.
		if (editingState != state)
		{
			if (editingState != null)
			{
				editingState.getOwner().removePropertyChangeListener(editingStateListener);
			}
			ComponentFactory2 old = editingState;
			editingState  = state;
			if (editingState != null)
			{
				if (editingStateListener == null)
				{
					// A single listener instance is created lazily and reused for every state.
					editingStateListener = new EditingStateListener(this);
				}
				editingState.getOwner().addPropertyChangeListener(editingStateListener);
			}
			if (notify)
			{
				DiagramElement3 diagram = getDiagram();
				if (diagram != null)
				{
					// The title is updated before the event fires, so listeners see the new title.
					diagram.updateTitle();
				}
				firePropertyChange(EDITING_STATE_PROP, old, state);
			}
		}
	}
	
	public ComponentFactory2 getEditingState()
	{
		return editingState;
	}
	
	@Override
	protected final void startTrackingView() 
	{
		super.startTrackingView();
	}
	
    /**
     * Overriden to populate the drawing with the shapes of the state
     * selected by the filter, or with the last state shown for the diagram.
     */
	@Override
	protected void populate(DiagramElement3 diagram)
	{
		// The filter must be a StateDiagramFilter or null, otherwise this cast throws.
		StateDiagramFilter config = (StateDiagramFilter) getFilter();
		if ((diagram instanceof WireframeDiagramBase))
		{
			WireframeDiagramBase wireframe = (WireframeDiagramBase) diagram;
			
			ComponentFactory2 newState = null;
			if (config != null)
			{
				// use the filter's state if it belongs to this diagram
				ComponentFactory2 filterState = config.getState();
				// The filter's state is used only if it belongs to this diagram. Otherwise the
				// root state is used.
				if ((filterState != null) && (filterState.getDiagram() == diagram))
				{
					newState = filterState;
				}
				else
				{
					newState = wireframe.getRootState(true);
				}
				// Transient filters never update the last-seen cache.
				if (! DiagramFilter.isTransient(config))
				{
					stateIdByPageId.put(diagram.getId(), newState.getOwner().getId());
				}
			}
			else
			{
				newState = wireframe.getRootState(true);
				
				// The cache is static and keyed by diagram id, so it is shared by every canvas. A
				// cached id that no longer resolves falls back to the root state.
				String lastStateId = (String) stateIdByPageId.get(getDiagram().getId());
                if (lastStateId != null)
                {
                	// if possible, restore the last-seen state
                	ComponentFactory2 currentState = newState.findState(lastStateId, true);
                	if (currentState != null)
                	{
                		newState = currentState;
                	}
                }
			}

			if (newState != null)
			{
				applyEditingState(newState, true);
				
				/*
				 * Create and place a shape for each node of the state.
				 */
				int nodeCount = newState.getNodeCount();
				if (nodeCount > 0)
				{
					List nodes = new ArrayList ();
					Map keyToIndex = new HashMap ();
					for (int i = 0; i < nodeCount; i++)
					{
						ComponentNode node = newState.getNodeAt(i);
						// Invalid nodes also get an index, so the indices match the nodes'
						// original positions in the state.
						keyToIndex.put(node.getId(), new Integer (i));
						
						// invalid nodes get no shape
						if (! node.isInvalid())
						{
							nodes.add(node);
						}
					}
					
					// The test is on the state's node count, which includes invalid nodes. The
					// stored order holds only the valid nodes.
					if (nodeCount >= 2)
					{
						Collections.sort(nodes, new NodeOrderComparator (this, keyToIndex));
						
						// store the sorted node order in the state
						newState.setNodeOrder(nodes);
					}
					
					// key=ComponentNode -> value=ImageCapableShape
					Map parentChild = new HashMap ();
					Iterator children = nodes.iterator();
					while (children.hasNext())
					{
						ComponentNode child = (ComponentNode) children.next();
						if (! child.isInvalid())
						{
							CanvasShapeFactory customizer = findShapeFactory(child.getTypeId(), diagram.getDiagramType());
							if (customizer != null)
							{
								CanvasShape shape = customizer.createShape(this); 
								if (shape instanceof ImageCapableShape)
								{
									ImageCapableShape image = (ImageCapableShape) shape;
									image.bindNode(child);
									addShape(image);
									
									parentChild.put(child, image);
								}
							}
						}
						else
						{
							ErrorLogger.warn("Invalid wireframe element detected: " + child.getElement().getAddress());
						}
					}
					
					// place the child shapes inside their parents
					children = nodes.iterator();
					while (children.hasNext())
					{
						ComponentNode child = (ComponentNode) children.next();
						ImageCapableShape image = (ImageCapableShape) parentChild.get(child);
						if (image != null)
						{
							ComponentNode parent = child.getParentState();
							if (parent != null)
							{
								ImageCapableShape container = (ImageCapableShape) parentChild.get(parent);
								if (container != null)
								{
									container.addChild(image, false);
								}
							}
						}
					}
					
					// Does not write the order back to the model. It also does nothing while the
					// canvas is loading.
					reorderItems(false);
				}
				
				/*
				 * Store the view and state bounds in the filter's pointer bounds.
				 */
				if (config != null)
				{
					PointerBounds facts = config.getPointerBounds();
					if (facts != null)
					{
						cacheViewport();
						
						// The view and state bounds are rounded to whole pixels.
						Rectangle view = new Rectangle (
							Math.round(getViewX()), 
							Math.round(getViewY()), 
							Math.round(getViewWidth()), 
							Math.round(getViewHeight()));
						facts.setViewBounds(view);
						
						OverviewStateShape state = getOverviewState();
						Rectangle stateRect = new Rectangle (
							Math.round(state.getStateX()), 
							Math.round(state.getStateY()), 
							Math.round(state.getStateWidth()), 
							Math.round(state.getStateHeight()));
						facts.setStateBounds(stateRect);
						
						if (state instanceof TitledStateShape)
						{
							facts.setHeaderSize(((TitledStateShape) state).getHeaderSize());
						}
					}
				}
			}
			
			// Editability is refreshed unless compatibility mode is on and the diagram is legacy.
			if ((!RuntimeFlags.getLegacyMode()) || (! wireframe.isLegacy()))
			{
                refreshEditability();
			}
		}
	}
	
	/**
	 * Overridden to print only when the filter does not restrict the canvas to a state.
	 */
	@Override
	protected void printPage(Graphics2D g, float pageX, float pageY, double printScale, double margin, int nPageWidth, int nPageHeight)
	{
		// Nothing at all is printed when the filter restricts the canvas to a state.
		if (! StateDiagramFilter.isStateOnly(getFilter()))
		{
			super.printPage(g, pageX, pageY, printScale, margin, nPageWidth, nPageHeight);
		}
	}
	
	/**
	 * Overriden to ignore static columns.
	 */
	@Override
	protected final void detachShape(CanvasShape shape)
	{
		// Static columns are never detached.
		if (shape instanceof StaticColumnShape) return;
		super.detachShape(shape);
	}
    
	/**
	 * Overriden to handle renaming, copying and editing state requests.
	 */
	@Override
	protected void handlePropertyChange(PropertyChangeEvent e)
	{
		String id = e.getPropertyName();
		if ("1iIlRnSt".equals(id))
		{
			renameState();
		}
		else if ("0dupWf".equals(id))
		{
			WireframeDiagramBase model = (WireframeDiagramBase) getDiagram();
			HashSet ids = new HashSet ();
			DiagramInfo info = model.getProject().getInfo(model.getDiagramType());
			if (info != null)
			{
				Iterator items = info.getDiagrams();
				while (items.hasNext())
				{
					DiagramElement3 item = (DiagramElement3) items.next();
					ids.add(item.getName());
				}
			}
			
			// create a default copy name for presentation to the user
			String baseName = model.getName();
			int counter = 1;
			// The counter is incremented before use, so the first suggestion is the base name plus
			// 2. Example: "Plan" suggests "Plan2", or "Plan3" when a diagram of that type is
			// already named "Plan2".
			String candidateName = baseName + (++counter);
			while (ids.contains(candidateName))
			{
				candidateName = baseName + (++counter);
			}
			
			DialogWrapper dialog = DialogWrapper.create(SwingUtilities.getRoot(this), true, 2);
            CopyNamePanel factory = new CopyNamePanel(this, ids, candidateName);
			dialog.setContent(factory);
			dialog.showDialog();
			// A copy is made only when the dialog result is 0. The duplication runs as a task
			// owned by the root window.
			if (dialog.getResult() == 0)
			{
		        DuplicateTask pasteJob = new DuplicateTask(this, factory.getEnteredName());
    			TaskRunner.run(SwingUtilities.getRoot(this), pasteJob);
			}
		}
		else if ("GetEditingState".equals(id))
		{
			// The event's new value is used as an out-parameter that receives the edited state.
			EditingStateHolder holder = (EditingStateHolder) e.getNewValue();
			holder.setState(getEditingState());
		}
		else if ("SetEditingState".equals(id))
		{
			ComponentFactory2 state = (ComponentFactory2) e.getNewValue();
			
			// Requests arriving as property changes switch state without animation.
			setEditingState(state, false);
		}
		else
		{
			super.handlePropertyChange(e);
		}
	}
	
	/**
	 * Presents the rename dialog and renames the current state.
	 */
	private void renameState()
	{
		Messages mgr = Messages.getInstance();
		String title = mgr.get("Rename");
		String msg = mgr.get("Input a new state name");
		ComponentFactory2 state = getEditingState();
		
		String oldName = state.getName();
		
		String newName = (String) Dialogs.showInput(this, msg, title, JOptionPane.INFORMATION_MESSAGE, null, null, oldName);
		
		// Cancel (null), an unchanged name and a blank name are all rejected. A name that is not
		// blank is stored untrimmed.
		if ((newName != null) && (! newName.equals(oldName)) && (newName.trim().length() > 0))
		{
			ChangeBatch changes = new ChangeBatch ();
			changes.begin(0);
			UndoHistory history = UndoHistory.getInstance();
			// The undo command is recorded only while the history is recording and not replaying.
			// It is added before the nickname changes.
			if ((history != null) && history.isRecording() && (! history.isReplaying()))
			{
    			history.addCommand(new StoryRenameCommand(state.getOwner()));
			}
			
			state.getOwner().setNickname(newName);
			changes.commit();
		}
	}
	

	/*
	 * Overriden to refuse reordering while an overview state is selected.
	 */
	@Override
	public boolean canReorder(boolean tall)
	{
		boolean safe = super.canReorder(tall);
		if (safe)
		{
			// With tall set, any selected overview state refuses reordering.
			if (tall)
			{
				Enumeration items = getSelectionManager().getSelection().elements();
				while (items.hasMoreElements())
				{
					Object item = items.nextElement();
					if (item instanceof OverviewStateShape)
					{
						safe = false;
						break;
					}
				}
			}
		}
		return safe;
	}

	@Override
	public boolean moveLayer(boolean forward, boolean transaction)
	{
		// Layer moves always apply the tall check.
		if (! canReorder(true)) return false;
		return super.moveLayer(forward, transaction);
	}

	/*
	 * Overriden to refuse shifting while an overview state is selected.
	 */
	@Override
	public boolean canShift(boolean forward, int count)
	{
		boolean safe = super.canShift(forward, count);
		if (safe)
		{
			// Any selected overview state refuses shifting, whatever the direction or count.
			Enumeration items = getSelectionManager().getSelection().elements();
			while (items.hasMoreElements())
			{
				Object item = items.nextElement();
				if (item instanceof OverviewStateShape)
				{
					safe = false;
					break;
				}
			}
		}
		return safe;
	}
	
	private void setChangeBatch(ChangeSet value)
	{
		changeBatch = value;
	}

	public ChangeSet getChangeBatch()
	{
		return changeBatch;
	}
	
	/**
	 * Overriden to sort the items by position.
	 */
	@Override
	protected void sortItems(DraggableItem[] items, MoveContext modifiers)
	{
		if ((items != null) && (items.length > 1))
		{
			// The array is sorted in place, so the caller's array ends up in position order.
			// Arrays of zero or one item are left alone.
			Arrays.sort(items, new ItemPositionComparator (this));
		}
	}
	
	/**
	 * Overriden to move only image shapes and to update the states
	 * as the shapes are moved and resized.
	 */
	@Override
	protected void moveItems(DraggableItem[] items,
		DragOperation resizeType, boolean friendly, 
		Point p, 
		boolean commit, 
		boolean arrowKey)
	{	
		try
		{
			PaintSuspender.getInstance().suspend();
			
			DraggableItem[] sorted = null;
			if (items != null)
			{
				// Only image shapes are moved. Every other item is dropped from the array passed
				// to the base class.
				List shapes = new ArrayList ();
				for (int i = 0; i < items.length; i++)
				{
					if (items[i] instanceof ImageCapableShape)
					{
						shapes.add((ImageCapableShape) items[i]);
					}
				}
				sorted = (DraggableItem[]) shapes.toArray(new DraggableItem[shapes.size()]);
			}
			
			ChangeSet previous = getChangeBatch();
			try
			{
				// A fresh batch is installed for the drag. The previous one is restored in the
				// finally block, so an outer batch survives this call.
				ChangeSet changes = new ChangeSet(true, true);
				setChangeBatch(changes);
				
				// The base class always receives true for friendly and commit, whatever the caller
				// passed.
				super.moveItems(sorted, resizeType, true, p, true, arrowKey);
				
				commitChangeBatch(changes);
			}
			finally
			{
				setChangeBatch(previous);
			}
		}
		finally
		{
			PaintSuspender.getInstance().resume();
		}
	}
	
	/**
	 * Takes the changes that were made to the shapes and persists them.
	 */
	private void commitChangeBatch(ChangeSet changes)
	{
		// The change map may be null. In that case only the error report, the selection refresh
		// and the apply step below run.
		NodeChangeMap changeBatch = changes.getChanges(false);
		if (changeBatch != null)
		{
			List stillInDesktop = new ArrayList ();
			List madeChange = new ArrayList ();
			List moved = collectItems(true); 
			for (Iterator itor = moved.iterator(); itor.hasNext(); )
			{
				ImageCapableShape shape = (ImageCapableShape) itor.next();
				if (changeBatch.getChange(shape.getNode()) != null)
				{
					madeChange.add(shape);
				}
				else
				{
					stillInDesktop.add(shape);
				}
			}
			if (! madeChange.isEmpty())
			{
				// The union of the changed shapes' bounds. Example: (0,0,10,10) and (20,0,10,10)
				// give (0,0,30,10).
				Rectangle changedBounds = null;
				for (Iterator itor = madeChange.iterator(); itor.hasNext(); )
				{
					ImageCapableShape shape = (ImageCapableShape) itor.next();
					Rectangle shapeBounds = shape.getBounds();
					if (changedBounds == null)
					{
						// A copy, so growing the union never writes into the rectangle that
						// getBounds returned.
						changedBounds = new Rectangle (shapeBounds);
					}
					else
					{
						shapeBounds = new Rectangle (shapeBounds);
						changedBounds.add(shapeBounds);
					}
				}

				// unchanged shapes that overlap the changed region are rejoined
				//
				for (Iterator itor = stillInDesktop.iterator(); itor.hasNext(); )
				{
					ImageCapableShape shape = (ImageCapableShape) itor.next();
					Rectangle toCheck = shape.getBounds();
					// Only unchanged shapes that overlap the changed region are rejoined.
					// Unchanged shapes elsewhere are left as they are.
					if (toCheck.intersects(changedBounds))
					{
						shape.rejoin(stillInDesktop);
					}
				}
				
				// Positions are committed in comparator order, and only after all rejoins are
				// done.
				Collections.sort(moved, new ShapeComparator (this));
					
				for (Iterator itor = moved.iterator(); itor.hasNext(); )
				{
					ImageCapableShape shape = (ImageCapableShape) itor.next(); 
					shape.commitPosition();
				}
				
				// now put the view back in sorted order
				//
				arrangeStates();
				
				// and reselect the changed shapes
				ShapeSelectionManager view = getSelectionManager();
				if (view instanceof OverviewSelectionManager)
				{
					// The selection is rebuilt from the changed shapes only.
					view.clearSelection();
					for (Iterator itor = madeChange.iterator(); itor.hasNext(); )
					{
						view.addToSelection((ImageCapableShape) itor.next());
					}
					view.fireSelectionChanged(true);
				}
			}
		}
		
		ArrayList errors = changes.getErrors();
		if ((errors != null) && (! errors.isEmpty()))
		{
			// Errors are posted to the task queue rather than reported inside this call.
			TaskQueue.getInstance().post(new ChangeErrorReporter(this, this, errors));
		}
		
		ShapeSelectionManager view = getSelectionManager();
		// Turns selection tracking back on. updateSelectionState turns it off.
		if (view instanceof OverviewSelectionManager)
		{
			((OverviewSelectionManager) view).setTracking(true);
			((OverviewSelectionManager) view).refreshSelection();
		}

		// The batch is applied to the edited state on every path. The diagram is marked dirty and
		// listeners are notified only when the batch holds changes.
		changes.apply(getEditingState());
		if (changes.hasChanges())
		{
			getDiagram().markDirty();
			ChangeNotifier.getInstance().notifyChanged(getEditingState());
		}
	}
	

	
	/**
	 * Creates the shapes for the pasted nodes and adds the copies to the edited state.
	 */
	@Override
	protected void pasteItems(DragOperation friendly, ArrayList keys)
	{
		super.pasteItems(friendly, keys);
				
		// Returns after the base paste when there are no keys. The container is looked up from the
		// first key only, so every key is taken to share that container.
		if (keys.isEmpty()) return;
		
		WireframeDiagramBase model = getModel();
		StateElement container = (StateElement) model.getStateIndex().find(((ElementKey) keys.get(0)).getContainerId());
		if (container == null) return;
			
		WireframeDiagramBase view = FolderRegistry.findDiagram(model, container);
		if (view == null) return;
		
		ComponentFactory2 parent = FolderRegistry.findState(view, container);
		if (parent == null) return;
			
		try
		{
			PaintSuspender.getInstance().suspend();
			
			ChangeBatch policy = new ChangeBatch ();
			policy.begin(0);
			try
			{
				ChangeSet changes = new ChangeSet(true, true);
				setChangeBatch(changes);

				ComponentFactory2 current = OverviewCanvas.this.getEditingState();
				
				List added = new ArrayList ();
				Map idToShape = new HashMap ();
				Map originalByCopy = new HashMap ();
				
				Iterator items = keys.iterator();
				while (items.hasNext())
				{
					ElementKey item = (ElementKey) items.next();
				
					ComponentNode candidate = parent.findNode(item.getElementId());
					if (candidate != null)
					{
						CanvasShapeFactory factory = OverviewCanvas.this.lookupShapeFactory(candidate.getTypeId());

						if (factory != null)
						{
							// reuse an existing copy of the node, or copy it into the edited state
							ComponentNode newNode = changes.getChanges(true).getCopy(candidate);
							if (newNode == null)
							{
								newNode = candidate.copyTo(current, changes);
							}
							ImageCapableShape newShape = (ImageCapableShape) factory.createShape(OverviewCanvas.this);
																				
							newShape.bindNode(newNode);
							addShape(newShape);
							
							added.add(newNode);
							idToShape.put(newNode, newShape);
							originalByCopy.put(newNode, candidate);
							// Only nodes without a shape factory are recorded as skipped. Keys
							// whose node is not found in the parent are ignored.
							continue;
						}
						changes.addSkipped(candidate);
					}
				}
				
				Collections.sort(added, new TabOrderComparator (this));
				
				/*
				 * Place each pasted shape, offset when pasting into the same state.
				 */
				double currentZoom = getZoom();
					
				int offsetX;
				int offsetY;
	
				// Pasting into the state the nodes came from offsets the copies by 10 model units
				// per repeat. Example: repeat count 2 gives 20. A node at left 100 at zoom 1.5
				// then lands at (100 + 20) * 1.5 = 180 pixels.
				if (parent == current)
				{
					int dup = friendly.getRepeatCount();
					offsetX = 10 * dup;
					offsetY = 10 * dup;
				}
				else
				{
					offsetX = 0;
					offsetY = 0;
				}
					
				items = added.iterator();
				while (items.hasNext())
				{
					ComponentNode child = (ComponentNode) items.next();
					ImageCapableShape shape = (ImageCapableShape) idToShape.get(child);
					// Model coordinates are scaled by the zoom and truncated to whole pixels.
					shape.setShapeBounds((int) ((child.getLeft() + offsetX) * currentZoom), 
							(int) ((child.getTop() + offsetY) * currentZoom), 
							(int) (child.getWidth() * currentZoom),
							(int) (child.getHeight() * currentZoom),
							true, 
							true);
					
					shape.updateModel();
					
					shape.connect((ConnectionTarget) null, (Object) null);
				}
					
				/*
				 * Put each pasted shape into the shape of its parent, which may
				 * itself be one of the pasted nodes.
				 */
				items = added.iterator();
				while (items.hasNext())
				{
					ComponentNode child = (ComponentNode) items.next();
					ImageCapableShape shape = (ImageCapableShape) idToShape.get(child);
					
					ComponentNode originalChild = (ComponentNode) originalByCopy.get(child);
					ComponentState originalParent = originalChild.getParentState();
					if (originalParent instanceof ComponentNode)
					{
						ComponentNode parentCopy = (ComponentNode) originalParent;
						ComponentState expectedContainer = child.getParentState();
						
						// When the copy has no parent yet, the copy made of the original parent in
						// this batch is used. If that is not a node either, the shape of the
						// original parent is used.
						if (expectedContainer == null)
						{
							expectedContainer = changes.getChanges(true).getCopy(parentCopy);
						}
						ImageCapableShape originalShape;
						if (expectedContainer instanceof ComponentNode)
						{
							originalShape = findItemFor((ComponentNode) expectedContainer);
						}
						else
						{
							originalShape = findItemFor(parentCopy);
						}
							
						if (originalShape != null)
						{
							originalShape.addChild(shape, false);
							originalShape.getNode().adoptChild(child, changes);
						}
					}
				}
				
				commitChangeBatch(changes);
			}
			finally
			{
				// The batch is cleared to null here, not restored to an earlier one.
				setChangeBatch(null);
			}
			
			policy.commit();
		}
		finally
		{
			PaintSuspender.getInstance().resume();
		}
	}
	
	/**
	 * Finds the shape that shows the specified node.
	 * 
	 * @param modelElement the node
	 * @return the shape, or null if none shows the node
	 */
	public ImageCapableShape findItemFor(ComponentNode modelElement)
	{
		ImageCapableShape shape = null;
		Iterator items = getShapes().iterator();
		while (items.hasNext())
		{
			Object item = items.next();
			if (item instanceof ImageCapableShape)
			{
				ImageCapableShape candidate = (ImageCapableShape) item;
				// Matches by identity and returns the first shape found.
				if (candidate.getNode() == modelElement)
				{
					shape = candidate;
					break;
				}
			}
		}
		return shape;
	}
	
	/**
	 * Intentionally empty.
	 */
	@Override
	public final void pasteAt(Point location, ModelElement2[] elements, ComponentState[] parents) 
	{
	}
	
	/**
	 * Intentionally empty.
	 */
	@Override
	protected final void restoreSelection(ModelElement2[] toPaste, Point p, ComponentState[] cmdProcessors)
	{
	}
	
	@Override
	protected final boolean allowsBackgroundDrag()
	{
		return false;
	}
	
	/**
	 * @return true while the state overview panel is not shown
	 */
	@Override
	public final boolean supportsMultiMove()
	{
		return (stateEditorPanel == null);
	}
	
	/*
	 * Creates a web image from the image buffer.
	 * 
	 * @param imageBuffer image
	 * @param dropLocation at the particular point
	 * @return a non-null instance
	 */
	private final WebImageShape addWebImage(BufferedImage imageBuffer, Point dropLocation)
	{
		WebImageShape webImageItem = (WebImageShape) findShapeFactory("WFWebImage", getDiagram().getDiagramType()).createShape(this);
		addShape(webImageItem);
		
		webImageItem.initialize();
		WebImage webImage = (WebImage) webImageItem.getNode();
		webImageItem.setImage(imageBuffer, null, true);
		webImage.setAlignment(1);
		
		webImageItem.fitToImage();	
		
		placeItemAt(webImageItem, dropLocation);
		
		return webImageItem;
	}

	/*
	 * Creates a web image from the image file.
	 * 
	 * @param imageFile source image
	 * @return a non-null instance
	 */
	private final WebImageShape addWebImageFile(File imageFile)
	{
		WebImageShape webImageItem = (WebImageShape) findShapeFactory("WFWebImage", getDiagram().getDiagramType()).createShape(this);
		addShape(webImageItem);
		
		webImageItem.initialize();
		WebImage webImage = (WebImage) webImageItem.getNode();
		webImageItem.loadImage(imageFile, null, true);
		webImage.setAlignment(1);
		
		webImageItem.fitToImage();
		
		placeItemAt(webImageItem, null);
		
		return webImageItem;
	}

	/*
	 * Creates an Android image from the image buffer.
	 * 
	 * @param imageBuffer image
	 * @param dropLocation at the particular point
	 * @return a non-null instance
	 */
	private final AndroidImageShape addAndroidImage(BufferedImage imageBuffer, Point dropLocation)
	{
		AndroidImageShape androidImageItem = (AndroidImageShape) findShapeFactory("WFAndroidImage", getDiagram().getDiagramType()).createShape(this);
		addShape(androidImageItem);
		
		androidImageItem.initialize();
		AndroidImage androidImage = (AndroidImage) androidImageItem.getNode();
		androidImageItem.setImage(imageBuffer, null, true);
		androidImage.setAlignment(1);
			
		androidImageItem.fitToImage();
		
		placeItemAt(androidImageItem, dropLocation);
		
		return androidImageItem;
	}

	/*
	 * Creates an Android image from the image file.
	 * 
	 * @param imageFile source image
	 * @return a non-null instance
	 */
	private final AndroidImageShape addAndroidImageFile(File imageFile)
	{
		AndroidImageShape androidImageItem = (AndroidImageShape) findShapeFactory("WFAndroidImage", getDiagram().getDiagramType()).createShape(this);
		addShape(androidImageItem);
		
		androidImageItem.initialize();
		AndroidImage androidImage = (AndroidImage) androidImageItem.getNode();
		androidImageItem.loadImage(imageFile, null, true);
		androidImage.setAlignment(1);
		
		androidImageItem.fitToImage();
		
		placeItemAt(androidImageItem, null);
		
		return androidImageItem;
	}

	/**
	 * Places the shape at the specified location and selects it.
	 * 
	 * @param newShape
	 * @param dropLocation in canvas coordinates, or null for the
	 *        center of the visible bounds.
	 */
	private final void placeItemAt(ImageCapableShape newShape, Point dropLocation)
	{
		double dropX;
		double dropY;
		if (dropLocation == null)
		{
			Rectangle visible = getVisibleRect();
			dropX = visible.getCenterX();
			dropY = visible.getCenterY();
		}
		else
		{
			dropX = dropLocation.getX();
			dropY = dropLocation.getY();
		}
		
        // Centres the shape on the drop point. Example: a 40x20 shape dropped at (200,150) gets
        // its top-left at (180,140) before the model conversion.
        newShape.moveTo(newShape.toModelX((int) (dropX - (newShape.getWidth() / 2))), newShape.toModelY((int) (dropY - (newShape.getHeight() / 2))));
        newShape.applyBounds();
        newShape.updateModel();
        
		// Add the image to the canvas
		ShapeSelectionManager view = getSelectionManager();
		view.select(newShape, false);
		view.fireSelectionChanged(true);
		
		view.reveal(newShape);
	}
	
	@Override
	public final ImageDropResult dropImage(BufferedImage imageBuffer, Point dropLocation)
	{
		ChangeBatch cp = new ChangeBatch();
		cp.begin(0);
		
		// Phone and tablet diagrams get Android images. Every other diagram gets web images.
		if (getDiagram() instanceof PhoneTabletDiagramBase)
		{
			addAndroidImage(imageBuffer, dropLocation);
		}
		else
		{
			addWebImage(imageBuffer, dropLocation);
		}
		cp.commit();		

		// Always returns null.
		return null;
	}
	
	@Override
	public final void dropImageFile(File imageFile)
	{
		ChangeBatch cp = new ChangeBatch ();
		cp.begin(0);
		
		if (getDiagram() instanceof PhoneTabletDiagramBase)
		{
			addAndroidImageFile(imageFile);
		}
		else
		{
			addWebImageFile(imageFile);
		}

		cp.commit();
	}
	
	/**
	 * Intentionally empty.
	 */
	@Override
	public void dropData(DataFlavor flavor, Transferable content)
	{
	}
	
	/**
	 * Sets the value.
	 * 
	 * @param value to set
	 */
	private void setArrangeInProgress(boolean value)
	{
		arrangeInProgress = value;
	}

	/**
	 * Used to prevent reentrancy into the state ordering code.
	 * 
	 * @return true while ordering is in progress
	 */
	private boolean isArrangeInProgress()
	{
		return arrangeInProgress;
	}
	
	public void setLayoutLocked(boolean hold)
	{
		this.layoutLocked = hold;
	}
	
	public boolean isLayoutLocked()
	{
		return layoutLocked;
	}
	
	@Override
	protected void layoutChanged(boolean safe)
	{
		super.layoutChanged(safe);
		
		arrangeStates();
	}
	
	/**
	 * Ensures the order of the shapes within this diagram matches the order
	 * of the nodes in the state.
	 */
	public void arrangeStates()
	{
		reorderItems(true);
	}
	
	/**
	 * Ensures the order of the shapes within this diagram matches the order
	 * of the nodes in the state.
	 * 
	 * @param updateModel true if the node order of the state should be updated
	 *        to reflect the z-order.
	 */
    private void reorderItems(boolean updateModel)
    {
    	// prevent reentrance
    	//
    	boolean restoring = isArrangeInProgress();
    	// Nothing is reordered while shapes are loading or while the layout is locked.
    	if (restoring || isLoading() || isLayoutLocked())
    	{
    		return;
    	}
    	
    	try
    	{
    		setArrangeInProgress(true);
    	
    		ChangeBatch changes = null;
	    	
    		List items = collectItems(true);
    		int itemCount = items.size();
			// A single shape cannot be out of order, so the display comparison needs at least two.
			if (itemCount >= 2)
			{
				boolean hasContainer = false;
				boolean hasStaticColumn = false;
				
				Map shapeToPosition = new HashMap ();
				for (int i = 0; i < itemCount; i++)
				{
					ImageCapableShape shape = (ImageCapableShape) items.get(i);
					shapeToPosition.put(shape.getKey(), new Integer (i));
					
					if (shape instanceof ContainerShape)
					{
						hasContainer = true;
					}
					else if (shape instanceof StaticColumnShape)
					{
						hasStaticColumn = true;
					}
				}

				List forSorting = new ArrayList (items);
				// Shapes are ordered by position first. The later sort is stable, so when
				// containers and static columns are moved ahead, the position order inside each
				// group is kept.
				Collections.sort(forSorting, new PositionComparator (this, shapeToPosition));

				if (hasContainer || hasStaticColumn)
				{
					Collections.sort(forSorting, new ContainerFirstComparator (this));
				}

				/*
				 * Only make adjustments if the two orders differ
				 */
				boolean orderMismatch = false;
				// The display is touched only if at least one slot differs between the current
				// z-order and the sorted order.
				for (int i = 0; (! orderMismatch) && (i < itemCount); i++)
				{
					ImageCapableShape before = (ImageCapableShape) items.get(i);
					ImageCapableShape after = (ImageCapableShape) forSorting.get(i);
					orderMismatch = (before != after);
				}
				if (orderMismatch)
				{
					if (changes == null)
					{
						changes = new ChangeBatch ();
						if (updateModel)
						{
							changes.beginRecorded();
						}
						else
						{
							changes.beginUnrecorded();
						}
					}
					
					Iterator displaySequence = forSorting.iterator();
					while (displaySequence.hasNext())
					{
						ImageCapableShape shape = (ImageCapableShape) displaySequence.next();
						
						// Every shape is detached before the list is re-read in z-order.
						shape.detach(false);
					}
					
					sortByZOrder(items);
				}
			}

			if (updateModel)
			{
				/*
				 * Store the shape order as the node order of the state.
				 */
				boolean orderMismatch = false;;
				ComponentFactory2 adoCfg =  getEditingState();
				int defaultSize = adoCfg.getNodeCount();
				// The node order is compared only when the state holds at least as many nodes as
				// there are shapes. Only the first items.size() nodes are compared and moved.
				if (defaultSize >= items.size())
				{
					for (int i = 0; (! orderMismatch) && (i  < items.size()); i++)
					{
						ComponentNode p = adoCfg.getNodeAt(i); 
						
						ImageCapableShape after = (ImageCapableShape) items.get(i);
						orderMismatch = (after.getNode() != p);
					}
					if (orderMismatch)
					{
						if (changes == null)
						{
							changes = new ChangeBatch ();
							if (updateModel)
							{
								changes.beginRecorded();
							}
							else
							{
								changes.beginUnrecorded();
							}
						}
						for (int i = 0; i < items.size(); i++)
						{
							ImageCapableShape shape = (ImageCapableShape) items.get(i);
							// Moves each shape's node to the shape's index. Example: shapes in
							// z-order [B, A] over nodes [A, B, C] give the node order [B, A, C].
							adoCfg.moveNode(shape.getNode(), i);
						}
					}
				}
			}
			// No batch is committed when neither the display nor the model needed changes.
			if (changes != null)
			{
				changes.commit();
			}
    	}
    	finally
    	{
    		/* Restore the original value */
    		setArrangeInProgress(restoring);
    	}
    }
        
	@Override
	public void attachLayer(ViewLayer layer)
	{
		// make sure the state has its maps when it's back in view
		attachStateHandler();

		super.attachLayer(layer);
	}

	@Override
	public void releaseView()
	{
		super.releaseView();

		// The maps are removed only after the base class has released the view.
		detachStateHandler();
	}
	
	/**
	 * Gives the edited state its keyed maps, if it has none.
	 */
	public void attachStateHandler()
	{
		ComponentFactory2 cr = getEditingState();
		if (cr != null)
		{
			KeyedMaps kf = cr.getKeyedMaps();
			if (kf == null)
			{
				kf = new KeyedMaps ();
				cr.setKeyedMaps(kf);
			}
		}
	}
	
	/**
	 * Removes the keyed maps of the edited state.
	 */
	public void detachStateHandler()
	{
		ComponentFactory2 cr = getEditingState();
		if (cr != null)
		{
			KeyedMaps kf = cr.getKeyedMaps();
			if (kf != null)
			{
				cr.setKeyedMaps((KeyedMaps) null);
			}
		}
	}

	// collects the image shapes of the canvas, optionally in z-order
	protected List collectItems(boolean sorted)
	{							
		List result = new ArrayList ();
		Iterator items = getShapes().iterator();
		while (items.hasNext())
		{
			Object item = items.next();
			if (item instanceof ImageCapableShape)
			{
				result.add((ImageCapableShape) item);
			}
		}
		
		if (sorted)
		{
			sortByZOrder(result);
		}
			
		return result;
	}
	
	private void sortByZOrder(List items)
	{
		Collections.sort(items, new ZOrderComparator (this));
	}

	protected List findItemsByType(String typeid)
	{
		List result = new ArrayList ();
		
		// Searches the current selection only, not every shape on the canvas.
		Vector items = getSelectionManager().getSelection();
		if (items != null)
		{
			Iterator it = items.iterator();
			while (it.hasNext())
			{
				Object item = it.next();
				if (item instanceof ImageCapableShape)
				{
					ImageCapableShape shape = (ImageCapableShape) item;
					if (typeid.equals(shape.getTypeId()))
					{
						result.add(shape);
					}
				}
			}
		}
		
		return result;
	}

	/**
	 * Stops editing, clears the selection and closes the edited state.
	 */
	public void prepareSwitch()
	{
		// Editing is stopped and the selection cleared before the state closes. The history is
		// flushed last.
		InlineEditor.stopEditing();
		getSelectionManager().clearSelection();
		closeEditingState();
		flushHistory();
	}
	
	private void closeEditingState()
	{
		try
		{
			PaintSuspender.getInstance().suspend();
			ComponentFactory2 open = getEditingState();
			if ((open != null) && open.isOpen())
			{
				open.close();
			}
		}
		finally
		{
			PaintSuspender.getInstance().resume();
		}
	}
	
	/**
	 * Replaces the diagram with the state overview panel.
	 * 
	 * @param state the state to select in the overview, or null for the edited state
	 * @param animate true to animate the switch
	 * @param selectState true to select a state in the overview
	 */
	public void switchToOverview(ComponentFactory2 state, boolean animate, boolean selectState)
	{
		// Editing is stopped and the history flushed before the begin event fires. Every branch
		// except the one that builds the panel fires the end event directly.
		prepareSwitch();
		fireBeginSwitchToOverview();
		if (stateEditorPanel == null)
		{
			DiagramElement3 diagram = getDiagram();
			if (diagram instanceof WireframeDiagramBase)
			{
				ComponentFactory2 rootState = ((WireframeDiagramBase) diagram).getRootState(true);
				if (rootState != null)
				{
					EditorFrame frame = getEditorFrame();
					Component content = frame.getDiagramComponent();
					if (content != null)
					{
						Container parent = content.getParent();
						if (parent != null)
						{
							// The visible area is converted to screen coordinates for the
							// animation.
							Rectangle visibleRect = getVisibleRect();
							Point location = visibleRect.getLocation();
							SwingUtilities.convertPointToScreen(location, this);
							visibleRect.setLocation(location);
							Animation animation = new OverviewSwitchAnimation(this, animate);
							// Captured while the canvas is still in the frame. It is removed from
							// its parent just below.
							Snapshot canvasSnapshot = Animation.capture(this, null);
							
							// replace the diagram with the overview panel
							parent.remove(content);
							JScrollPane scrollPane = new JScrollPane(stateEditorPanel = new StateOverviewPanel(rootState, this, false));
							stateEditorPanel.addPropertyChangeListener(new StatePanelListener(this));
							parent.add(scrollPane);
							stateEditorPanel.setScrollPane(scrollPane);
							parent.validate();
							parent.repaint();
							
							JSplitPane splitPane = frame.getSplitPane();
							int dividerLocation = splitPane.getDividerLocation();
							Component leftComponent = splitPane.getLeftComponent();
							if (leftComponent instanceof FrameSidePanel)
							{
								int preferredWidth = ((FrameSidePanel) leftComponent).getPreferredWidth();
								// If the side panel wants more width than the divider gives, the
								// divider is widened when the toolbar is shown. Otherwise the
								// divider is collapsed to size 0.
								if (preferredWidth > dividerLocation)
								{
									if (isShowToolbar())
									{
										splitPane.setDividerLocation(preferredWidth);
										dividerLocation = preferredWidth;
									}
									else
									{
										splitPane.setDividerLocation(0);
										splitPane.setDividerSize(0);
										dividerLocation = 0;
									}
								}
							}
							
							// slide the left component out of view
							Snapshot sideSnapshot = Animation.capture(splitPane.getLeftComponent(), splitPane);
							if (sideSnapshot != null)
							{
								BufferedImage image = sideSnapshot.getImage();
								Point point = sideSnapshot.getLocation();
								// The side snapshot slides left by its own width. Example: an
								// image 250 wide at x = 0 ends at x = -250.
								SlidePart slide = new SlidePart(stateEditorPanel, image, point, new Point(point.x - image.getWidth(), point.y));
								animation.getParts().add(slide);
								stateEditorPanel.setSlidePart(slide);
							}
							
							// remember the divider location for the way back
							splitPane.putClientProperty(DIVIDER_LOCATION_KEY, dividerLocation);
							splitPane.setDividerLocation(0);
							if (selectState)
							{
								if (state != null)
								{
									stateEditorPanel.selectState(state, true);
								}
								else
								{
									stateEditorPanel.selectState(getEditingState(), true);
								}
							}
							OverviewSwitchTask task = new OverviewSwitchTask(this, canvasSnapshot, animation, visibleRect, animate);
							// When animating, the task is queued on the event thread. Otherwise it
							// runs immediately.
							if (animate)
							{
								SwingUtilities.invokeLater(task);
							}
							else
							{
								task.run();
							}
						}
						else
						{
							fireEndSwitchToOverview();
						}
					}
					else
					{
						fireEndSwitchToOverview();
					}
				}
				else
				{
					fireEndSwitchToOverview();
				}
			}
			else
			{
				fireEndSwitchToOverview();
			}
		}
		else if (selectState)
		{
			if (state != null)
			{
				stateEditorPanel.selectState(state, true);
			}
			else
			{
				stateEditorPanel.selectState(getEditingState(), true);
			}
			fireEndSwitchToOverview();
		}
		else
		{
			fireEndSwitchToOverview();
		}
	}
	
	protected void fireBeginSwitchToOverview()
	{
		firePropertyChange(ACTION_BEGIN_SWITCH_TO_STATE_OVERVIEW, false, true);
	}
	
	/**
	 * Editability is refreshed only while modifiable UIs are force-disabled. The toolbars are
	 * always updated before the event fires.
	 */
	protected void fireEndSwitchToOverview()
	{
		if (isForceDisableModifiableUis())
		{
			refreshEditability();
		}
		ToolbarUpdater.getInstance().update();
		firePropertyChange(ACTION_END_SWITCH_TO_STATE_OVERVIEW, false, true);
	}
	
	/**
	 * Animates the state overview panel back to the diagram.
	 * 
	 * @param state the state to zoom into, or null
	 * @param animate true to animate the switch
	 */
	public void switchToDiagram(ComponentFactory2 state, boolean animate)
	{
		if (stateEditorPanel != null)
		{
			stateEditorPanel.setInteractive(false);
			Animation animation = new DiagramSwitchAnimation(this, animate);
			
			// slide the left component back into view
			SlidePart slide = stateEditorPanel.getSlidePart();
			Rectangle visibleRect = stateEditorPanel.getVisibleRect();
			Point location = visibleRect.getLocation();
			SwingUtilities.convertPointToScreen(location, stateEditorPanel);
			// The slide is the reverse of the one in switchToOverview. It moves from one
			// image-width left of the panel to the panel's top-left on screen.
			if (slide != null)
			{
				slide.setFrom(new Point(location.x - slide.getImage().getWidth(), location.y));
				slide.setTo(location);
				animation.getParts().add(slide);
			}
			
			if (state != null)
			{
				// zoom from the state's tile to the diagram area
				StateTile tile = stateEditorPanel.findTile(state);
				if (tile != null)
				{
					Point point = new Point(0, 0);
					StateTileView tileView = tile.getView();
					SwingUtilities.convertPointToScreen(point, tileView);
					// The zoom target excludes the strip the side panel slides into. Example:
					// slide width 250 and a 1000x700 area at (0,0) give (250,0,750,700).
					int width = (slide != null) ? slide.getImage().getWidth() : 0;
					ZoomPart zoom = new ZoomPart(stateEditorPanel, Animation.capture(this, null).getImage(),
						new Rectangle(point.x, point.y, tileView.getWidth(), tileView.getHeight()),
						new Rectangle(location.x + width, location.y, visibleRect.width - width, visibleRect.height));
					animation.getParts().add(zoom);
				}
			}
			// The animation plays in reverse, and the listener runs just before it ends.
			animation.setReversed(true);
			animation.getEventSource().addPropertyChangeListener("beforeAnimationEnd", new AnimationEndListener(this));
			stateEditorPanel.setEnabled(false);
			animation.play(ANIMATION_DURATION_MS, animate);
		}
		else
		{
			fireEndSwitchToDiagram();
		}
	}
	
	protected void fireBeginSwitchToDiagram()
	{
		firePropertyChange(ACTION_BEGIN_SWITCH_TO_DIAGRAM, false, true);
	}
	
	protected void fireEndSwitchToDiagram()
	{
		if (isForceDisableModifiableUis())
		{
			refreshEditability();
		}
		ToolbarUpdater.getInstance().update();
		firePropertyChange(ACTION_END_SWITCH_TO_DIAGRAM, false, true);
	}
	
	private boolean checkBoxVisible = false;
	
	/**
	 * Property change ID fired when the visibility of the radio button changes.
	 */
	public static final String RADIO_BUTTON_VISIBLE = "PROP_RADIO_BUTTON_VISIBLE";
	
	public void setCheckBoxVisible(boolean value)
	{
		if (checkBoxVisible != value)
		{
			boolean old = checkBoxVisible;
			checkBoxVisible = value;
			// Fires only when the value actually changes.
			firePropertyChange(CHECK_BOX_VISIBLE, old, value);
		}
	}
	
	public boolean isCheckBoxVisible()
	{
		return checkBoxVisible;
	}
	
	private boolean radioButtonVisible = false;
	
	/**
	 * Property change ID fired when the internal editable flag changes.
	 */
	public static final String INTERNAL_EDITABLE = "PROP_INTERNAL_EDITABLE";
	
	public void setRadioButtonVisible(boolean value)
	{
		if (radioButtonVisible != value)
		{
			boolean old = radioButtonVisible;
			radioButtonVisible = value;
			firePropertyChange(RADIO_BUTTON_VISIBLE, old, value);
		}
	}
	
	public boolean isRadioButtonVisible()
	{
		return radioButtonVisible;
	}
	
	private boolean internalEditable = true;
	
	/**
	 * Property change ID fired when the overview only flag changes.
	 */
	public static final String OVERVIEW_ONLY = "PROP_OVERVIEW_ONLY";
	
	public void setInternalEditable(boolean value)
	{
		if (internalEditable != value)
		{
			boolean old = internalEditable;
			internalEditable = value;
			firePropertyChange(INTERNAL_EDITABLE, old, value);
		}
	}
	
	public boolean isInternalEditable()
	{
		return internalEditable;
	}
	
	private boolean overviewOnly = false;
	
	/**
	 * Property change ID fired when the step name changes.
	 */
	public static final String STEP_NAME = "PROP_STEP_NAME";
	
	private String stepName;
	
	/**
	 * Property change ID fired when the forced selected states change.
	 */
	public static final String FORCE_SELECTED_STATES = "PROP_FORCE_SELECTED_STATES";
	
	public void setOverviewOnly(boolean value)
	{
		if (overviewOnly != value)
		{
			boolean old = overviewOnly;
			overviewOnly = value;
			firePropertyChange(OVERVIEW_ONLY, old, value);
		}
	}
	
	public boolean isOverviewOnly()
	{
		return overviewOnly;
	}
	
	public void setStepName(String value)
	{
		// Fires only for a real change. Two nulls or equal strings fire nothing, and null to
		// non-null or the reverse fires.
		if (stepName != value && (stepName == null || !stepName.equals(value)))
		{
			String old = stepName;
			stepName = value;
			firePropertyChange(STEP_NAME, old, value);
		}
	}
	
	public String getStepName()
	{
		return stepName;
	}
	
	private List forcedSelectedStates = new ArrayList();
	
	/**
	 * Property change ID fired when the user starts or stops changing the selected states.
	 */
	public static final String USER_CHANGING_SELECTED_STATES = "PROP_USER_CHANGING_SELECTED_STATES";
	
	private boolean userChangingSelectedStates;
	
	/**
	 * Property change IDs fired when the selected states change.
	 */
	public static final String SELECTED_STATES = "PROP_SELECTED_STATES";
	public static final String SELECTED_STATE_ADDED = "PROP_SELECTED_STATE_ADDED";
	public static final String SELECTED_STATE_REMOVED = "PROP_SELECTED_STATE_REMOVED";
	
	public void setForcedSelectedStates(StateElement[] states)
	{
		StateElement[] old = getForcedSelectedStates();
		StateElement[] value;
		// A null argument is stored as an empty array. The event fires even if the contents did
		// not change.
		if (states == null)
		{
			value = new StateElement[0];
		}
		else
		{
			value = states;
		}
		forcedSelectedStates.clear();
		forcedSelectedStates.addAll(Arrays.asList(value));
		firePropertyChange(FORCE_SELECTED_STATES, old, value);
	}
	
	public StateElement[] getForcedSelectedStates()
	{
		return (StateElement[]) forcedSelectedStates.toArray(new StateElement[forcedSelectedStates.size()]);
	}
	
	public boolean isForcedSelectedState(StateElement state)
	{
		return forcedSelectedStates.contains(state);
	}
	
	public void setUserChangingSelectedStates(boolean value)
	{
		if (userChangingSelectedStates != value)
		{
			boolean old = userChangingSelectedStates;
			userChangingSelectedStates = value;
			firePropertyChange(USER_CHANGING_SELECTED_STATES, old, value);
		}
	}
	
	public boolean isUserChangingSelectedStates()
	{
		return userChangingSelectedStates;
	}
	
	private List selectedStates = new ArrayList();
	
	/**
	 * Property change ID fired when the toolbar visibility changes.
	 */
	public static final String SHOW_TOOLBAR = "PROP_SHOW_TOOLBAR";
	
	public void setSelectedStates(StateElement[] states)
	{
		StateElement[] old = getSelectedStates();
		StateElement[] value;
		if (states == null)
		{
			value = new StateElement[0];
		}
		else
		{
			value = states;
		}
		selectedStates.clear();
		selectedStates.addAll(Arrays.asList(value));
		firePropertyChange(SELECTED_STATES, old, value);
	}
	
	public void addSelectedState(StateElement state)
	{
		if (! selectedStates.contains(state))
		{
			StateElement[] old = getSelectedStates();
			selectedStates.add(state);
			// Two events fire: first the full list, then the single added state.
			firePropertyChange(SELECTED_STATES, old, getSelectedStates());
			firePropertyChange(SELECTED_STATE_ADDED, null, state);
		}
	}
	
	public void removeSelectedState(StateElement state)
	{
		if (selectedStates.contains(state))
		{
			StateElement[] old = getSelectedStates();
			selectedStates.remove(state);
			firePropertyChange(SELECTED_STATES, old, getSelectedStates());
			firePropertyChange(SELECTED_STATE_REMOVED, state, null);
		}
	}
	
	public StateElement[] getSelectedStates()
	{
		return (StateElement[]) selectedStates.toArray(new StateElement[selectedStates.size()]);
	}
	
	public boolean isSelectedState(StateElement state)
	{
		return selectedStates.contains(state);
	}
	
	/**
	 * Replaces the selected states with the specified state, or clears them when it is null.
	 */
	public void selectOnlyState(StateElement state)
	{
		StateElement[] current = getSelectedStates();
		if (current != null)
		{
			for (StateElement selected : current)
			{
				// Each state is removed separately, so every removal fires its own two events.
				// Example: with A and B selected, selectOnlyState(C) fires six events.
				removeSelectedState(selected);
			}
		}
		if (state != null)
		{
			addSelectedState(state);
		}
	}
	
	/**
	 * @return the selected state if exactly one is selected, else null
	 */
	public StateElement getSingleSelectedState()
	{
		StateElement[] current = getSelectedStates();
		if (current != null && current.length == 1)
		{
			return current[0];
		}
		return null;
	}
	
	private boolean showToolbar = true;
	
	/**
	 * Property change ID fired when the modifiable UIs are forced disabled or enabled.
	 */
	public static final String FORCE_DISABLE_MODIFIABLE_UIS = "PROP_FORCE_DISABLE_MODIFIABLE_UIS";
	
	public void setShowToolbar(boolean value)
	{
		if (showToolbar != value)
		{
			boolean old = showToolbar;
			showToolbar = value;
			firePropertyChange(SHOW_TOOLBAR, old, value);
		}
	}
	
	public boolean isShowToolbar()
	{
		return showToolbar;
	}
	
	private boolean forceDisableModifiableUis = false;
	
	/**
	 * True while the undo history is being flushed.
	 */
	private static boolean clearingHistory;
	
	/**
	 * True while the edited state is being replaced.
	 */
	private static boolean switchingState;
	
	public void setForceDisableModifiableUis(boolean value)
	{
		if (forceDisableModifiableUis != value)
		{
			boolean old = forceDisableModifiableUis;
			forceDisableModifiableUis = value;
			firePropertyChange(FORCE_DISABLE_MODIFIABLE_UIS, old, value);
		}
	}
	
	public boolean isForceDisableModifiableUis()
	{
		return forceDisableModifiableUis;
	}
	
	@Override
	public void viewRemoved()
	{
		super.viewRemoved();
		ShapeSelectionManager view = getSelectionManager();
		if (view instanceof OverviewSelectionManager)
		{
			((OverviewSelectionManager) view).release();
		}
	}
	
	public static boolean isClearingHistory()
	{
		return clearingHistory;
	}
	
	private void flushHistory()
	{
		// The flag is static and shared by every canvas. The previous value is restored in the
		// finally block, which supports nesting.
		boolean wasClearing = clearingHistory;
		clearingHistory = true;
		try
		{
			PaintSuspender.getInstance().suspend();
			PaintSuspender.getInstance().resume();
			UndoHistory history = UndoHistory.getInstance();
			if (history != null)
			{
				history.flush();
			}
		}
		finally
		{
			clearingHistory = wasClearing;
		}
	}
	
	public static boolean isSwitchingState()
	{
		return switchingState;
	}
	
	/**
	 * Rebuilds the canvas for the specified state and switches to the diagram view.
	 * 
	 * @param state the state to edit
	 * @param animate true to rebuild even for the current state and to animate the switch
	 */
	public void setEditingState(ComponentFactory2 state, boolean animate)
	{
		// Returns early only when the switch is not animated, the state is already the edited one
		// and the diagram (not the overview panel) is showing. With animate set, the canvas is
		// rebuilt even for the current state.
		if (!animate && state == getEditingState() && stateEditorPanel == null)
		{
			return;
		}
		boolean wasSwitching = switchingState;
		// The flag is static, so it is shared by every canvas. The previous value is restored in
		// the finally block, which keeps nested switches reporting true until the outermost one
		// ends.
		switchingState = true;
		try
		{
			flushHistory();
			ChangeBatch changes = new ChangeBatch();
			changes.begin(0);
			changes.setQuiet(true);
			if (state != null)
			{
				// release the current shapes
				Object[] shapes = getShapes().toArray();
				if (shapes != null)
				{
					// Every node is released before any shape is disposed. The two passes must
					// stay in this order.
					for (Object shape : shapes)
					{
						if (shape instanceof ImageCapableShape)
						{
							((ImageCapableShape) shape).releaseNode();
						}
					}
					for (Object shape : shapes)
					{
						if (shape instanceof CanvasShape)
						{
							CanvasShape item = (CanvasShape) shape;
							item.setOwner((ShapeHost) null);
							if (CanvasSettings.removesShapeComponents())
							{
								remove(item.getComponent());
								item.setLayer((DrawingLayer) null);
							}
							item.disposeShape();
						}
					}
				}
				StateDiagramFilter filter = (StateDiagramFilter) getFilter();
				if (filter == null)
				{
					filter = new StateDiagramFilter(filter);
					setFilter(filter);
				}
				filter.setState(state);
				WireframeDiagramBase model = getModel();
				double zoom = getZoom();
				Point location = getVisibleRect().getLocation();
				Boolean retaining = model != null ? new Boolean(model.isRetainingState()) : null;
				try
				{
					// populate at the actual size, then restore zoom and scrolling
					if (zoom != 1.0)
					{
						model.setRetainingState(true);
						resetZoom();
					}
					populate(getDiagram());
				}
				finally
				{
					if (zoom != 1.0)
					{
						setZoom(zoom, false);
						if (location != null)
						{
							scrollTo(location.x, location.y);
						}
						if (retaining != null)
						{
							model.setRetainingState(retaining.booleanValue());
						}
					}
				}
				switchToDiagram(state, animate);
			}
			changes.commit();
		}
		finally
		{
			switchingState = wasSwitching;
		}
	}

	/**
	 * Overriden to dispose the editor of removed image shapes.
	 */
	@Override
	protected void shapeRemoved(CanvasShape shape)
	{
		super.shapeRemoved(shape);
		if (shape instanceof ImageCapableShape)
		{
			((ImageCapableShape) shape).disposeEditor();
		}
	}
	
	/*
	 * Overriden to keep the split pane divider hidden while the state overview is shown.
	 */
	@Override
	public void setSuspended(boolean suspend)
	{
		super.setSuspended(suspend);
		
		// While the state overview is shown, the divider is pushed back to 0 after every change to
		// the suspended state.
		if (stateEditorPanel != null)
		{
			getEditorFrame().getSplitPane().setDividerLocation(0);
		}
	}
	
	@Override
	public void resetZoom()
	{
		super.resetZoom();
	}

	@Override
	public void close()
	{
		super.close();
		
		/*
		 * Releases the edited state without firing a change event.
		 */
		applyEditingState(null, false);
	}

	private boolean frozen = false;

	// register the handlers of the device and container shapes
	static
	{
		// Registered once when the class is loaded. Several type ids share GridViewHandler and
		// IosDeviceHandler.
		ConnectorRouter.register("WFAndroidGridView", new GridViewHandler ());
		ConnectorRouter.register("WFAndroidListView", new ListViewHandler ());
		ConnectorRouter.register("WFAndroidPhone", new AndroidPhoneSnapper ());
		ConnectorRouter.register("WFAndroidSeekBar", new SeekBarHandler());
		ConnectorRouter.register("WFAndroidTablet", new AndroidTabletHandler());
		ConnectorRouter.register("WFDesktopDialog", new DesktopDialogHandler());
		ConnectorRouter.register("WFDesktopFrame", new DesktopFrameHandler());
		ConnectorRouter.register("WFIOSCollectionView", new GridViewHandler ());
		ConnectorRouter.register("WFIPad", new IosDeviceHandler ());
		ConnectorRouter.register("WFIPhone", new IosDeviceHandler ());
		ConnectorRouter.register("WFWebBrowser", new WebBrowserHandler());
		ConnectorRouter.register("WFWebTable", new GridViewHandler());
	}

	public final boolean isFrozen()
	{
		return frozen;
	}

	public final void setFrozen(boolean value)
	{
		frozen = value;
	}
}
