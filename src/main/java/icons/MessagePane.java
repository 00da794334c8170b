package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Shows the log panel alone until the first keyed tab is added, then switches to a tabbed pane
 * whose tab 0 is always the log panel.
 */
public class MessagePane extends JPanel {
    public static final String SHOW_EVENT = "0frSwMp";
    public static final String HIDE_EVENT = "1HdMp";
    public static final String TAB_COMPONENT_ADDED = "tabComponentAdded";

    /**
     * Built when the class loads; the constructor is private and called only here, so one
     * dispatcher listener is registered.
     */
    private static MessagePane INSTANCE = new MessagePane();

    public static final MessagePane getInstance() {
        return INSTANCE;
    }

    private static Object sharedLock;

    private static final void doNothing() {
    }

    private JTabbedPane tabbedPane;
    /**
     * Holds only tabs added with a key. findKey returns null for the log tab because of this, and
     * the removal methods rely on that.
     */
    private Hashtable componentsByKey = new Hashtable();
    private java.awt.event.ActionListener hideAction = new HideMessagePaneAction(this);
    private ActionListener removeTabAction = new RemoveSelectedTabAction(this);
    private ActionListener removeAllAction = new RemoveAllTabsAction(this);

    private MessagePane() {
        initTabs();
        EventDispatcher.getInstance().addListener(new PaneStateListener(this));
    }


    LogPanel logPanel;

    /**
     * The tabbed pane is created here but is added to this panel only by the first addTab.
     */
    private void initTabs() {
        tabbedPane = new TabPane();
        tabbedPane.addMouseListener(new PanePopupMouseAdapter(this));
        tabbedPane.setTabPlacement(JTabbedPane.BOTTOM);
        this.setLayout(new BorderLayout());
        // This local shadows the field; createLogPanel is what sets the field.
        Component logPanel = createLogPanel();
        add("Center", logPanel);
    }

    private Component createLogPanel() {
        logPanel = new LogPanel(EventDispatcher.getInstance());
        return logPanel;
    }


    public LogPanel getLogPanel() {
        return logPanel;
    }


    /**
     * Gets the component of the message pane identified by the specified key.
     * <p/>
     *
     * @param key - the key that identifies the component.
     *            <br>
     * @return the component or null if the component is not found.
     */

    public Component getComponent(String key) {
        Component component = null;

        if (key != null) {
            component = (Component) componentsByKey.get(key);
        }

        return component;
    }


    /**
     * Removes the component identified by the specified key from the message pane.
     * <p/>
     *
     * @param key - the key that identifies the component.
     *            <br>
     */

    public void removeComponent(String key) {
        if (key != null) {
            Component component = (Component) componentsByKey.get(key);

            if (component != null) {
                tabbedPane.remove(component);
                componentsByKey.remove(key);

                // A count of 1 means only the log tab is left, so the bare log panel goes back in
                // the center.
                if (tabbedPane.getTabCount() == 1) {
                    this.remove(tabbedPane);
                    this.add("Center", logPanel);
                    this.validate();
                }
            }
        }
    }


    /**
     * Adds the specified component to the message pane.  The specified tip and key
     *
     * are used to create a tab for the component in the tabbed pane.
     * <br>
     *
     * @param key - the key that identifies the component.
     * <br>
     *
     * @param tip - the title of the tab of the component in the tabbed pane.
     * <br>
     *
     * @param component
     *            - the component to be added to the message pane.
     *            <br>
     */

    public void addTab(String key, String tip, Component component) {
        // A null key, tip or component makes the call do nothing.
        if (key != null && tip != null) {
            if (component != null) {
                componentsByKey.put(key, component);
                tabbedPane.addTab(tip, component);

                // On the first keyed tab, the log panel moves into the tabbed pane. It is inserted
                // after the new tab, at index 0, so the tabs read [Log, new].
                if (tabbedPane.getParent() != this) {
                    this.remove(logPanel);
                    this.add("Center", tabbedPane);
                    tabbedPane.insertTab(Messages.getInstance().getString("Log"), null, logPanel, Messages.getInstance().getString(("Log")), 0);
                    this.validate();
                }

                // The old value is null, so the change is never suppressed as equal.
                firePropertyChange(TAB_COMPONENT_ADDED, null, component);
            }
        }
    }


    /**
     * Gets the key that identifies the specified component in the message pane.
     * <br>
     *
     * @param component
     *            - the component whose key is looked up.
     *            <br>
     *            <br>
     *
     * @return - the key that identifies the component, or null if none does.
     */

    public String findKey(Component component) {
        String key = null;

        if (component != null) {
            Enumeration keys = componentsByKey.keys();

            // The scan stops at the first match. If one component is stored under two keys, which
            // key comes back depends on Hashtable order.
            while (key == null && keys.hasMoreElements()) {
                Object curKey = keys.nextElement();

                if (component.equals(componentsByKey.get(curKey))) {
                    key = (String) curKey;
                }
            }
        }

        return key;
    }


    /**
     * Shows the specified component.  If the component is hidden in the tabs, this
     * method selects tab containing the component.
     * <br>
     *
     * @param component
     *            - the component to be shown in the message pane.
     *            <br>
     */
    public void selectComponent(Component component) {
        // Does nothing for a component that is not a tab, such as the log panel while no keyed
        // tabs exist. A null component throws.
        if (component.getParent() == tabbedPane) {
            tabbedPane.setSelectedComponent(component);
        }
    }

    void showPopupMenu(MouseEvent e) {
        BasePopupMenu jpopup = new BasePopupMenu();
        StringBuffer actionTitle = new StringBuffer();

        // Uses the selected tab, not the tab under the mouse.
        int index = tabbedPane.getSelectedIndex();
        String title = tabbedPane.getTitleAt(index);

        actionTitle.append("Remove \"");
        actionTitle.append(title);
        actionTitle.append("\" Tab");

        JMenuItem item = new JMenuItem(actionTitle.toString(), IconLoader.load("icons/toolbar/Delete.png"));


        // the log tab at index 0 cannot be removed
        if (index != 0) {
            item.addActionListener(this.removeTabAction);
        }
        else {
            item.setEnabled(false);
        }

        jpopup.add(item);

        item = new JMenuItem("Remove All Tabs", IconLoader.load("icons/toolbar/empty.gif"));
        item.addActionListener(this.removeAllAction);
        jpopup.add(item);
        jpopup.addSeparator();
        item = new JMenuItem("Hide Message Pane", IconLoader.load("icons/VPUML/toolbar/MessagePane.png"));

        item.addActionListener(this.hideAction);

        jpopup.add(item);

        jpopup.show(e.getComponent(), e.getX(), e.getY());
    }

    final void fireShown() {
        // Old and new values always differ, so listeners always get the event. Show and hide use
        // separate property names.
        firePropertyChange(SHOW_EVENT, false, true);
    }

    final void fireHidden() {
        firePropertyChange(HIDE_EVENT, false, true);
    }

    /**
     * With the log tab selected findKey gives null, so nothing is removed.
     */
    final void removeSelectedTab() {
        String key = findKey(tabbedPane.getSelectedComponent());
        if (key != null) {
            removeComponent(key);
        }
    }

    final void removeAllTabs() {
        // Walks down to index 1 so removals don't shift tabs still to visit and the log tab is
        // kept. With 3 tabs it visits 2, then 1.
        for (int index = tabbedPane.getTabCount() - 1; index >= 1; --index) {
            String key = findKey(tabbedPane.getComponentAt(index));
            if (key != null) {
                removeComponent(key);
            }
        }
    }

    /**
     * Returns null when no tab is selected and throws ClassCastException if the tab is not a
     * JComponent.
     */
    /** Same as getSelectedComponent. */
    public JComponent getActiveView() {
        return getSelectedComponent();
    }

    /** Selects the tab of the component, as selectComponent; does nothing for null. */
    public void setActiveView(Component component) {
        if (component != null) {
            selectComponent(component);
        }
    }

    public JComponent getSelectedComponent() {
        return (JComponent) tabbedPane.getSelectedComponent();
    }


    public void showPane() {


        // The event is fired on the event dispatch thread, reposted from other threads. Otherwise
        // the controller shows the pane.
        if (!EnvironmentChecker.isEnabled()) {


            if (!SwingUtilities.isEventDispatchThread()) {
                SwingUtilities.invokeLater(new ShowPaneTask(this));
                return;
            }

            fireShown();

        }
        else {
            ApplicationController.getInstance().showMessagePane();
        }

    }

    /**
     * Fires regardless of EnvironmentChecker; it fires immediately only when already on the event
     * dispatch thread.
     */
    public void showPaneLater() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new ShowPaneLaterTask(this));
            return;
        }

        fireShown();
    }

    public void hidePaneLater() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new HidePaneLaterTask(this));
            return;
        }

        fireHidden();
    }

    /**
     * Removes keyed tabs first, then clears the log, then refreshes layout and menus.
     */
    public void reset() {
        removeAllTabs();
        logPanel.clear();
        ApplicationController.getInstance().refreshLayout();
        ApplicationController.getInstance().updateMenus();
    }


}
