/*
 * Builds a diagram toolbar panel with the fixed buttons at the top and a scrollable column of
 * category panels below, one per model filter. Each category has a toggle header that shows or
 * hides its body of tool buttons. Layout options (names shown, groups or tools expanded, global
 * options, shown and expanded categories, scroll position) are kept in fields, and changing them
 * fires the matching property event so an owner can save them. The toolbar lives through
 * addNotify, onOpened, showing changes, onClosed and removeNotify. Subclasses supply the grid
 * state, editability and settings dialog through the abstract hooks, which the base calls from
 * listeners and onRefresh.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

/**
 * A diagram toolbar: the fixed tool buttons (selector, lock, hand, indicator, quality, eraser,
 * sweeper, magnet, gesture) above the tools of the model filters, one panel per category. It keeps
 * the layout options (list or icon mode, collapsed, shown and expanded categories, expanded groups
 * and tools, scroll position) and reports each change as a property change ("PROP_..."), so the
 * owner can save it. Subclasses supply the grid and editing state and the settings dialog.
 */
public abstract class ToolBarBase extends JPanel
{
    public static final String PROP_SHOW_NAME = "PROP_SHOW_NAME";
    public static final String PROP_GLOBAL_OPTION = "PROP_GLOBAL_OPTION";
    public static final String PROP_EXPAND_GROUP = "PROP_EXPAND_GROUP";
    public static final String PROP_EXPAND_TOOL = "PROP_EXPAND_TOOL";
    public static final String PROP_EXPAND_CATEGORY_IDS = "PROP_EXPAND_CATEGORY_IDS";
    public static final String PROP_SHOW_CATEGORY_IDS = "PROP_SHOW_CATEGORY_IDS";
    public static final String PROP_SCROLL_VALUE = "PROP_SCROLL_VALUE";

    /** Width of one button column; divider locations snap to whole columns. */
    private static final int BUTTON_SIZE = 24;

    /**
     * The group of the selectable tool buttons; reset selects the selector again.
     */
    public class SelectionGroup extends ButtonGroup
    {
        /**
         * Clearing first and then selecting the selector leaves the selector as the only selected
         * member of the group.
         */
        public void reset()
        {
            clearSelection();
            selectorButton.setSelected(true);
        }
    }

    /**
     * Applied to the fixed buttons, every configured tool button and every category header, so all
     * toolbar text shares one font.
     */
    private final Font font;

    /**
     * Only the selector, hand, eraser, sweeper, magnet and gesture buttons join the selection
     * group in the constructor; lock, indicator, quality, grid and menu act on their own.
     */
    private final ToolButton selectorButton = new ToolButton((PaletteHost)null);
    private final ToolButton lockButton = new ToolButton((PaletteHost)null);
    private final ToolButton handButton = new ToolButton((PaletteHost)null);
    private final ToolButton indicatorButton = new ToolButton((PaletteHost)null);
    private final IconButton qualityButton = new IconButton();
    private final ToolButton rubberButton = new ToolButton((PaletteHost)null);
    private final ToolButton sweeperButton = new ToolButton((PaletteHost)null);
    private final ToolButton magnetButton = new ToolButton((PaletteHost)null);
    private final ToolButton gestureButton = new ToolButton((PaletteHost)null);
    private final JToggleButton gridButton = new JToggleButton();
    private final IconButton menuButton = new IconButton();

    /**
     * Holds the six fixed tools and every button passed to configureButton, so choosing any tool
     * deselects the one before it.
     */
    private final SelectionGroup buttonGroup = new SelectionGroup();
    private final IconResources resources = new IconResources();
    /**
     * Listeners that are told a new divider location, currently only from the "Fit Toolbar" menu
     * item.
     */
    private final List<DividerListener> dividerListeners = new ArrayList<DividerListener>();
    /**
     * Every tool button configured so far; onRefresh enables these by editability, and
     * setLayoutMode relabels them.
     */
    private final List<AbstractButton> itemButtons = new ArrayList<AbstractButton>();

    /** Model filters by name, in the order added, with the panel of each. */
    private final Map<String, ModelFilter> modelFilters = new LinkedHashMap<String, ModelFilter>();
    /**
     * A category's panel keyed by filter name, with the header at NORTH and the body at CENTER;
     * setExpandCategories relies on the body being component 1.
     */
    private final Map<String, JPanel> filterPanels = new LinkedHashMap<String, JPanel>();
    /**
     * A selected header means its category body is showing; updateExpandCategories derives
     * expandCategories from these.
     */
    private final Map<String, JToggleButton> filterHeaders = new LinkedHashMap<String, JToggleButton>();
    /**
     * A vertical box of category panels inside the scroll pane.
     */
    private final JPanel filterArea = new JPanel();
    private final JScrollPane scrollPane = new JScrollPane(filterArea);

    private DiagramToolBarListener listener;

    /**
     * True from addNotify until removeNotify finishes.
     */
    private boolean attached;
    /**
     * Whether the "Use Global Options" choice is on; only setPanelVisible changes it.
     */
    private boolean docked;
    /**
     * Collapsing hides only the scroll pane of categories; the fixed buttons stay visible.
     */
    private boolean collapsed;
    /**
     * Either "ICON_MODE" or "LIST_MODE"; names are shown only in list mode and only while
     * nameOption is also true.
     */
    private String layoutMode = "ICON_MODE";
    private boolean nameOption = true;
    private boolean expandedGroup;
    private boolean expandedTool;
    /**
     * Null means every category is shown; an empty array hides them all.
     */
    private String[] showCategories;
    /**
     * Starts empty rather than null, and is replaced by a new array on every update.
     */
    private String[] expandCategories = new String[0];

    protected ToolBarBase(Font font, boolean detached, ToolBarStyle style)
    {
        super(new BorderLayout());
        this.font = font;

        // GridLayout with zero rows adds as many rows as needed: one column for the Sleek style,
        // two for the others.
        JPanel fixed = new JPanel(new GridLayout(0, style == ToolBarStyle.Sleek ? 1 : 2));
        // These six are mutually exclusive tools, so they share the selection group.
        AbstractButton[] tools = { selectorButton, handButton, rubberButton, sweeperButton, magnetButton, gestureButton };
        for (int i = 0; i < tools.length; i++)
        {
            buttonGroup.add(tools[i]);
        }
        // All eleven fixed buttons go into the grid in this order and are not focusable, so
        // clicking one does not take keyboard focus from the component that has it.
        AbstractButton[] all = { selectorButton, lockButton, handButton, indicatorButton, qualityButton, rubberButton, sweeperButton, magnetButton, gestureButton, gridButton, menuButton };
        for (int i = 0; i < all.length; i++)
        {
            all[i].setFont(font);
            all[i].setFocusable(false);
            fixed.add(all[i]);
        }
        // The selector starts as the active tool, the same state reset restores.
        selectorButton.setSelected(true);

        gridButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The button writes the grid state through the subclass; onRefresh reads it back
                // into the button.
                setGridVisible(gridButton.isSelected());
            }
        });
        menuButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                showOptionsMenu();
            }
        });

        // A vertical box, so categories stack in the order they were added.
        filterArea.setLayout(new BoxLayout(filterArea, BoxLayout.Y_AXIS));
        // the categories keep their height at the top of a taller view
        JPanel filterTop = new JPanel(new BorderLayout());
        filterTop.add(filterArea, BorderLayout.NORTH);
        scrollPane.setViewportView(filterTop);
        scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
        {
            public void adjustmentValueChanged(AdjustmentEvent e)
            {
                // Only the end of a drag, or a change that is not part of one, is reported, so one
                // drag gives one event.
                if (!e.getValueIsAdjusting())
                {
                    // An old value of -1 keeps the event from being dropped as unchanged, since a
                    // default scroll bar reports values from 0 up.
                    firePropertyChange(PROP_SCROLL_VALUE, -1, e.getValue());
                }
            }
        });

        add(fixed, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);

        // Shown in a window: refresh; hidden: let the owner save its state.
        addHierarchyListener(new HierarchyListener()
        {
            public void hierarchyChanged(HierarchyEvent e)
            {
                // Other hierarchy changes, such as a change of parent, are ignored; only a change
                // in whether the toolbar is showing triggers refresh or hide.
                if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0)
                {
                    if (isShowing())
                    {
                        onRefresh();
                    }
                    else
                    {
                        onHide();
                    }
                }
            }
        });
    }

    /** The grid state of the diagram, shown by the grid button. */
    protected abstract boolean isGridVisible();

    /**
     * Called when the user toggles the grid button, with the button's new state.
     */
    protected abstract void setGridVisible(boolean on);

    /** Whether the tools may be used (the diagram can be edited). */
    protected abstract boolean isEditingAllowed();

    /** Opens the toolbar's settings. */
    protected abstract void onShowSettings();

    /** The key that collapses and expands the toolbar. */
    protected KeyStroke getDefaultKeyStroke()
    {
        // Subclasses that override this must return the same key every time, because onClosed
        // unregisters whatever it returns then.
        return KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0);
    }

    @Override
    public void addNotify()
    {
        // The peer must exist before the key is registered, so the super call comes first.
        super.addNotify();
        attached = true;
        onOpened();
    }

    @Override
    public void removeNotify()
    {
        // onClosed runs while attached is still true and before the peer goes away, the reverse
        // order of addNotify.
        onClosed();
        attached = false;
        super.removeNotify();
    }

    /** Called when the toolbar is added to a window; it is refreshed once it shows. */
    public void onOpened()
    {
        registerKeyboardAction(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The key toggles collapse; the shortcut is registered for the whole window, so it
                // works without focus on the toolbar.
                setCollapsed(!collapsed);
            }
        }, getDefaultKeyStroke(), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** Called when the toolbar leaves its window. */
    protected void onClosed()
    {
        unregisterKeyboardAction(getDefaultKeyStroke());
    }

    /** Called when the toolbar is hidden; subclasses save their state here. */
    protected void onHide()
    {
    }

    /** Brings icons, grid button and the enabled state of the tools up to date. */
    protected void onRefresh()
    {
        // Icons are fetched on every refresh, so each time the toolbar shows it picks up what the
        // resources hold then.
        selectorButton.setIcon(resources.getIcon("CURSOR_ICON"));
        lockButton.setIcon(resources.getIcon("LOCK_ICON"));
        handButton.setIcon(resources.getIcon("HAND_ICON"));
        indicatorButton.setIcon(resources.getIcon("SPECIAL_RESOURCE_ICON"));
        qualityButton.setIcon(resources.getIcon("QUALITY_CHECKER_ICON"));
        rubberButton.setIcon(resources.getIcon("ERASER_ICON"));
        sweeperButton.setIcon(resources.getIcon("SWEEPER_ICON"));
        magnetButton.setIcon(resources.getIcon("MAGNET_ICON"));
        gestureButton.setIcon(resources.getIcon("GESTURE_ICON"));
        menuButton.setIcon(resources.getIcon("SHOW_POPUP_ICON"));
        // Brings the grid button back in line with the diagram, which may have changed while the
        // toolbar was hidden.
        gridButton.setSelected(isGridVisible());

        // Only tool buttons follow editability; the fixed buttons stay enabled.
        final boolean editable = isEditingAllowed();
        for (AbstractButton button : itemButtons)
        {
            button.setEnabled(editable);
        }
    }

    /**
     * Prepares the button of a tool: its palette entry, icon, text and tooltip; pressing it passes
     * the tool to the listener.
     */
    protected void configureButton(AbstractButton button, final Tool tool)
    {
        if (tool instanceof ToolBarItem)
        {
            // The renderer is stored on the button so that setLayoutMode can later relabel it; a
            // null renderer is stored too.
            Renderer renderer = ((ToolBarItem)tool).getTool();
            ToolButtons.setToolOf(button, renderer);
            if (renderer != null)
            {
                // The icon is set before the text because labelOf shows the title when the button
                // has no icon.
                button.setIcon(renderer.getIcon());
                button.setToolTipText(renderer.getTitle());
                button.setText(labelOf(button, renderer));
            }
        }
        button.setFont(font);
        // Configuring a button again only refreshes its look; the group membership and the press
        // listener are added only the first time, so one press never notifies twice.
        if (!itemButtons.contains(button))
        {
            itemButtons.add(button);
            buttonGroup.add(button);
            button.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // With no listener set, a press only changes which button is selected in the
                    // group.
                    if (listener != null)
                    {
                        listener.toolSelected(tool);
                    }
                }
            });
        }
    }

    /** Adds the tools of a model filter as a new category. */
    public void addModelFilter(ModelFilter filter)
    {
        modelFilters.put(filter.getName(), filter);
        JPanel panel = new JPanel(new BorderLayout());
        final JPanel body = new JPanel(new GridLayout(0, 1));
        // Headers start selected, so a new category opens with its body shown.
        final JToggleButton header = new JToggleButton(filter.getTitle(), true);
        header.setFont(font);
        header.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The body follows the header, then the expanded list is rebuilt and its change
                // fired.
                body.setVisible(header.isSelected());
                updateExpandCategories();
            }
        });
        panel.add(header, BorderLayout.NORTH);
        panel.add(body, BorderLayout.CENTER);
        Iterator items = filter.getItemIterator();
        while (items.hasNext())
        {
            Tool tool = (Tool)items.next();
            // An unlisted tool (e.g. the hand) has a button of its own among the fixed ones.
            if (tool instanceof ToolOption && !((ToolOption)tool).isListed())
            {
                continue;
            }
            // Options and group items get a reference to their button so they can act on it later.
            DraggableButton button = new DraggableButton(tool);
            if (tool instanceof ToolOption)
            {
                ((ToolOption)tool).setButton(button);
            }
            else if (tool instanceof GroupItem)
            {
                ((GroupItem)tool).setButton(button);
            }
            configureButton(button, tool);
            // Enabled right away from the current editability; onRefresh sets it again when the
            // toolbar is shown.
            button.setEnabled(isEditingAllowed());
            body.add(button);
        }
        filterPanels.put(filter.getName(), panel);
        filterHeaders.put(filter.getName(), header);
        filterArea.add(panel);
        // updateCategories applies the current shown list to the new panel, so a category not
        // named there is hidden at once. updateExpandCategories then adds it to the expanded ids
        // because its header starts selected.
        updateCategories();
        updateExpandCategories();
    }

    public Iterator getModelFilters()
    {
        return modelFilters.values().iterator();
    }

    /** The number of categories, a list size for category names. */
    protected int getInitialCapacity()
    {
        // Equals the number of categories added so far.
        return modelFilters.size();
    }

    /** Applies a saved layout; the expanded state of the groups only when allowExpand. */
    protected void applyState(LayoutState state, boolean allowExpand)
    {
        // Collapse is always applied. A null category list leaves the shown list as it was, and
        // the saved expanded ids are not applied here.
        setCollapsed(state.isCollapsed());
        if (state.getCategories() != null)
        {
            setShowCategories(state.getCategories());
        }
        if (allowExpand)
        {
            setExpandedGroup(state.isExpanded());
        }
    }

    private void setCollapsed(boolean collapsed)
    {
        // Unlike the other options, collapsing fires no property event.
        this.collapsed = collapsed;
        scrollPane.setVisible(!collapsed);
        revalidate();
    }

    public void setLayoutMode(String mode)
    {
        // The names-shown value before the change is passed along, so the event reports the real
        // old state.
        setLayoutMode(mode, isNameShown());
    }

    /** old is whether names were shown before the caller changed anything. */
    private void setLayoutMode(String mode, boolean old)
    {
        layoutMode = mode;
        for (AbstractButton button : itemButtons)
        {
            // Buttons configured without a renderer get no text.
            Renderer renderer = ToolButtons.getToolOf(button);
            button.setText(renderer != null ? labelOf(button, renderer) : null);
        }
        // The event reports whether names are shown, not the mode name: ICON_MODE to LIST_MODE
        // with nameOption on fires false to true, while the same switch with nameOption off fires
        // nothing, as the value stays false.
        firePropertyChange(PROP_SHOW_NAME, old, isNameShown());
    }

    /** The text of a tool's button: its title in list mode, or when the tool has no icon to show. */
    private String labelOf(AbstractButton button, Renderer renderer)
    {
        // For example, in icon mode a tool with an icon gets no text, while a tool without an icon
        // still gets its title.
        return isNameShown() || button.getIcon() == null ? renderer.getTitle() : null;
    }

    /** Whether tool names stand beside the icons (list mode). */
    public boolean isNameShown()
    {
        return "LIST_MODE".equals(layoutMode) && nameOption;
    }

    /** The user's choice to show tool names in list mode. */
    public boolean getNameOption()
    {
        return nameOption;
    }

    public boolean getExpandedGroup()
    {
        return expandedGroup;
    }

    private void setExpandedGroup(boolean expanded)
    {
        final boolean old = expandedGroup;
        expandedGroup = expanded;
        // The event is skipped when the value does not change, since the old and new booleans are
        // equal.
        firePropertyChange(PROP_EXPAND_GROUP, old, expanded);
    }

    /** Tools can be expanded only while the toolbar is not collapsed. */
    public boolean isExpandToolEnabled()
    {
        return !collapsed;
    }

    public boolean getExpandedTool()
    {
        return expandedTool;
    }

    public String[] getShowCategories()
    {
        return showCategories;
    }

    private void setShowCategories(String[] categories)
    {
        // The array is kept, not copied, so later changes to it by the caller affect what
        // updateCategories sees.
        showCategories = categories;
        updateCategories();
        // The old value is null, so the event fires on every call.
        firePropertyChange(PROP_SHOW_CATEGORY_IDS, null, categories);
    }

    public String[] getExpandCategories()
    {
        return expandCategories;
    }

    public int getScrollValue()
    {
        return scrollPane.getVerticalScrollBar().getValue();
    }

    public void setScrollValue(int value)
    {
        scrollPane.getVerticalScrollBar().setValue(value);
    }

    /** Opens the categories with the ids and closes the others; null leaves them as they are. */
    public void setExpandCategories(String[] ids)
    {
        if (ids == null)
        {
            return;
        }
        // Names that match no category are ignored, and categories not named are closed.
        List<String> open = java.util.Arrays.asList(ids);
        for (Map.Entry<String, JToggleButton> entry : filterHeaders.entrySet())
        {
            boolean expanded = open.contains(entry.getKey());
            // The header and the body are set together so the body matches the header.
            entry.getValue().setSelected(expanded);
            ((JPanel)filterPanels.get(entry.getKey()).getComponent(1)).setVisible(expanded);
        }
        updateExpandCategories();
    }

    /** Shows the panels of the shown categories (all when none are named). */
    private void updateCategories()
    {
        for (Map.Entry<String, JPanel> entry : filterPanels.entrySet())
        {
            // A panel is shown when no list is set or its name is in the list. For example, {"A"}
            // shows only A, and an empty array hides every panel.
            boolean shown = showCategories == null;
            for (int i = 0; !shown && i < showCategories.length; i++)
            {
                shown = entry.getKey().equals(showCategories[i]);
            }
            entry.getValue().setVisible(shown);
        }
        revalidate();
    }

    /** Collects the categories whose header is pressed (body shown). */
    private void updateExpandCategories()
    {
        List<String> expanded = new ArrayList<String>();
        for (Map.Entry<String, JToggleButton> entry : filterHeaders.entrySet())
        {
            if (entry.getValue().isSelected())
            {
                expanded.add(entry.getKey());
            }
        }
        String[] old = expandCategories;
        // A new array is built each time; arrays are compared by identity, so the event fires on
        // every call even when the ids are the same.
        expandCategories = expanded.toArray(new String[expanded.size()]);
        firePropertyChange(PROP_EXPAND_CATEGORY_IDS, old, expandCategories);
        revalidate();
    }

    private void showOptionsMenu()
    {
        // The menu is rebuilt on every open, so the check marks reflect the state at that moment.
        JPopupMenu menu = new JPopupMenu();
        // Checked only when names are currently shown, which needs list mode as well as
        // nameOption.
        final JCheckBoxMenuItem names = new JCheckBoxMenuItem(Messages.getInstance().translate("Show Names"), isNameShown());
        names.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The old value is read before nameOption changes, because isNameShown depends on
                // it.
                final boolean old = isNameShown();
                nameOption = names.isSelected();
                // Checking "Show Names" also switches to list mode, and unchecking it switches to
                // icon mode.
                setLayoutMode(nameOption ? "LIST_MODE" : "ICON_MODE", old);
            }
        });
        menu.add(names);
        final JCheckBoxMenuItem groups = new JCheckBoxMenuItem(Messages.getInstance().translate("Expand Groups"), expandedGroup);
        groups.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setExpandedGroup(groups.isSelected());
            }
        });
        menu.add(groups);
        final JCheckBoxMenuItem tools = new JCheckBoxMenuItem(Messages.getInstance().translate("Expand Tools"), expandedTool);
        // Disabled while the toolbar is collapsed, following isExpandToolEnabled.
        tools.setEnabled(isExpandToolEnabled());
        tools.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                final boolean old = expandedTool;
                expandedTool = tools.isSelected();
                firePropertyChange(PROP_EXPAND_TOOL, old, expandedTool);
            }
        });
        menu.add(tools);
        final JCheckBoxMenuItem global = new JCheckBoxMenuItem(Messages.getInstance().translate("Use Global Options"), docked);
        global.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setPanelVisible(global.isSelected());
            }
        });
        menu.add(global);
        JMenuItem fit = new JMenuItem(Messages.getInstance().translate("Fit Toolbar"));
        fit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Suggests the preferred width to the divider listeners; the toolbar does not
                // resize itself.
                fireDividerMoved(getDefaultDividerLocation());
            }
        });
        menu.add(fit);
        menu.addSeparator();
        JMenuItem settings = new JMenuItem(Messages.getInstance().translate("Settings..."));
        settings.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onShowSettings();
            }
        });
        menu.add(settings);
        // Opens just below the menu button.
        menu.show(menuButton, 0, menuButton.getHeight());
    }

    /** Whether the toolbar uses the app-wide (docked) options. */
    public boolean isDocked()
    {
        return docked;
    }

    public void setPanelVisible(boolean visible)
    {
        final boolean old = docked;
        docked = visible;
        // Despite its name, this sets the global-options flag and fires PROP_GLOBAL_OPTION; it
        // does not change the panel's visibility.
        firePropertyChange(PROP_GLOBAL_OPTION, old, visible);
    }

    public boolean isAttached()
    {
        return attached;
    }

    /** The divider location that shows the whole toolbar. */
    protected int getDefaultDividerLocation()
    {
        return getPreferredSize().width;
    }

    /**
     * The current width snapped to whole button columns, at least one; a toolbar not laid out yet
     * keeps the width that shows it whole.
     */
    protected int getSavedDividerLocation()
    {
        // A width of 0 means the toolbar has not been laid out yet, so the full width is used
        // instead.
        if (getWidth() == 0)
        {
            return getDefaultDividerLocation();
        }
        // Rounds to the nearest whole column. For example, width 100 gives (100 + 12) / 24 = 4
        // columns, or 96 plus insets; width 5 gives 0, raised to 1, or 24 plus insets.
        int columns = Math.max(1, (getWidth() + BUTTON_SIZE / 2) / BUTTON_SIZE);
        return columns * BUTTON_SIZE + getInsets().left + getInsets().right;
    }

    public void addItemListener(DividerListener listener)
    {
        // Listeners are neither checked for duplicates nor removable here.
        dividerListeners.add(listener);
    }

    private void fireDividerMoved(int location)
    {
        // A copy is iterated, so a listener may register another during the call.
        for (DividerListener l : new ArrayList<DividerListener>(dividerListeners))
        {
            l.dividerMoved(location);
        }
    }

    public void setListener(DiagramToolBarListener listener)
    {
        this.listener = listener;
    }

    public IconResources getResources()
    {
        return resources;
    }

    public CommandBindings getKeyBindings()
    {
        // Returns the shared KeyRegistry instance, the same for every toolbar.
        return KeyRegistry.getInstance();
    }

    public SelectionGroup getButtonGroup()
    {
        return buttonGroup;
    }

    public AbstractButton getSelectorButton()
    {
        return selectorButton;
    }

    public AbstractButton getLockButton()
    {
        return lockButton;
    }

    public AbstractButton getHandButton()
    {
        return handButton;
    }

    public AbstractButton getIndicatorButton()
    {
        return indicatorButton;
    }

    public AbstractButton getQualityButton()
    {
        return qualityButton;
    }

    public AbstractButton getRubberButton()
    {
        return rubberButton;
    }

    public AbstractButton getSweeperButton()
    {
        return sweeperButton;
    }

    public AbstractButton getMagnetButton()
    {
        return magnetButton;
    }

    public AbstractButton getGestureButton()
    {
        return gestureButton;
    }
}
