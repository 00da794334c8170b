/*
 * Two-pane browser view, with a fixed-width model tree on the left and a sectioned diagram view on
 * the right, laid out by hand. Construction starts run() on the browser's executor to restore
 * saved tree state and reload the tree, and loading ends when run() finishes. The tree and diagram
 * view raise updateDepth while they load, and setSelection defers to pendingState until the depth
 * returns to zero. A static savedState, written by reloadData, carries selection, scroll and
 * collapsed sections into the next instance. The panel also paints a breadcrumb trail in the
 * browser, runs drag previews and decides which elements can hold sub-diagrams.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ExecutorService;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ModelStructurePanel extends BrowsePanel implements FocusListener, Runnable, ListSelectionListener
{
    /**
     * JSON property in an element's index record; a non-empty array under it means the element has
     * sub-diagrams.
     */
    static private final String   SUB_DIAGRAMS_KEY      = "_subDiagrams";
    /**
     * Types that count as holding sub-diagrams on their own; see isModelType.
     */
    final static String[]         MODEL_TYPES           = { "Model", "Package", "Subsystem"};
    /**
     * Shared by all instances. reloadData writes it, and the constructor and run() read it to
     * restore the next panel.
     */
    private static StructureViewState savedState        = null;
    /**
     * Horizontal gap in pixels between breadcrumb labels in bindContext.
     */
    private static final int      ICON_GAP              = 15;
    
    public final static String TITLE = "Model Structure"; 
    public final static int ICON_SIZE = 24;
    
    /**
     * Linear scan that stops at the first match. A null type never equals an entry, so it yields
     * false.
     */
    public static boolean isModelType(String type)
    {
        boolean result = false;
        int i = 0;
        for(int nItems = MODEL_TYPES.length; !result && i < nItems; ++i)
        {
            if(MODEL_TYPES[i].equals(type))
            {
                result = true;
            }
        }
        return result;
    }

    private final JScrollPane  treeScrollPane;

    final               InspectorPanel        diagramView;
    final               ModelTreeList         tree;
    
    private final       JScrollPane           diagramScrollPane;
    private final       JPanel                leftPanel;
    
    /**
     * Selection that setSelection could not apply yet; applyPendingState retries it.
     */
    private             LayoutSlot            pendingState;
    private             IconButton            newModelButton;
    /**
     * Labels currently added to the browser, root first; rebuildBreadcrumbs replaces them.
     */
    private             MenuLabel[]           breadcrumbs            = null;
    /**
     * One-shot selection recorded by rememberSelection and consumed by applyPendingSelection.
     */
    private             SectionIndexRef       pendingSelection       = null;
    
    public InspectorPanel getDiagramView()
    {
        return diagramView;
    }
    
    public ModelTreeList getTree()
    {
        return tree;
    }
    
 
    /**
     * Non-null only while a drag preview is shown; valueChanged skips tree-driven updates during
     * that time.
     */
    private DropCursorLabel               dragImage                 = null;
    
    /**
     * Saved diagram scroll waiting for the matching tree selection; run() sets it and
     * restoreScroll consumes it.
     */
    private ValueIndexPair                pendingScroll             = null;
    /**
     * Nesting count of loads in progress, raised by enterUpdate and lowered by exitUpdate;
     * selection is only applied at zero.
     */
    int updateDepth = 0;

    /**
     * Tree and diagram view are created with this panel as owner, so their load callbacks drive
     * updateDepth.
     */
    public ModelStructurePanel(ProjectBrowser browser, Project context, DiagramElement3 diagram)
    {
        super(browser, context, diagram);
        
        // Cleared in the finally block of run(), which is scheduled below.
        setLoading(true);

        // No layout manager is set, because doLayout places both panes directly.
        setLayout(null);

        // Create the left side
        treeScrollPane = new JScrollPane(tree = new ModelTreeView(this, context, this));
        treeScrollPane.setBorder(null);
                
        leftPanel = new JPanel();
        add(leftPanel);
        
        leftPanel.setLayout(new BorderLayout());

        Component toolBar = createToolbar();
        leftPanel.add("North", toolBar);
        
        leftPanel.add("Center", treeScrollPane);
        
        // The toolbar with the new-model button is only shown when debug logging is enabled.
        if (!ErrorLogger.isDebugEnabled())
        {
            toolBar.setVisible(false);
        }
        
        // Create the right side
        diagramScrollPane = new JScrollPane(diagramView = new DiagramListView(this, this));
        
        add(diagramScrollPane);

        // run() restores saved state and reloads the tree on this executor; it is not queued once
        // the executor is shut down.
        ExecutorService es = browser.getExecutor();

        if (!es.isShutdown())
        {
            es.execute(this);
        }
        
        // Tree selection changes drive valueChanged from here on.
        tree.getSelectionModel().addListSelectionListener(this);
        
        // Re-collapse each diagram section that was hidden when the previous panel saved its
        // state.
        if(savedState != null)
        {
            if(savedState.firstHidden)
            {
                diagramView.getFirstSection().getOwner().collapse();
            }
            if(savedState.secondHidden)
            {
                diagramView.getSecondSection().getOwner().collapse();
            }
            if(savedState.thirdHidden)
            {
                diagramView.getThirdSection().getOwner().collapse();
            }
        }
        
        TabContentPanel.configureScrollBars(treeScrollPane);
        TabContentPanel.configureScrollBars(diagramScrollPane);
        tree.addFocusListener(this);
    }
    
    /**
     * Builds a 32-pixel grey strip holding one 18-pixel icon in a 22 by 22 button, padded by 2
     * pixels on each side.
     */
    private Component createToolbar()
    {
        JPanel context = new JPanel();

        context.setBackground(new Color(225, 225, 225));
        context.setPreferredSize(new Dimension(0, 32));
        context.setBorder(new BottomStripBorder(tree));
        
        FlowLayout gridLayout = new FlowLayout(FlowLayout.LEFT, 0, 0);
        
        context.setLayout(gridLayout);
        
        ToolIcon icon = new ToolIcon();
        
        icon.setDimension(new Dimension(18, 18));
        
        newModelButton = new NewModelButton(this, icon);

        newModelButton.setPreferredSize(new Dimension(22, 22));

        int i = 2;
        
        context.add(ComponentPadder.pad(newModelButton, i, i, i, i));

        newModelButton.setToolTipText(Messages.getInstance().get("New Model"));
        
        return context;
    }
    
    /**
     * The left panel takes a fixed 285 pixels and the full height. The diagram pane starts 8
     * pixels to its right and gets the rest, clamped at zero. For an 800-wide panel, x is 293 and
     * the pane is 507 wide; at 250 wide the pane width is 0.
     */
    public void doLayout()
    {
        int w = getWidth();
        int h = getHeight();
        
        int width = 285;
        leftPanel.setBounds(0, 0, width, h);
        
        int x = leftPanel.getX() + leftPanel.getWidth() + 8;
        int trueWidth = w - x;
        if(trueWidth < 0)
        {
            trueWidth = 0;
        }
        
        diagramScrollPane.setBounds(x, leftPanel.getY(), trueWidth, leftPanel.getHeight());
    }
 
    
    
    
    /**
     * True only if elem and each of its ancestors can show sub-diagrams. Ancestors are pushed
     * while walking up, so popping checks from the root down and stops at the first failure. One
     * map caches results by address for this call.
     */
    public static boolean canShowSubDiagrams(DiagramElement elem) {
    	if (elem == null) {
    		return false;
    	}
    	
    	Stack<DiagramElement> elements = new Stack<>();
    	
    	DiagramElement current = elem;
    	
    	while (current != null) {
    		elements.push(current);
    		current = current.getParentProxy();
    	}
    	
    	boolean result = false;
    	
    	if (!elements.isEmpty()) {
    		HashMap<String, Boolean> map = new HashMap<>();
    		
    		result = hasSubDiagramsCached(elements.pop(), map);
    		
    		while (result && !elements.isEmpty()) {
    			result = hasSubDiagramsCached(elements.pop(), map);
    		}
    	}

    	return result;
	}

	// Results are cached per element address in the given map.
	private static boolean hasSubDiagramsCached(DiagramElement e, HashMap<String, Boolean> map) {
		if (e == null) {
    		return false;
    	}
    	
    	boolean result = false;
    	
    	String address = e.getAddress();
    	
    	Boolean cache = map.get(address);
    	if (cache != null) {
    		result = cache;
    	} else {
    	
	    	// Skipped types, and types whose info is missing or has non-zero flags, are cached as
	    	// false. Of the rest, model types qualify outright.
	    	String type = e.getModelType();
			
	    	if (!ElementNamer.isSkippedType(type)) {
		    	ModelRepositoryProvider provider = ModelRepositoryProvider.getInstance();
		    	ModelTypeInfo typeInfo = provider.getTypeInfo(type);
		            
		    	if (typeInfo != null && typeInfo.getFlags() == 0) {
		    		if (isModelType(type)) {
		    			result = true;
		    		} else {
		        	
		    			// An in-memory element qualifies with its own sub-diagrams, or with any
		    			// child proxy whose type is not skipped or is a model type; the loop ends
		    			// at the first such child.
		    			if (e instanceof ModelElement2) {
		        		
		    				ModelElement2 elem = (ModelElement2) e;
		    				if (elem.subDiagramCount() > 0) {
		    					result = true;
		    				} else {
				        	
		    					for (Iterator<?> it = elem.childProxyIterator(); !result && it != null && it.hasNext(); ) {
		    						DiagramElement elem2 = (DiagramElement) it.next();
		    						type = elem2.getModelType();
					        	
		    						result = !ElementNamer.isSkippedType(type) || isModelType(type);
		    					}
		    				}
		    			} else if (e instanceof DiagramLinked) {
		    				// A linked element is judged from its index record's JSON. It
		    				// qualifies with a non-empty sub-diagram array, or else with any
		    				// reference that is found in the index and resolves to an element of a
		    				// qualifying type.
		    				DiagramLinked del = (DiagramLinked) e;
			            
		    				ModelRepository mr = del.getRepository();
		    				if (mr != null) {
		    					Project sc = mr.getProject();
		    					if (sc != null) {
		    						ElementIndex index = sc.getServices().getElementIndex();
				            
		    						ElementRecord rec = index.find(del.getId());
		    						if (rec != null) {
		    							String json = rec.getJsonText();
		    							if (json != null && json.length() > 0) {
		    								try {
		    									JsonObject obj = JsonParser.parse( json );
		    									if (obj != null) {
		    										JsonValue node = obj.getProperty(SUB_DIAGRAMS_KEY);
		    										if (node != null) {
		    											Object v = node.getValue();
		    											if (v instanceof Object[]) {
		    												Object[] oa = (Object[]) v;
		    												result = oa.length > 0;
		    											}
		    										}
			                    
		    										// References are only consulted when the sub-diagram
		    										// value is absent, not an array, or empty.
		    										if (!result) {
		    											node = obj.getReferences();
		    											if (node != null) {
		    												Object v = node.getValue();
		    												if (v instanceof Object[]) {
		    													Object[] oa = (Object[]) v;
		    													int nItems = oa.length;
		    													for(int x = 0; !result && x < nItems; ++x) {
		    														Object o = oa[x];
		    														if (o instanceof TextValue) {
		    															TextValue tx = (TextValue) o;
		    															String linkId = tx.getText();
		    															if (linkId != null && linkId.length() > 0) {
		    																rec = index.find(linkId);
		    																if (rec != null) {
		    																	DiagramElement element = del.getResolver().resolve(tx);
		    																	if (element != null) {
		    																		type = element.getModelType();
		    																		result = !ElementNamer.isSkippedType(type) || isModelType(type);
		    																	}
		    																}
		    															}
		    														}
		    													}
		    												}
		    											}
		    										}
		    									}
		    								} catch(JsonException ex) {
		    									// Unparsable JSON is logged and leaves the result
		    									// false, which is then cached.
		    									ErrorLogger.log(ex);
		    								}
		    							}
		    						}
		    					}
		    				}
		    			}
		    		}
		    	}
	    	}
	    	
	    	// Both outcomes are cached, so a repeated address within the same canShowSubDiagrams
	    	// call is not evaluated again.
	    	map.put(address, result ? Boolean.TRUE : Boolean.FALSE);
    	}

    	return result;
	}

    /**
     * Moves diagram under parent as a sub-diagram, or, with a null parent, detaches it from its
     * current owner. Each path runs inside a ChangeBatch committed at the end. SubDiagramAction
     * entries are recorded only when the undo history exists, is enabled and is not busy.
     */
    static void setSubDiagram(DiagramElement3 diagram, ModelElement2 parent)
    {
        if(parent != null)
        {
            // A parent that refuses modification leaves everything unchanged, and no batch is
            // created.
            if(parent.isAllowModifyForLocked())
            {
                ChangeBatch cb = new ChangeBatch();
                UndoableLayout layout = new UndoableLayout(parent, "Sub Diagrams", 1);
                
                cb.add(layout);
                cb.setMode(0);
                
                UndoHistory manager = UndoHistory.getCurrent();
                boolean doUndo = manager != null && manager.isEnabled() && !manager.isBusy();
                ModelElement2 old = diagram.getOwnerElement();

                // Re-adding to the same owner records nothing and skips the add; the batch is
                // still committed.
                if (old != parent)
                {
                    if (doUndo)
                    {
                        // The removal from the old owner is remembered before the addition to the
                        // new one.
                        if (old != null)
                        {
                            manager.rememberInCurrent(new SubDiagramAction(old, diagram, false));
                        }
                        manager.rememberInCurrent(new SubDiagramAction(parent, diagram, true));
                    }

                    parent.addSubDiagramFromUI(diagram);
                }
                
                cb.commit();
            }
        }
        else
        {
            ChangeBatch cb = new ChangeBatch();
            cb.setMode(0);
            UndoHistory manager = UndoHistory.getCurrent();
            boolean doUndo = manager != null && manager.isEnabled() && !manager.isBusy();
            
            ModelElement2 old = diagram.getOwnerElement();
            
            // A diagram with no owner needs no detaching; only an empty batch is committed.
            if (old != null)
            {
                if (doUndo)
                {
                    manager.rememberInCurrent(new SubDiagramAction(old, diagram, false));
                }
                
                // Unhook it from this one
                old.removeSubDiagram(diagram);
            }
            
            cb.commit();
        }
    }    
   
    
    /**
     * Validator that canDrop asks whether an element may be added to a target.
     */
    static final AbstractDropHandler subDiagramValidator;
    
    
    static
    {
        subDiagramValidator = new TypeAdapter();
    }
    

    
    /**
     * Records the position of s inside its navigable parent, so applyPendingSelection can select
     * the same index later. Anything that is not a component in such a container is ignored.
     */
    public void rememberSelection(Selectable s)
    {
        if(s instanceof Component)
        {
            Container t = ((Component)s).getParent();
            if(t instanceof NavigableContainer)
            {
                NavigableContainer nc = (NavigableContainer)t;
                int index = nc.indexOf(s);
                SectionIndexRef ref = new SectionIndexRef(nc, index);
                pendingSelection = ref;
            }
        }
    }
    
    
    @Override
    public String getTitle()
    {
        return TITLE;
    }
    
    /**
     * Applies the saved diagram scroll at most once. It only applies when the tree's selected node
     * key matches the saved value, and any Project key matches a saved Project. The
     * pending value is dropped either way.
     */
    public void restoreScroll()
    {
        if(pendingScroll != null)
        {
            final Object ev = tree.getSelectedValue();
    
            if(ev instanceof TreeNode2)
            {
                TreeNode2 tn = (TreeNode2)ev;
                final Object k = tn.getKey();
                if(k != null)
                {
                    final Object pv = pendingScroll.value;
                    boolean matched = false;
                    // A saved Project value matches any Project key regardless of equality; other
                    // values need equals.
                    if(pv instanceof Project)
                    {
                        if(k instanceof Project)
                        {
                            matched = true;
                        }
                    }
                    else if(pv.equals(k))
                    {
                        matched = true;
                    }
                    
                    if(matched)
                    {
                        JScrollBar sb = diagramScrollPane.getVerticalScrollBar();
                        sb.setValue(pendingScroll.index);
                    }
                }
            }
    
            pendingScroll = null;
        }
    }

    /**
     * Editing is refused whenever dropOn is owned by the diagram's current owner. With no target,
     * the diagram's type decides. Otherwise the target must be modifiable or in mirror mode, and
     * of an editable type.
     */
    static boolean canEdit(DiagramElement3 d, ModelElement2 dropOn)
    {
        boolean result = false;
        if(!ElementUtils.isOwnedBy(dropOn, d.getOwnerElement()))
        {
            if(dropOn == null)
            {
                result = TypeNameChecker.isAllowed(d);
            }
            else
            {
                result = (dropOn.canModify() || dropOn.isMirrorModeElement()) && ElementTypes.isEditableType(dropOn.getModelType());
            }
        }
        return result;
    }
    
    /**
     * Refuses dropping child on its current parent, on itself, or on one of its own descendants,
     * which would form a cycle. The remaining cases are decided by subDiagramValidator.
     */
    static boolean canDrop(ModelElement2 child, ModelElement2 desired)
    {
        boolean result = false;
        if(child.getParent() != desired && !isSameOrAncestor(desired, child))
        {
            Object[] test = { child };
            AbstractDropHandler validator = subDiagramValidator;
            if(validator.canAddTo(desired, test))
            {
                result = true;
            }
        }
        
        return result;
    }
    
    /**
     * True when in and matchAgainst are the same, or when matchAgainst is an ancestor of in. A
     * null on either side only matches an identical null.
     */
    static boolean isSameOrAncestor(ModelElement2 in, ModelElement2 matchAgainst)
    {
        boolean result = false;
        if(in == matchAgainst)
        {
            result = true;
        }
        else if(matchAgainst != null && in != null)
        {
            if(matchAgainst.isAncesterOf(in))
            {
                result = true;
            }
        }
        
        return result;
    }

    /**
     * Clears the tree and schedules run() again, which restores saved state and reloads.
     */
    public void refresh2()
    {
        tree.reset();
        ExecutorService es = getContext().getExecutor();
        if(!es.isShutdown())
        {
        	es.execute(this);
        }
    }

    /**
     * Selects the remembered index once and clears it. Returns what selectIndex reported, or false
     * when nothing was remembered.
     */
    boolean applyPendingSelection()
    {
        boolean result = false;
        if(pendingSelection != null)
        {
            result = pendingSelection.panel.selectIndex(pendingSelection.index);
            pendingSelection = null;
        }
        return result;
    }

    
    @Override
    protected boolean hasResults()
    {
        return !diagramView.isAllEmpty();
    }

    @Override
    public void clearSelection()
    {
        tree.clearSelection();
        diagramView.clearSections();
    }
    
    /**
     * Feeds the diagram view the selected node's element, or the raw selected value when it is not
     * a tree node.
     */
    public void updateSelection(boolean b)
    {
        Object value = tree.getSelectedValue();
        if(value instanceof TreeNode2)
        {
            TreeNode2 tn = (TreeNode2)value;
            value = tn.getElement();
        }
        
        diagramView.setSource(value, b);
    }
    
    final void enterUpdate()
    {
        ++updateDepth;
    }
    
    /**
     * Only the outermost exit applies the deferred selection and refreshes the tree, so nested
     * loads from the tree and the diagram view count as one.
     */
    final void exitUpdate()
    {
        --updateDepth;
        if(updateDepth == 0)
        {
            applyPendingState();
            tree.refreshAll();
        }
    }
    
    /**
     * Retries the deferred selection, which may defer again if things are not yet ready. The
     * tree's own pending selection is dropped once the diagram view contains that element, unless
     * the tree is keeping its selection.
     */
    final void applyPendingState()
    {
        final LayoutSlot ps = pendingState;
        if(ps != null)
        {
            setSelection(ps);
        }

        if(!tree.keepSelection && tree.pendingSelection != null
                && getDiagramView().containsElement(tree.pendingSelection))
        {
            tree.pendingSelection = null;
        }
    }

    @Override
    public void setSelection(Selection s)
    {
        // Applied only outside updates and when both tree and diagram view can take this slot;
        // otherwise it is stored and retried by applyPendingState.
        if(updateDepth == 0 && tree.canDrop((LayoutSlot)s) && diagramView.isReady((LayoutSlot)s))
        {
            tree.dropOn((LayoutSlot)s);
            
            treeScrollPane.getHorizontalScrollBar().setValue(((LayoutSlot)s).x);
            treeScrollPane.getVerticalScrollBar().setValue(((LayoutSlot)s).y);
            
            diagramView.restoreSelection((LayoutSlot)s);
            
            // width and height carry the diagram pane's scroll offsets, matching how getSelection
            // fills them.
            diagramScrollPane.getHorizontalScrollBar().setValue(((LayoutSlot)s).width);
            diagramScrollPane.getVerticalScrollBar().setValue(((LayoutSlot)s).height);
            
            ResultWrapper ew = s.element;
            if(ew != null)
            {
                ModelElement2 me = ew.result;
                if(me != null)
                {
                    tree.selectElement(me);
                }
            }

            // Cleared only after a successful apply, so a deferred state survives failed retries.
            pendingState = null;
        }
        else
        {
            pendingState = (LayoutSlot)s;
        }
    }

    /**
     * Captures tree state, the diagram view's selection and both panes' scroll positions in one
     * slot. x and y hold the tree scroll; width and height hold the diagram scroll.
     */
    @Override
    public Selection getSelection()
    {
        LayoutSlot ps = new LayoutSlot(this);
        tree.fillDropRequest(ps);

        ps.x = treeScrollPane.getHorizontalScrollBar().getValue();
        ps.y = treeScrollPane.getVerticalScrollBar().getValue();
        diagramView.saveSelection(ps);
        ps.width = diagramScrollPane.getHorizontalScrollBar().getValue();
        ps.height = diagramScrollPane.getVerticalScrollBar().getValue();

        return ps;
    }

    @Override
    public void applyFilter(String text)
    {
        diagramView.applyState(ModelFactory.createFilter(text));
    }

    /**
     * Selects the element and refreshes its node when the selection landed on a tree node, then
     * passes the event to the tree.
     */
    public void showElement(ModelElement2 element, ElementEvent event)
    {
        tree.selectElement(element);
        Object value = tree.getSelectedValue();
        if(value instanceof TreeNode2)
        {
            ((TreeNode2)value).refresh();
        }
        tree.handleEvent(event);
    }

    /**
     * Saves state via reloadData and removes the breadcrumb labels from the browser; the array
     * itself is kept.
     */
    @Override
    public void refresh()
    {
        reloadData();
        
        if(breadcrumbs != null && breadcrumbs.length > 0)
        {
            ProjectBrowser browser = getContext();
            for(MenuLabel label: breadcrumbs)
            {
                browser.remove(label);
            }
        }
    }
    
    

    /**
     * Stores in the shared savedState, keyed by the provider key: the tree selection marked as
     * modified, the diagram vertical scroll, and which of the three sections are hidden.
     */
    @Override
    public void reloadData()
    {
        super.reloadData();
        SelectionSnapshot mts = tree.createSelectionState();
        mts.setModified(true);
        savedState = new StructureViewState(getProvider().getKey(), mts, diagramScrollPane.getVerticalScrollBar().getValue(), !diagramView.getFirstSection().isVisible(), !diagramView.getSecondSection().isVisible(), !diagramView.getThirdSection().isVisible());
    }

    
    /**
     * Runs on the executor. Saved state is only restored when its key matches this provider and
     * the tree has no saved selection of its own. A string selection is looked up in the
     * repository and selected, and any non-null selection arms pendingScroll with the saved scroll
     * for restoreScroll.
     */
    public void run()
    {
        try
        {
            if(savedState != null)
            {
                ItemProvider p = getProvider();
                if(savedState.key.equals(p.getKey()))
                {
                    SelectionSnapshot root = tree.getSavedSelection();
                    if(root == null)
                    {
                        SelectionSnapshot s = savedState.snapshot;
                        tree.setSavedSelection(s);
                        Object sel = s.getSelectedValue();
                        if(sel instanceof String)
                        {
                            ModelRepository mr = p.getRepository();
                            ModelElement2 d = mr.findElement((String)sel);
                            if(d != null)
                            {
                                tree.selectElement(d);
                            }
                        }
                        
                        if(sel != null)
                        {
                            pendingScroll = new ValueIndexPair(sel, savedState.scroll);
                        }
                    }
                }
            }
            
            tree.reload();
        }
        finally
        {
            // Loading ends even if reload throws.
            setLoading(false);
        }
    }

    
    /**
     * While a drag preview is showing, the diagram view and breadcrumbs are left as they are; help
     * is updated either way.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        final DropCursorLabel lbl = dragImage;
        
        if(lbl == null)
        {
            updateSelection(false);
            rebuildBreadcrumbs();
        }
        
        notifySelection();
    }

    /**
     * Shows help for the meta-model element of the focused side. With tree focus it uses the
     * tree's selected node; otherwise it uses the diagram view's selected element holder or
     * thumbnail diagram. With nothing suitable selected, help is requested for null.
     */
    void notifySelection()
    {
        ApplicationController ac;
        
        Object mm = null;
        
        if(tree.isFocusOwner())
        {
            Object value = tree.getSelectedValue();
            
            if(value instanceof TreeNode2)
            {
                TreeNode2 tn = (TreeNode2)value;
                value = tn.getElement();
                if(value instanceof DiagramElement)
                {
                    DiagramElement p3 = (DiagramElement)value;
                    mm = p3.getMetaModelElement();
                }
            }

        }

        else
        {
            Selectable selected = diagramView.getSelected();

            if(selected instanceof ElementHolder3)
            {
                ElementHolder3 eh = (ElementHolder3)selected;
                DiagramElement p3 = eh.getElement();
                if(p3 != null)
                {
                    mm = p3.getMetaModelElement();
                }
            }
            else if(selected instanceof DiagramThumbnail)
            {
                DiagramThumbnail dt = (DiagramThumbnail)selected;
                mm = dt.getDiagram();
            }
        }

        ac = ApplicationController.getInstance();
        ac.showHelpFor(mm);
    }


    /**
     * Replaces the breadcrumb labels with one per node from the root down to the selected node,
     * starting from the first list entry when there is no tree-node selection. Labels are
     * prepended while walking up, so index 0 is the root. The first label built, for the selected
     * node, gets the first flag, and the root gets the parentless flag.
     */
    private void rebuildBreadcrumbs()
    {
        final ProjectBrowser browser = getContext();


        if(breadcrumbs != null && breadcrumbs.length > 0)
        {
            for(MenuLabel crumb: breadcrumbs)
            {
                browser.remove(crumb);
            }
        }

        
        Object val = tree.getSelectedValue();
        
        if(!(val instanceof TreeNode2))
        {
            val = tree.getListModel().getElementAt(0);
        }
        
        TreeNode2 current = (TreeNode2)val;
        
        boolean first = true;

        List<MenuLabel> labels = new ArrayList<>(10);
        do
        {
            TreeNode2 parent = current.getParent();
            MenuLabel ml = new MenuLabel(current, tree, parent == null, first);
            labels.add(0, ml);
            first = false;
            current = parent;
        } while(current != null);

        breadcrumbs = labels.toArray(new MenuLabel[labels.size()]);
        
        for(MenuLabel label: breadcrumbs)
        {
            browser.add(label);
        }

        browser.invalidate();
        browser.validate();

        // Only the top 60-pixel strip of the browser, where the breadcrumbs sit, is repainted.
        browser.repaint(0, 0, browser.getWidth(), 60);
    }

    public void selectDiagram(ModelElement2 mt)
    {
        tree.selectElement(mt);
    }
    
    /**
     * Selects the element picked on a diagram in the tree; with no element, the model given in
     * the selection details.
     */
    public void selectDiagramWithState(ModelElement2 element, SelectionDetails details)
    {
        ModelElement2 target = element != null ? element : details;
        if(target != null)
        {
            tree.selectElement(target);
        }
    }
    
    /**
     * Same selection as selectDiagram, but with the tree's flag off.
     */
    public void selectDiagramSilently(ModelElement2 mt)
    {
        tree.selectElementWithFlag(mt, false);
    }
    
    public static Icon getDefaultIcon(DiagramElement p3)
    {
        return ModelStructurePanel.getIcon(p3, ICON_SIZE);
    }

    /**
     * Prefers a resizable icon registered for the element's type and falls back to the factory's
     * icon for the element.
     */
    public static Icon getIcon(DiagramElement p3, int sz)
    {
        Icon result = null;
        
        result = loadIconForType(p3.getModelType(), sz);
        
        if (result == null)
        {
	        BpmnIconFactory factory = BpmnIconFactory.getInstance();
	        result = factory.getDiagramElementIcon(p3);
        }
    	
        return result;
    }

    public static Icon getIconForType(String type)
    {
        return ModelStructurePanel.loadIconForType(type, ICON_SIZE);
    }

    /**
     * Tries each type name from the registry in order and keeps the first icon class that
     * instantiates to a ResizableIcon, sized sz by sz. Instantiation failures are printed and the
     * next name is tried. Returns null when none works or the type has no names.
     */
    public static Icon loadIconForType(String type, int sz)
    {
        ResizableIcon result = null;
        String[] types = TypeRegistry.getInstance().lookupTypes(type);
        if(types != null)
        {
            if(types.length > 0)
            {
                BpmnIconFactory factory = BpmnIconFactory.getInstance();
                for(int i = 0, n = types.length; result == null && i < n; ++i)
                {
                    Class<?> m = factory.getIconClass(types[i]);
                    if(m != null)
                    {
                        try
                        {
                            Object ins = m.newInstance();
                            if(ins instanceof ResizableIcon)
                            {
                                ResizableIcon ri = (ResizableIcon)ins;
                                ri.setDimension(new Dimension(sz, sz));
                                result = ri;
                            }
                        }
                        catch(InstantiationException e)
                        {
                            e.printStackTrace();
                        }
                        catch(IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return result;
    }

    public DropCursorLabel getDragImage()
    {
        return dragImage;
    }

    /**
     * Ignored while a drag is already active or when src is not selectable. Builds a
     * half-transparent snapshot of the component and adds it as a label at the component's
     * position in browser coordinates.
     */
    public void startDrag(Object src)
    {
        if(dragImage == null)
        {
            if(src instanceof Selectable)
            {
                JComponent c = (JComponent)src;

                GraphicsConfiguration gc = c.getGraphicsConfiguration();
                int w = c.getWidth();
                int h = c.getHeight();

                BufferedImage image = createDragImage(gc, w, h);
                if(image != null)
                {
                    Graphics g = image.getGraphics();

                    if(g instanceof Graphics2D)
                    {
                        // A thumbnail is painted opaque first and then drawn at 50 percent alpha
                        // onto a second image. Other components are painted directly with the
                        // alpha composite.
                        if(c instanceof DiagramThumbnail)
                        {
                            c.paint(g);
                            BufferedImage image2 = createDragImage(gc, w, h);
                            Graphics2D g2 = (Graphics2D)image2.getGraphics();
                            AlphaComposite ac = AlphaComposite.SrcOver.derive(0.5f);
                            g2.setComposite(ac);
                            g2.drawImage(image, 0, 0, null);
                            image = image2;
                        }
                        else
                        {
                            ((Graphics2D)g).setComposite(AlphaComposite.SrcOver.derive(0.5f));
                            c.paint(g);
                        }
                    }

                    dragImage = new DropCursorLabel(new ImageIcon(image));

                    dragImage.setSize(w, h);

                    ProjectBrowser browser = getContext();

                    Point p = new Point(0, 0);
                    p = SwingUtilities.convertPoint(c, p, browser);
                    dragImage.setLocation(p);
                    // Index 0 places the label in front of the browser's other children.
                    browser.add(dragImage, 0);

                    invalidate();
                    validate();
                    repaint(dragImage.getBounds());
                }
            }
        }
    }

    /**
     * Keeps the grab offset by placing the preview at the mouse point in browser coordinates minus
     * the diagram view's press point. With the mouse at (200, 150) and a press point of (10, 5),
     * the image moves to (190, 145). The tree or diagram view scrolls to show the image when it
     * reports a hover or a forwarded event.
     */
    public void moveDragImage(MouseEvent e)
    {
        DropCursorLabel img = dragImage;
        
        if(img != null)
        {
            Point p = e.getPoint();
            p = SwingUtilities.convertPoint(e.getComponent(), p, getContext());
            
            Point p2 = diagramView.getPressPoint();
            
            img.setLocation(p.x - p2.x, p.y - p2.y);
            if(tree.updateHover(e))
            {
                Rectangle r = SwingUtilities.convertRectangle(
                        img.getParent(), 
                        img.getBounds(), 
                        tree);
                
                tree.scrollRectToVisible(r);
            }
            if(diagramView.forwardEvent(e))
            {
                Rectangle r = SwingUtilities.convertRectangle(
                        img.getParent(), 
                        img.getBounds(), 
                        diagramView);
                
                diagramView.scrollRectToVisible(r);
            }
        }
    }

    /**
     * Removes the preview and clears dragImage before handing the drop to the tree and diagram
     * view, so tree selection events are handled again. Returns true if either reports true, and
     * false when no drag was active.
     */
    public boolean finishDrag(Component dragged)
    {
        boolean result = false;
        
        DropCursorLabel img = dragImage;
        
        if(img != null)
        {
            ProjectBrowser context = getContext();
            context.remove(img);
            context.repaint(img.getBounds());
            
            boolean allowed = img.isDropAllowed();
            
            dragImage = null;
            result |= tree.finishDrop(allowed, dragged);
            result |= diagramView.forwardFocus(allowed, dragged);
        }
        return result;
    }
    
    /**
     * Uses a translucent image compatible with the screen when a configuration is known, else a
     * plain ARGB image.
     */
    private BufferedImage createDragImage(GraphicsConfiguration gc, int w, int h)
    {
        BufferedImage result;
        if(gc != null)
        {
            result = gc.createCompatibleImage(w, h, Transparency.TRANSLUCENT);
        }
        else
        {
            result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        }
        return result;
    }
    
    private static final Icon                 arrowIcon             = new BreadcrumbArrowIcon();
    
    /**
     * Draws an arrow centred in each gap between consecutive breadcrumbs, vertically centred on
     * the left label. With the left label ending at 100, the next starting at 115 and an 8-pixel
     * arrow, x0 is 100 + 7.5 - 4, truncated to 103.
     */
    @Override
    public void paintContext(ProjectBrowser browser, Graphics g)
    {
        super.paintContext(browser, g);
        
        if(breadcrumbs != null && breadcrumbs.length > 1)
        {
            float w = arrowIcon.getIconWidth();
            float h = arrowIcon.getIconHeight();
            
            for(int i = 1, n = breadcrumbs.length; i < n; ++i)
            {
                MenuLabel ml0 = breadcrumbs[i - 1];
                MenuLabel ml1 = breadcrumbs[i];
                
                int x0 = ml0.getX() + ml0.getWidth();
                int x1 = ml1.getX();
                
                float x = (x1 - x0) / 2.0f;
                
                x0 = (int)(x0 + x - (w / 2.0f));
                
                int y0 = (int)(ml0.getY() + ml0.getHeight() / 2.0f - h / 2.0f);
                
                arrowIcon.paintIcon(this, g, x0, y0);
            }
        }
    }
    
    /**
     * Places the breadcrumbs left to right from x = 9 on the browser's baseline, each 15 pixels
     * after the previous label's end. A 60-wide label at 9 puts the next one at 84.
     */
    @Override
    public void bindContext(ProjectBrowser browser)
    {
        if(breadcrumbs != null && breadcrumbs.length > 0)
        {
            int x = 9;
            float y = getContext().getBaselineY();
            for(MenuLabel label: breadcrumbs)
            {
                label.placeAt(x, y);
                x = label.getX() + label.getWidth() + ICON_GAP;
            }
        }
    }

    @Override
    public void focusGained(FocusEvent e)
    {
        notifySelection();
    }

    @Override
    public void focusLost(FocusEvent e)
    {
    }
    
}
