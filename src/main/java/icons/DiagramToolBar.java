/*
 * Builds the diagram tool palette on top of the shared toolbar base. The constructor loads icons
 * and keyboard shortcuts, and setToolController wires the fixed buttons to small listener classes
 * that call back into this class. syncSelectionState then mirrors the controller's current tool
 * onto the buttons. Layout and divider settings go to the global application settings when the
 * toolbar is docked, or to the diagram's own options entry otherwise. applyLayout and
 * applyDiagramOptions force updatingState to false while they work and restore it in a finally
 * block; OptionChangeListener persists changes only while that flag is false. Quality listeners
 * are attached by bindQualityListener and detached by unbindListeners on open and close.
 */
package icons;

import java.awt.Font;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class DiagramToolBar extends ToolBarBase implements ToolBarContent
{
    /**
     * Listener on the application quality checker. It is created once, then removed before each
     * re-add, so repeated binds register it only once.
     */
    private PropertyChangeListener propertyListener;

    /**
     * Detaches any quality listeners still held from earlier use; setToolController and onRefresh
     * bind them again.
     */
    @Override
    public void onOpened()
    {
        super.onOpened();

        unbindListeners();
    }

    @Override
    protected boolean isGridVisible()
    {
        return controller.getGridSettings().isVisible();
    }

    @Override
    protected void setGridVisible(boolean on)
    {
        controller.getGridSettings().setVisible(on);
    }

    @Override
    protected boolean isEditingAllowed()
    {
        // Editing is allowed only while the current application context is not locked.
        return !AppContext.getCurrent().isLocked();
    }

    /**
     * Looks up binding 123 in the key registry. A key code of zero is treated as unset, and the
     * base class default stroke is used instead.
     */
    @Override
    protected KeyStroke getDefaultKeyStroke()
    {
        final KeyRegistry keyReg = KeyRegistry.getInstance();
        final KeyDefinition keyDef = keyReg.getBinding(123);

        final int keyCode = keyDef.getKeyCode();

        if (keyCode != 0)
        {
            return KeyStroke.getKeyStroke(keyCode, keyDef.getModifiers());
        }

        return super.getDefaultKeyStroke();
    }

    /**
     * Top-level toolbar items in insertion order, searched by syncSelectionState; entries may be
     * plain items or GroupItem instances that own child tools.
     */
    private ArrayList items = new ArrayList(20);

    public Iterator getItemIterator()
    {
        return items.iterator();
    }

    public void setLockSelected(boolean selected)
    {
        getLockButton().setSelected(selected);
    }

    public boolean isLockSelected()
    {
        return getLockButton().isSelected();
    }

    public void setIndicatorSelected(boolean selected)
    {
        getIndicatorButton().setSelected(selected);
    }

    public boolean isIndicatorSelected()
    {
        return getIndicatorButton().isSelected();
    }

    public Canvas getToolController()
    {
        return controller;
    }

    /**
     * Stores the controller, cast to DiagramToolController, so any other Canvas type fails here.
     * When the controller is non-null, each fixed button gets a new listener and a translated
     * tooltip. Listeners are added, not replaced, on every such call.
     */
    public void setToolController(Canvas controller)
    {
        this.controller = (DiagramToolController)controller;

        if (this.controller != null)
        {
            AbstractButton button;

            button = getSelectorButton();
            button.addActionListener(new DeselectActionListener(this));
            Messages messages = Messages.getInstance();
            button.setToolTipText(messages.translate("Selector - select a shape by clicking it"));

            button = getLockButton();
            button.addActionListener(new ToolBarLockListener(this));
            button.setToolTipText(messages.translate("Lock \u2013 when pressed down, locks the selected item on Diagram Toolbar to repeatedly make use of it"));

            button = getHandButton();
            // The tooltip names the pan modifier by platform: Shift when OsUtil.isMac() is true,
            // Alt otherwise.
            button.setToolTipText(messages.translate(new StringBuffer("Hand - press here or ").append(OsUtil.isMac() ? "Shift" : "Alt").append(" + mouse drag on diagram to move/pan your view with your mouse in diagram").toString()));

            button.addActionListener(new HandModeListener(this));

            button = getIndicatorButton();
            button.addActionListener(new IndicatorActionListener(this));
            button.setToolTipText(messages.translate("Show Model Element Indicators - show icon(s) on shapes to indicate if they have reference/sub-diagram/transitor or description added"));

            button = getQualityButton();
            button.addActionListener(new ShowPopupListener(this));

            // Reads the quality state once so the button is correct before any quality event
            // arrives; the listeners bound next keep it current afterwards.
            updateQualityEnabled();
            updateQualityIndicator();

            bindQualityListener();
        }
    }

    /**
     * Maps the quality checker's score to an icon and label. Exactly 100 is excellent, 75 or more
     * otherwise is good, 50 to 74 fair, 30 to 49 poor, and anything lower bad. For example, 60
     * gives the fair icon and "Show from Fair". Both 100 and the good range use the "Show from
     * Good" label. Does nothing while the toolbar is detached.
     */
    final void updateQualityIndicator()
    {
        if(!isAttached())
        {
            return;
        }
        
        ButtonIcon icon = null;

        String name = null;

        int score = AppContext2.getInstance().getQualityChecker().getScore();

        if (score == 100)
        {
            icon = new ButtonIcon(IconFactory.create(new QualityExcellentIcon()));
            name = Messages.getInstance().translate("Show from Good");
        }
        else if (score >= 75)
        {
            icon = new ButtonIcon(IconFactory.create(new QualityGoodIcon()));
            name = Messages.getInstance().translate("Show from Good");
        }
        else if (score >= 50)
        {
            icon = new ButtonIcon(IconFactory.create(new QualityFairIcon()));
            name = Messages.getInstance().translate("Show from Fair");
        }
        else if (score >= 30)
        {
            icon = new ButtonIcon(IconFactory.create(new QualityPoorIcon()));
            name = Messages.getInstance().translate("Show from Poor");
        }
        else
        {
            icon = new ButtonIcon(IconFactory.create(new QualityBadIcon()));
            name = Messages.getInstance().translate("Show from Bad");
        }

        // The icon is stored under a resource key rather than set on the button directly; only the
        // disabled variant is set on the button here.
        getResources().put("QUALITY_CHECKER_ICON", icon);

        AbstractButton button = getQualityButton();
        button.setToolTipText(new StringBuffer(name).append(" - ").append(Messages.getInstance().translate("adjust the level of quality checking")).toString());

        button.setDisabledIcon(new DisabledIcon(icon));
    }

    /**
     * Enables the quality button to match the controller's quality model. The button is left as is
     * while the toolbar is detached or when no model exists.
     */
    final void updateQualityEnabled()
    {
        if(!isAttached())
        {
            return;
        }
        
        final QualityModel qualityModel = controller.getQualityModel();
        if ( qualityModel != null )
        {
            getQualityButton().setEnabled(qualityModel.isQualityEnabled());
        }
    }

    /**
     * Clears the button group, then selects the control for the controller's current tool. With no
     * tool the selector is chosen. Otherwise the eraser, sweeper, magnet and gesture buttons are
     * tried in that order, then the items list. Every test uses == on the renderer, so only the
     * exact instance matches.
     */
    public void syncSelectionState()
    {
        getButtonGroup().clearSelection();

        Renderer renderer = controller.getSelectedTool();

        if (renderer == null)
        {
            getSelectorButton().setSelected(true);

            return;
        }

        AbstractButton button = getHandButton();
        AbstractButton rubberButton = getRubberButton();
        AbstractButton sweeperButton = getSweeperButton();
        AbstractButton magnetButton = getMagnetButton();
        AbstractButton gestureButton = getGestureButton();

        ToolBarItem item;
        GroupItem group;
        ToolBarItem tool;
        Iterator itor;
        Iterator childItor;
        boolean matchFound = false;

        if (renderer == ToolButtons.getToolOf(rubberButton))
        {
            rubberButton.setSelected(true);
        }
        else
        {
        	if (renderer == ToolButtons.getToolOf(sweeperButton))
			{
				sweeperButton.setSelected(true);
			}
        	else
        	{
	        	if (renderer == ToolButtons.getToolOf(magnetButton))
				{
					magnetButton.setSelected(true);
				}
	        	else
	        	{
		        	if (renderer == ToolButtons.getToolOf(gestureButton))
					{
						gestureButton.setSelected(true);
					}
		        	else
		        	{
		        		// With groups expanded, a GroupItem is matched only through its children.
		        		// With groups collapsed, each item's own tool is tried first and a group's
		        		// children only after that. Either way the first match stops both loops,
		        		// and a matching child also becomes its group's selected child.
		        		if (getExpandedGroup())
						{
							itor = getItemIterator();
		
							while (!matchFound && itor.hasNext())
							{
								item = (ToolBarItem)itor.next();
		
								if (item instanceof GroupItem)
								{
									group = (GroupItem)item;
									childItor = group.getChildTools();
		
									while (!matchFound && childItor.hasNext())
									{
										tool = (ToolBarItem)childItor.next();
		
										if (tool.getTool() == renderer)
										{
											group.selectChild((Tool)tool);
											tool.setSelected(true);
											matchFound = true;
										}
									}
								}
								else if (item.getTool() == renderer)
								{
									item.setSelected(true);
									matchFound = true;
								}
							}
						}
						else
						{
							itor = getItemIterator();
							while (!matchFound && itor.hasNext())
							{
								item = (ToolBarItem)itor.next();
		
								if (item.getTool() == renderer)
								{
									item.setSelected(true);
									matchFound = true;
								}
								else if (item instanceof GroupItem)
								{
									group = (GroupItem)item;
									childItor = group.getChildTools();
		
									while (!matchFound && childItor.hasNext())
									{
										tool = (ToolBarItem)childItor.next();
		
										if (tool.getTool() == renderer)
										{
											group.selectChild((Tool)tool);
											tool.setSelected(true);
											matchFound = true;
										}
									}
								}
							}
						}
		
						// Nothing matched. The hand button, held in button, is selected only when
						// the controller reports isSelectorDefault; otherwise every button stays
						// cleared.
						if (!matchFound && controller.isSelectorDefault())
						{
							button.setSelected(true);
						}
		        	}
	        	}
        	}
        }
    }

    /**
     * Shared handler given to every drag recognizer. It only comes into play when dragSource
     * exists, which the constructor creates for detached toolbars only.
     */
    private DragGestureListener dragGestureListener = new DragGestureHandler(this);

    private DragSource dragSource;

    public void addItem(ToolBarItem item)
    {
        items.add(item);
    }

    public void removeItem(ToolBarItem item)
    {
        items.remove(item);
    }

    /**
     * Adds drag support after the base configuration, only when a drag source exists. A
     * DraggableButton is marked draggable and gets a recognizer just once, so reconfiguring it
     * does not stack recognizers. Any other button gets a new recognizer on every call.
     */
    @Override
    protected void configureButton(AbstractButton button, Tool tool)
    {
        super.configureButton(button, tool);

        if ( dragSource != null )
        {
            if (button instanceof DraggableButton)
            {
                DraggableButton dragButton = (DraggableButton)button;

                if (!dragButton.isDraggable())
                {
                    dragButton.setDraggable(true);
                    dragSource.createDefaultDragGestureRecognizer(button, DnDConstants.ACTION_COPY_OR_MOVE, dragGestureListener);
                }
            }
            else
            {
                dragSource.createDefaultDragGestureRecognizer(button, DnDConstants.ACTION_COPY_OR_MOVE, dragGestureListener);
            }
        }
    }

    /**
     * Refreshes both quality displays, then rebinds so the listener follows whatever quality model
     * the controller now holds.
     */
    @Override
    protected void onRefresh()
    {
        super.onRefresh();
        updateQualityIndicator();
        updateQualityEnabled();

        bindQualityListener();
    }

    /**
     * Moves qualityListener from the previously remembered model to the controller's current one,
     * and re-registers propertyListener on the application quality checker after removing it
     * first. When detached, or when the controller has no quality model, nothing changes and
     * earlier registrations stay in place.
     */
    private void bindQualityListener()
    {
        if(!isAttached())
        {
            return;
        }

        final QualityModel qualityModel = controller.getQualityModel();

        if (qualityModel != null)
        {
            if (this.qualityModel != null && qualityListener != null)
            {
                this.qualityModel.removeListener(qualityListener);
            }

            this.qualityModel = qualityModel;

            if (qualityListener == null)
            {
                qualityListener = new QualityBackgroundListener(this);
            }

            this.qualityModel.addListener(qualityListener);

            if (propertyListener == null)
            {
                propertyListener = new QualityLevelListener(this);
            }
            else
            {
                AppContext2.getInstance().getQualityChecker().removeListener(propertyListener);
            }

            AppContext2.getInstance().getQualityChecker().addListener(propertyListener);
        }
    }

    @Override
    protected void onClosed()
    {
        super.onClosed();
        unbindListeners();
    }

    /**
     * Removes both listeners but keeps the objects and the remembered model, so a later
     * bindQualityListener reuses them.
     */
    private void unbindListeners()
    {
        if (qualityModel != null && qualityListener != null)
        {
            this.qualityModel.removeListener(qualityListener);
        }

        if (propertyListener != null)
        {
            AppContext2.getInstance().getQualityChecker().removeListener(propertyListener);
        }
    }

    /**
     * Set by setToolController. Several methods here and in the listener classes use it without a
     * null check, so it must be set before they run.
     */
    DiagramToolController controller;

    /**
     * Palette key of the loaded diagram, set by loadDiagramState. OptionChangeListener uses it to
     * find the layout profile it writes to.
     */
    String diagramName;

    /**
     * Assigned by setSplitPane; the divider methods assume it is already set.
     */
    JSplitPane splitPane;

    /**
     * OptionChangeListener writes option changes only while this is false; the layout methods save
     * it and restore it around their work.
     */
    boolean updatingState = false;

    /**
     * Ensures applyDiagramOptions attaches OptionChangeListener only once.
     */
    private boolean optionListenerAdded = false;

    /**
     * Plain flag changed through setHandModeOn or the lock listener. It is separate from the
     * controller's hand mode, which HandModeListener toggles.
     */
    boolean handModeOn = false;

    private QualityModelListener qualityListener = null;

    /**
     * Model that qualityListener is currently registered on, kept so the listener can later be
     * removed from that same model.
     */
    private QualityModel qualityModel;

    /**
     * Chooses the classic or sleek style from the environment and binds shortcuts for the six
     * fixed tool buttons. It also registers icon resources by key. A drag source is created only
     * for detached toolbars; without one, configureButton adds no drag support.
     */
    public DiagramToolBar(Font font, boolean detached)
    {
        super(font, detached, (EnvironmentChecker.isSleek() == false) ? ToolBarStyle.Classic : ToolBarStyle.Sleek);

        setListener(new DiagramToolBarListener(this));

        bindShortcut((ToolButton)getSelectorButton(), 251);

        bindShortcut((ToolButton)getHandButton(), 801);

        bindShortcut((ToolButton)getRubberButton(), 252);
        
        bindShortcut((ToolButton)getSweeperButton(), 253);
        
        bindShortcut((ToolButton)getMagnetButton(), 254);
        
        bindShortcut((ToolButton)getGestureButton(), 255);

        addItemListener(new DividerMoveListener(this));

        IconResources resources = getResources();
        resources.put("SCROLL_UP_ICON", new ButtonIcon(IconFactory.create(new ScrollUpIcon())));
        resources.put("SCROLL_DOWN_ICON", new ButtonIcon(IconFactory.create(new ScrollDownIcon())));
        resources.put("LOCK_ICON", new ButtonIcon(IconFactory.create(new LockIcon())));
        resources.put("HAND_ICON", new ButtonIcon(IconFactory.create(new HandIcon())));
        resources.put("SPECIAL_RESOURCE_ICON", new ButtonIcon(IconFactory.create(new SpecialResourceIcon())));
        resources.put("MAXIMIZE_MAXIMIZE_ICON", new ButtonIcon(IconFactory.create(new MaximizeIcon())));
        resources.put("MAXIMIZE_NORMAL_ICON", new ButtonIcon(IconFactory.create(new NormalIcon())));
        resources.put("CURSOR_ICON", new ButtonIcon(IconFactory.create(new CursorIcon())));
        resources.put("SHOW_POPUP_ICON", new ButtonIcon(IconFactory.create(new ShowPopupIcon())));

        // Sleek variants pass explicit size arguments to IconFactory.create; the other icons use
        // its default form.
        resources.put("SLEEK_SCROLL_UP_ICON", new ButtonIcon(IconFactory.create(new SleekScrollUpIcon(), 27, 11)));
        resources.put("SLEEK_SCROLL_DOWN_ICON", new ButtonIcon(IconFactory.create(new SleekScrollDownIcon(), 27, 11)));
        resources.put("SLEEK_BUTTON_BACKGROUND_ICON", new ButtonIcon(IconFactory.create(new SleekButtonBackgroundIcon(), 22, 22)));
        resources.put("SLEEK_BUTTON_CORNER_ICON", new ButtonIcon(IconFactory.create(new SleekButtonCornerIcon(), 22, 22)));
        resources.put("SLEEK_DIVIDER_ICON", new ButtonIcon(IconFactory.create(new SleekDividerIcon(), 23, 2)));
        resources.put("SLEEK_SMALL_LOCK_ICON", new ButtonIcon(IconFactory.create(new SleekSmallLockIcon())));
        resources.put("ERASER_ICON", new ButtonIcon(IconFactory.create(new RubberIcon())));
        resources.put("SWEEPER_ICON", new ButtonIcon(IconFactory.create(new SweeperIcon())));
        resources.put("MAGNET_ICON", new ButtonIcon(IconFactory.create(new MagnetIcon())));
        resources.put("GESTURE_ICON", new ButtonIcon(IconFactory.create(new PointEraserIcon())));
        if (detached)
        {
            this.dragSource = new DragSource();
            dragSource.addDragSourceListener(new DragEndListener(this));
        }
    }

    /**
     * Records the command on the button. When the key bindings hold a stroke for that command, a
     * window-wide action that clicks the button is registered. With no stroke, the button keeps
     * its shortcut id but no key triggers it.
     */
    private void bindShortcut(ToolButton button, int command)
    {
        button.setShortcut(command);

        CommandBindings bindings = getKeyBindings();
        KeyStroke keys = bindings.getStroke(command);

        if (keys != null)
        {
            registerKeyboardAction(new ShortcutClickListener(this, button), keys, JComponent.WHEN_IN_FOCUSED_WINDOW);
        }
    }

    /**
     * Loads the layout profile keyed by the palette key, or creates one. A new profile comes from
     * the state loader and is saved at once. An existing profile is applied, and the stored child
     * tool of every group in every model filter is reselected. The category list is filled in if
     * missing, then the layout is applied.
     */
    void loadDiagramState(PaletteSpec activePalette, DiagramStateLoader stateLoader)
    {
        LayoutState state = new LayoutState();

        final AppSettings settings = AppContext2.getInstance().getSettings();

        diagramName = activePalette.paletteKey();

        LayoutProfile profile = settings.getLayout(diagramName);

        if (profile == null)
        {
            profile = stateLoader.createProfile(diagramName);
            settings.saveState(profile);
        }
        else
        {
            stateLoader.applyProfile(profile);

            Iterator filters = getModelFilters();
            Iterator items;
            ModelFilter filter;
            GroupItem group;
            ToolOption option, selectedTool = null;
            Renderer tool;

            while (filters.hasNext())
            {
                filter = (ModelFilter)filters.next();
                items = filter.getItemIterator();
                while (items.hasNext())
                {
                    final Object obj = items.next();
                    if (obj instanceof GroupItem)
                    {
                        group = (GroupItem)obj;
                        final String id = group.getCategoryId();
                        final String key = profile.getValue(filter.getName(), id);

                        // A missing or empty key leaves the group's current child. Otherwise the
                        // first ToolOption whose renderer key equals the stored key wins, and a
                        // key with no match is ignored.
                        if (key != null && key.length() > 0)
                        {
                            selectedTool = null;

                            final Iterator iter = group.getChildTools();
                            while (selectedTool == null && iter.hasNext())
                            {
                                final Object optionObj = iter.next();
                                if (optionObj instanceof ToolOption)
                                {
                                    option = (ToolOption)optionObj;

                                    tool = option.getTool();

                                    if (tool != null && key.equals(tool.getKey()))
                                    {
                                        selectedTool = option;
                                    }
                                }
                            }

                            if (selectedTool != null)
                            {
                                group.selectChild(selectedTool);
                            }
                        }
                    }
                }
            }
        }

        state.setLocation(profile.getCategories());

        String[] categories = profile.getCategoryList();

        // With no stored category list, each filter name not in the defaults is collected in
        // filter order and saved back to the profile. For example, filters A, B and C with
        // defaults {B} give [A, C]. If defaults is null, categories stay null or empty.
        if (categories == null || categories.length == 0)
        {
            final String[] defaults = profile.getDefaultCategories();
            if (defaults != null)
            {
                final int count = defaults.length;
                final ArrayList list = new ArrayList(getInitialCapacity());
                String key;
                boolean matchFound;

                final Iterator iter = getModelFilters();
                while (iter.hasNext())
                {
                    final ModelFilter filter = (ModelFilter)iter.next();
                    if (filter != null)
                    {
                        key = filter.getName();

                        if ("RequirementDiagram".equals(key) && !"RequirementDiagram".equals(diagramName))
                        {
                            // requirement diagram filters are only offered on requirement diagrams
                        }
                        else
                        {
                            matchFound = false;

                            for (int i = 0; !matchFound && i < count; i++)
                            {
                                if (key.equals(defaults[i]))
                                {
                                    matchFound = true;
                                }
                            }

                            if (!matchFound)
                            {
                                list.add(key);
                            }
                        }
                    }
                }

                categories = (String[])list.toArray(new String[list.size()]);
                profile.setCategoryList(categories);
            }
        }

        state.setCategories(categories);
        state.setMode(3);
        state.setLocation(profile.getSplitMode());

        // Passing -1 leaves the divider where it is, because applyLayout moves it only for
        // non-negative values.
        applyLayout(state, -1, true);
    }

    /**
     * Forces updatingState to false while it moves the divider and applies the state, then
     * restores the earlier value even if applyState throws.
     */
    private void applyLayout(LayoutState state, int dividerLocation, boolean allowExpand)
    {
        final boolean saveState = updatingState;
        updatingState = false;

        try
        {
            if (dividerLocation >= 0)
            {
                splitPane.setDividerLocation(dividerLocation);
            }

            applyState(state, allowExpand);
        }
        finally
        {
            updatingState = saveState;
        }
    }

    /**
     * Reapplies the global default layout, but only while the toolbar is docked.
     */
    public void restoreLayoutIfVisible()
    {
        if(isDocked())
        {
            applyDefaultLayout();
        }
    }

    /**
     * Builds a layout from the application settings. The sleek style takes its collapsed flag and
     * categories from the settings' visible flag and state. The classic style is always collapsed
     * and uses the collapsed state. A stored divider location of -1 falls back to the toolbar's
     * default location.
     */
    private void applyDefaultLayout()
    {
        final AppSettings settings = AppContext2.getInstance().getSettings();

        LayoutState state = new LayoutState();
        state.setMode(1);
        state.setLocation(settings.getOrder());

        if (EnvironmentChecker.isSleek())
        {
            state.setCollapsed(settings.isVisible());
            state.setCategories(settings.getState());
        }
        else
        {
            state.setCollapsed(true);
            state.setCategories(settings.getStateCollapsed());
        }

        int location = settings.getDividerLocation();
        if (location == -1)
        {
            location = getDefaultDividerLocation();
        }

        applyLayout(state, location, false);
    }

    /**
     * Keeps the pane and listens for mouse releases on its divider. The cast requires the pane's
     * UI to be a BasicSplitPaneUI, or a ClassCastException is thrown.
     */
    void setSplitPane(JSplitPane splitPane)
    {
        this.splitPane = splitPane;

        ((BasicSplitPaneUI)this.splitPane.getUI()).getDivider().addMouseListener(new DividerMouseListener(this));
    }

    final void restoreDividerLocation()
    {
        final int location = getSavedDividerLocation();

        splitPane.setDividerLocation(location);
    }

    /**
     * Compares docking before and after the base call, and applies the default layout only on the
     * change from undocked to docked.
     */
    @Override
    public void setPanelVisible(boolean visible)
    {
        final boolean oldValue = isDocked();

        super.setPanelVisible(visible);

        final boolean newValue = isDocked();

        if (!oldValue && newValue)
        {
            applyDefaultLayout();
        }
    }

    /**
     * Docks the panel when the diagram is in simple mode. Otherwise it applies the diagram's own
     * saved view state, or restores the saved divider location when there is none. The option
     * change listener is attached on the first call only.
     */
    void applyDiagramOptions()
    {
        final DiagramElement3 diagram = controller.getSettings();
        final boolean simple = diagram.isSimpleMode();
        final boolean savedUpdateFlag = updatingState;

        updatingState = false;
        try
        {
            setPanelVisible(simple);
        }
        finally
        {
            updatingState = savedUpdateFlag;
        }
        if (!simple)
        {
            final ViewState viewState = diagram.getOptionsEntry(false);
            if (viewState != null)
            {
                final LayoutState state = new LayoutState();

                state.setLocation(viewState.getLayoutMode());
                state.setCollapsed(viewState.getLayoutSize());
                state.setCategories(viewState.isLayoutVisible());
                state.setMode(1);
                
                if (EnvironmentChecker.isSleek())
                {
                	// In sleek style, a collapsed layout switches the toolbar to list mode before
                	// the layout is applied.
                	if(state.isCollapsed())
                	{
                		setLayoutMode("LIST_MODE");
                	}
                }
                    

                applyLayout(state, viewState.getDividerLocation(), false);
            }
            else
            {
                restoreDividerLocation();
            }
        }
        if (!optionListenerAdded)
        {
            optionListenerAdded = true;

            addPropertyChangeListener(new OptionChangeListener(this));
        }
    }

    /**
     * While true, OptionChangeListener skips saving the shown categories.
     */
    private boolean expandedState = false;

    public void setExpandedState(boolean expanded)
    {
        expandedState = expanded;
    }

    public boolean isExpandedState()
    {
        return expandedState;
    }

    /**
     * Writes the divider position to the global settings when docked. Otherwise it goes to the
     * diagram's options entry, fetched with true, whereas applyDiagramOptions reads that entry
     * with false.
     */
    final void saveDividerLocation()
    {
        if (isDocked())
        {
            AppContext2.getInstance().getSettings().setDividerLocation(splitPane.getDividerLocation());
        }
        else
        {
            controller.getSettings().getOptionsEntry(true).setDividerLocation(splitPane.getDividerLocation());
        }
    }

    public boolean isHandModeOn()
    {
        return handModeOn;
    }

    public void setHandModeOn(boolean set)
    {
        handModeOn = set;
    }

    /**
     * Saves the divider position each time the toolbar is hidden.
     */
    @Override
    protected void onHide()
    {
        super.onHide();
        saveDividerLocation();
    }

    @Override
    protected void onShowSettings()
    {
        // The dialog is rooted at the controller's top-level component and shows a single view
        // settings page for that controller.
        PropertyDialog dialog = PropertyDialog.show(SwingUtilities.getRoot(controller), true);
        dialog.addPage(new ViewSettingsPage(controller));

        if (dialog.getResult() == 0)
        {
        }
    }
}
