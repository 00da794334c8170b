package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Project browser.
 */
public class ProjectBrowser extends ProjectBrowserBase implements
        ActionListener, MouseListener, PropertyChangeListener, ProjectListener, RepoListener,
        DescriptionItem
{

    /**
     * Key used to remember if there is a project browser in the main frame.
     */
    private static final String PROJECT_BROWSER_KEY = "projectBrowserKey";

    /**
     * The content pane of the JFrame containing this browser.
     */
    private JComponent contentPane_ = null;

    /**
     * Invoked when added to a component hierarchy.
     */
    public void addNotify()
    {
        // Publishes this browser on the frame's content pane so static helpers such as showViewIn
        // and isBrowserFrameFor can find it from the JFrame alone. The controller is told only
        // after the property is set, so it sees the new browser.
        super.addNotify();
        Component parent = SwingUtilities.getRoot(this);
        if (parent instanceof JFrame)
        {
            Container pane = ((JFrame) parent).getContentPane();
            if (pane instanceof JComponent)
            {
                contentPane_ = (JComponent) pane;
                contentPane_.putClientProperty(PROJECT_BROWSER_KEY, this);
                AppServices.getInstance().getController().projectBrowserChanged();
            }
        }

        // Register this browser as the window's description, remembering the previous one.
        if (parent instanceof FullScreenCapable)
        {
            fullScreenWindow_ = (FullScreenCapable) parent;
            DescriptionBinding binding = fullScreenWindow_.getDescriptionBinding();
            if (binding != null)
            {
                oldDescription_ = binding.getDescription();
                binding.setDescription(ProjectBrowser.this);
            }
        }
    }

    /**
     * Invoked when removed from a component hierarchy.
     */
    public void removeNotify()
    {
        super.removeNotify();
        // Clears the content pane property before notifying the controller, so the controller no
        // longer finds a detached browser.
        if (contentPane_ != null)
        {
            contentPane_.putClientProperty(PROJECT_BROWSER_KEY, null);
            contentPane_ = null;
            AppServices.getInstance().getController().projectBrowserChanged();
        }

        // Restore the previous description.
        if (fullScreenWindow_ != null)
        {
            // Restores the description that addNotify replaced, then drops both references.
            DescriptionBinding binding = fullScreenWindow_.getDescriptionBinding();
            if (binding != null)
            {
                binding.setDescription(oldDescription_);
                oldDescription_ = null;
            }
            fullScreenWindow_ = null;
        }
    }

    /**
     * Paints the children.
     * @param g The graphics.
     */
    protected void paintChildren(Graphics g)
    {
        // Context and placeholder are painted after the children so they appear on top of them.
        super.paintChildren(g);
        view.paintContext(ProjectBrowser.this, g);
        view.paintPlaceholder(g);
    }

    /**
     * Sets the current tab. Reflect its state on the actual pill button.
     * @param tab The tab to make current.
     */
    public void setCurrentTab(PillButton tab)
    {
        // Null is allowed and means no tab is current, which is the state while search results are
        // shown. Passing the current tab again does nothing.
        if (tab != currentTab)
        {
            if (currentTab != null)
            {
                currentTab.setSelected(false);
                currentTab.repaint();
            }
            currentTab = tab;
            if (currentTab != null)
            {
                currentTab.setSelected(true);
                currentTab.repaint();
            }
        }
    }

    /**
     * The current tab name.
     * @return The name of the current tab.
     */
    public String getCurrentTabName()
    {
        // Returns the scope, not the caption. Captions are localized through Messages, while scope
        // strings are the fixed names matched throughout this class.
        return (currentTab != null) ? currentTab.getScope() : null;
    }

    /**
     * Current tab.
     */
    PillButton currentTab = null;

    /**
     * The executor that runs the calculation tasks.
     * @return The executor.
     */
    public ExecutorService getExecutor()
    {
        // Single-thread executor, so submitted calculation tasks run one at a time in submission
        // order.
        return executor;
    }

    /**
     * Whether the browser is active.
     */
    boolean active = true;

    /**
     * The executor.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The anchor provider.
     */
    private AnchorProvider anchor_ = null;

    /**
     * The project.
     */
    final Project model;

    /**
     * The search field.
     */
    final SearchField2 searchPanel; // package-level access for the search listeners

    /**
     * Model Description.
     */
    private DiagramElement3 description_;

    /**
     * Diagrams tab.
     */
    private final PillButton diagramsTab;

    /**
     * Model Structure tab.
     */
    private final PillButton modelTab;

    /**
     * My Recent tab.
     */
    private final PillButton myRecentTab;

    /**
     * Team Recent tab.
     */
    private final PillButton teamRecentTab;

    /**
     * Creates a new project browser.
     * @param project The project associated with this project browser.
     * @param description Model Description.
     * @param initialTab The name of tab to show.
     */
    public ProjectBrowser(
            Project project,
            DiagramElement3 description,
            String initialTab)
    {
        // Let each distinct view type of the already open browsers reload its data.
        if ((instances_ != null) && (instances_.length > 0))
        {
            // Only one view per class is reloaded, even if several browsers show the same kind of
            // view. This browser is not yet in instances_, so it is left out.
            Set classSet = new HashSet(10);
            for (int i = instances_.length - 1; i >= 0; i--)
            {
                BrowsePanel view = instances_[i].getView();
                if (view != null)
                {
                    Class type = view.getClass();
                    if (!classSet.contains(type))
                    {
                        classSet.add(type);
                        view.reloadData();
                    }
                }
            }
        }

        DiagramElement3 modelStructure = project.getActiveDiagram();
        if (modelStructure != null)
        {
            modelStructure.setProperty("9Wr2DmOv", Boolean.FALSE);
        }

        // React to ESC.
        String key = "CancelAction";
        // Bound for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Escape works while focus is in any
        // child, such as the search field.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), key);
        getActionMap().put(key, new CancelAction3(ProjectBrowser.this));

        model = project;
        model.addProjectListener(this);
        description_ = description;
        setBackground(new Color(0x87, 0x87, 0x87));

        // Null layout: every child is placed by hand in doLayout.
        setLayout(null);

        Messages messages = Messages.getInstance();
        // createPill makes the pill whose scope equals initialTab current. If initialTab matches
        // no scope, currentTab stays null.
        diagramsTab = createPill(messages.getString("Diagrams"), "Diagrams", initialTab);
        add(diagramsTab);

        modelTab = createPill(messages.getString("Model Structure"), "Model Structure", initialTab);
        add(modelTab);

        myRecentTab = createPill(messages.getString("My Recent"), "My Recent", initialTab);
        add(myRecentTab);

        teamRecentTab = createPill(messages.getString("Team Recent"), "Team Recent", initialTab);
        add(teamRecentTab);

        PillMouseListener pillListener = new PillMouseListener(this);
        diagramsTab.addMouseListener(pillListener);
        modelTab.addMouseListener(pillListener);
        myRecentTab.addMouseListener(pillListener);
        teamRecentTab.addMouseListener(pillListener);

        searchPanel = new SearchField2();
        add(searchPanel);

        HintTextField search = searchPanel.getSearchField();
        search.addActionListener(ProjectBrowser.this);
        searchPanel.getSearchButton().addActionListener(ProjectBrowser.this);
        search.getDocument().addDocumentListener(new SearchDocumentListener(ProjectBrowser.this));

        // createView assigns a view only for the four scope names, so initialTab must be one of
        // them.
        createView(project, initialTab);
        add(view);

        addMouseListener(this);

        // Refresh when repository detail changes.
        model.getRepository().addRepoListener((RepoListener) ProjectBrowser.this);

        // Update Browsers list.
        if ((instances_ == null) || (instances_.length == 0))
        {
            // The list is never changed in place. A new array is built on every add or remove, so
            // an array returned by getInstances stays unchanged while a caller iterates it.
            instances_ = new ProjectBrowser[] {this};
        }
        else
        {
            int size = instances_.length;
            ProjectBrowser[] tmpBrowsers = new ProjectBrowser[size + 1];
            System.arraycopy(instances_, 0, tmpBrowsers, 0, size);
            tmpBrowsers[size] = this;
            instances_ = tmpBrowsers;
        }
    }

    /**
     * Creates a pill button.
     * @param caption The caption of the button.
     * @param scope The scope of the button.
     * @param initialTab The tab that is initially current.
     * @return The pill button.
     */
    private PillButton createPill(final String caption, final String scope, final String initialTab)
    {
        PillButton tab = new PillButton(caption, scope);
        // Compares the untranslated scope, not the localized caption.
        if (scope.equals(initialTab))
        {
            setCurrentTab(tab);
        }
        return tab;
    }

    /**
     * List of open browsers.
     */
    private static ProjectBrowser[] instances_ = null;

    /** Position and size parameters. */
    static final int HEADER_HEIGHT = 60;
    static final int MARGIN = 9;

    private static final int BOTTOM_MARGIN = 7;
    private static final int RIGHT_MARGIN = 9;
    private static final int SEARCH_TOP = 12;
    private static final int TAB_MARGIN = 17;
    private static final int SEARCH_GAP = 10;
    private static final int TAB_GAP = 10;

    private static final int TAB_TOP = 13;

    /**
     * Creates the view.
     * @param project The project for which to create the view.
     * @param scope The scope of the view.
     */
    private void createView(final Project project, String scope)
    {
        // Scopes outside these four leave view unchanged.
        if ("My Recent".equals(scope))
        {
            view = new RecentProjectsPage(ProjectBrowser.this, project, description_);
        }
        else if ("Diagrams".equals(scope))
        {
            view = new DiagramsPanel(ProjectBrowser.this, project, description_);
        }
        else if ("Team Recent".equals(scope))
        {
            view = new TeamRecentView(ProjectBrowser.this, project.getDiagramProject(), description_);
        }
        else if ("Model Structure".equals(scope))
        {
            view = new ModelStructurePanel(ProjectBrowser.this, project, description_);
        }
    }

    /**
     * The search panel. Part of the project browser, not managed by the ViewPanel.
     * @return The search panel.
     */
    public SearchField2 getSearchPanel()
    {
        return searchPanel;
    }

    /**
     * The component that takes the focus back once a page has loaded: the search field, so that
     * typing goes on filtering the current view.
     */
    public Component getFocusComponent()
    {
        return searchPanel.getSearchField();
    }

    /**
     * Returns the search text.
     * @return The search text.
     */
    public String getSearchText()
    {
        return searchPanel.getSearchField().getQueryText();
    }

    /**
     * Opens the given view on the current project. If link mode is on,
     * selects the link target.
     * @param scope The scope for which to open the view.
     */
    public void openView(String scope)
    {
        openViewOn(scope, model);
    }

    /**
     * Checks whether a reference in the folder of the first project
     * resolves to the second project.
     * @param folderProject The Project holding the reference.
     * @param referencedProject The Project referenced by said reference.
     * @return {@code true} if the referenced project is referenced by the folder project, {@code false} otherwise.
     */
    private boolean containsTarget(Project folderProject, Project referencedProject)
    {
        boolean isTarget = false;
        ProjectRegistry myProjects = folderProject.getProjectRegistry(false);
        if (myProjects != null)
        {
            String projectId = referencedProject.getProjectId();
            ProjectReference[] projectReferences = myProjects.getReferences();
            if ((projectReferences != null) && (projectReferences.length > 0))
            {
                int nbRefs = projectReferences.length;
                for (int iProjectRefIds = 0; !isTarget && (iProjectRefIds < nbRefs); ++iProjectRefIds)
                {
                    ProjectReference currentProjectRef = projectReferences[iProjectRefIds];
                    // Requires both a matching id and that the reference resolves to that exact
                    // Project instance. The loop stops at the first match.
                    if (projectId.equals(currentProjectRef.getProjectId())
                            && (currentProjectRef.resolve(folderProject) == referencedProject))
                    {
                        isTarget = true;
                    }
                }
            }
        }
        return isTarget;
    }

    /**
     * Opens the given view on the given project. If link mode is on,
     * selects the link target.
     * @param scope The scope for which to open the view.
     * @param proj The project on which to open the view.
     */
    public void openViewOn(String scope, Project proj)
    {
        // The selection is read from the old view before the switch, then pointed at linkTarget_
        // and applied to the new view.
        if (linkMode_)
        {
            Selection sel = view.getSelection();
            switchView(scope, proj);
            sel.element = linkTarget_;
            view.setSelection(sel);
        }
        else
        {
            switchView(scope, proj);
        }
    }

    /**
     * Returns {@code true} if the project browser containing the given component is in link mode.
     * @param source The component for which to do the check.
     * @return {@code true} when link mode is on, else {@code false}.
     */
    static boolean isInBrowser(Component source)
    {
        // Walks up the parents to the nearest ProjectBrowser. It is in link mode only while
        // setLinkTarget is reopening its view.
        ProjectBrowser browser = null;
        Component comp = source;
        while ((browser == null) && (comp != null))
        {
            if (comp instanceof ProjectBrowser)
            {
                browser = (ProjectBrowser) comp;
            }
            else
            {
                comp = comp.getParent();
            }
        }
        return ((browser != null) && browser.linkMode_);
    }

    /**
     * Switches the view to the given scope and project.
     * @param scope The scope for which to create the view.
     * @param proj The project on which to create the view.
     */
    private void switchView(String scope, Project proj)
    {
        // The old view is refreshed before removal. currentTab is not touched here; callers set
        // it.
        view.refresh();
        remove(view);
        createView(proj, scope);
        add(view);
        invalidate();
        validate();
        repaint();
        // currentView is static, so defaultView returns the last scope opened in any browser.
        currentView = scope;
    }

    /**
     * The color for the divider under the tab line.
     */
    private static final Color DIVIDER_COLOR = new Color(0xA5, 0xA5, 0xA5);

    /**
     * The pilot banner.
     */
    private JComponent banner_ = null;

    /**
     * The default view to show.
     */
    private static String currentView = null;

    /**
     * The current view.
     */
    BrowsePanel view;

    /**
     * Called to lay out the children.
     */
    public void doLayout()
    {
        // Layout runs top to bottom: the banner if shown, then the header band of HEADER_HEIGHT,
        // then the view.
        int offsetY = 0;
        int panelWidth = getWidth();
        int panelHeight = getHeight();

        if (banner_ != null)
        {
            Dimension bannerSize = banner_.getPreferredSize();
            banner_.setBounds(0, 0, panelWidth, bannerSize.height);
            offsetY = banner_.getY() + banner_.getHeight();
        }

        Dimension searchSize = searchPanel.getPreferredSize();
        // Clamped to 0 when the panel is narrower than the search field plus margin. For example,
        // width 800 and search width 200 give x = 800 - 9 - 200 = 591.
        int searchX = panelWidth - MARGIN - searchSize.width;
        if (searchX < 0)
        {
            searchX = 0;
        }
        searchPanel.setBounds(
                searchX, offsetY + SEARCH_TOP,
                searchSize.width, searchSize.height);

        // Team Recent.
        Dimension tabSize = teamRecentTab.getPreferredSize();
        // Tabs are placed right to left, each TAB_GAP left of the one before it. For example, with
        // the search field at x 591 and a tab 80 wide, this tab goes at 591 - 10 - 80 = 501.
        teamRecentTab.setBounds(
                searchPanel.getX() - TAB_GAP - tabSize.width,
                offsetY + TAB_TOP,
                tabSize.width,
                tabSize.height);

        // My Recent.
        tabSize = myRecentTab.getPreferredSize();
        myRecentTab.setBounds(
                teamRecentTab.getX() - TAB_GAP - tabSize.width,
                offsetY + TAB_TOP,
                tabSize.width,
                tabSize.height);

        // Model Structure.
        tabSize = modelTab.getPreferredSize();
        modelTab.setBounds(
                myRecentTab.getX() - TAB_GAP - tabSize.width,
                offsetY + TAB_TOP,
                tabSize.width,
                tabSize.height);

        // Diagrams.
        tabSize = diagramsTab.getPreferredSize();
        diagramsTab.setBounds(
                modelTab.getX() - TAB_GAP - tabSize.width,
                offsetY + TAB_TOP,
                tabSize.width,
                tabSize.height);

        // For example, at 800 x 600 with no banner the view gets bounds (9, 60, 782, 533).
        offsetY += HEADER_HEIGHT;

        // Root view.
        view.setBounds(
                MARGIN, offsetY,
                panelWidth - MARGIN - RIGHT_MARGIN,
                panelHeight - BOTTOM_MARGIN - offsetY);

        // Anchored component.
        if (anchor_ != null)
        {
            // The anchor provider must itself be a JComponent. Its anchor point is converted from
            // the anchor component's coordinates into this browser's.
            JComponent c = (JComponent) anchor_;
            Component comp = anchor_.getAnchorComponent();
            Dimension pref = c.getPreferredSize();
            Point anchorPoint = anchor_.getAnchorPoint();
            anchorPoint = SwingUtilities.convertPoint(comp, anchorPoint, ProjectBrowser.this);
            c.setBounds(anchorPoint.x, anchorPoint.y, pref.width, pref.height);
         }

        // Runs after all bounds are set, so the view binds to the final layout.
        view.bindContext(ProjectBrowser.this);
    }

    /**
     * Paints the background and the divider under the tab line.
     * @param g_ The graphics.
     */
    protected void paintComponent(Graphics g_)
    {
        // With a plain Graphics nothing is painted here.
        if (g_ instanceof Graphics2D)
        {
            Graphics2D g = (Graphics2D) g_;
            Color bg = g.getBackground();
            Paint paint = g.getPaint();
            try
            {
                int panelWidth = getWidth();
                int panelHeight = getHeight();

                g.setBackground(getBackground());
                g.clearRect(0, 0, panelWidth, panelHeight);

                int offsetY = (banner_ != null) ? (banner_.getY() + banner_.getHeight()) : 0;

                // This is the space between the bottom of the tabs and the end of the header. With
                // TAB_TOP 13 and a tab height of 26, it is 60 - 39 = 21.
                int height = (offsetY + HEADER_HEIGHT) - (offsetY + TAB_TOP + 26);

                // The divider sits halfway down that space. With no banner: 39 + 10.5 = 49.5,
                // drawn at y 49.
                float baselineY = offsetY + TAB_TOP + 26 + 0.5f * height;
 
                // Draw divider under tab line.
                g.setPaint(DIVIDER_COLOR);
                g.drawLine(
                        MARGIN, (int) baselineY,
                        panelWidth - MARGIN, (int) baselineY);
            }
            finally
            {
                // Restores the background and paint even if drawing throws, so later painting with
                // this Graphics is unaffected.
                g.setBackground(bg);
                g.setPaint(paint);
            }
        }
    }

    /**
     * Disposes the view.
     */
    public void dispose()
    {
        // Both listener registrations from the constructor are undone here.
        model.removeProjectListener(this);
        model.getRepository().removeRepoListener((RepoListener) this);
        view.refresh();
        // shutdown stops new tasks from being accepted but lets tasks already submitted finish.
        executor.shutdown();

        // Update Browser List.
        if ((instances_ != null) && (instances_.length > 0))
        {
            int index = -1;
            for (int i = 0, len = instances_.length; (index == -1) && (i < len); ++i)
            {
                if (instances_[i] == this)
                {
                    index = i;
                }
            }

            if (index >= 0)
            {
                // Removing the last browser leaves instances_ null, not an empty array.
                if (instances_.length == 1)
                {
                    instances_ = null;
                }
                else
                {
                    // For example, with length 3 and index 1: element 0 is copied, then 3 - 1 - 1
                    // = 1 element from index 2 goes to index 1.
                    ProjectBrowser[] tmpBrowsers = new ProjectBrowser[instances_.length - 1];
                    System.arraycopy(instances_, 0, tmpBrowsers, 0, index);
                    System.arraycopy(
                            instances_, index + 1,
                            tmpBrowsers, index, instances_.length - 1 - index);
                    instances_ = tmpBrowsers;
                }
            }
        }
    }

    /**
     * Returns the list of open Browsers.
     * @return The list of the open {@code ProjectBrowser} instances.
     */
    public static ProjectBrowser[] getInstances()
    {
        return instances_;
    }

    /**
     * Clears the link in all open browser instances.
     */
    public static void clearAllLinks()
    {
        ProjectBrowser[] browsers = getInstances();
        if (browsers != null)
        {
            for (ProjectBrowser projectBrowser : browsers)
            {
                // Reopens the current view of each browser without a link target.
                projectBrowser.setLinkTarget(null);
            }
        }
    }

    /**
     * Invoked when the search field is validated.
     * @param e The action event.
     */
    public void actionPerformed(ActionEvent e)
    {
        runSearch();
    }

    /**
     * Runs the search for the text of the search field and shows the results.
     */
    private void runSearch()
    {
        String text = searchPanel.getSearchField().getQueryText();
        // Null or empty text does nothing, and the current view is kept.
        if ((text != null) && (text.length() > 0))
        {
            SearchTask task = new SearchTask(ProjectBrowser.this, model, text);
            TaskRunner.run(
                    ProjectBrowser.this,
                    task);

            // Results are read as soon as runTask returns, so the task must have finished by then.
            SearchResult[] results = task.getResults();

            SearchResultsPanel panel = null;
            // The first search replaces the tab view with a results panel and clears the current
            // tab. Later searches reuse that panel.
            if (!(view instanceof SearchResultsPanel))
            {
                setCurrentTab(null);        // None of the tabs is current.
                view.refresh();
                remove(view);
                panel = new SearchResultsPanel(ProjectBrowser.this, model, description_);
                view = panel;
                add(panel);
            }
            else
            {
                panel = (SearchResultsPanel) view;
            }
            panel.showResults(results, text, model);
            invalidate();
            validate();
            repaint();
        }
    }

    /**
     * Removes the given component.
     */
    public void remove(Component comp)
    {
        super.remove(comp);
        // Forgets the anchor once it is removed, so doLayout no longer positions a detached
        // component.
        if ((anchor_ != null) && (anchor_ == comp))
        {
            anchor_ = null;
        }
    }

    // MouseListener implementation

    /**
     * Invoked when the mouse is clicked.
     * @param e The mouse event.
     */
    public void mouseClicked(MouseEvent e)
    {
        // Empty.
    }

    /**
     * Invoked when the mouse is pressed to grab focus.
     * @param e The mouse event.
     */
    public void mousePressed(MouseEvent e)
    {
        if (SwingUtilities.isLeftMouseButton(e))
        {
            requestFocus();
        }
    }

    /**
     * Invoked when the mouse is released.
     * @param e The mouse event.
     */
    public void mouseReleased(MouseEvent e)
    {
        // Empty.
    }

    /**
     * Invoked when the mouse enters the view.
     * @param e The mouse event.
     */
    public void mouseEntered(MouseEvent e)
    {
        // Empty.
    }

    /**
     * Invoked when the mouse exits the view.
     * @param e The mouse event.
     */
    public void mouseExited(MouseEvent e)
    {
        // Empty.
    }

    /**
     * Returns the current view.
     * @return The current view.
     */
    public BrowsePanel getView()
    {
        return view;
    }

    /**
     * Indicates whether a refresh is pending.
     */
    private boolean pendingRefresh = false;

    /**
     * Indicates whether the project browser is in link mode.
     */
    private boolean linkMode_;

    /**
     * Link target.
     */
    private ResultWrapper linkTarget_;

    /**
     * Full screen input binding.
     */
    private FullScreenCapable fullScreenWindow_;

    /**
     * Old description.
     */
    private Object oldDescription_;

    /**
     * End show link notification.
     */
    private static final String END_SHOW_LINK_PROPERTY = "endShowLink";

    /**
     * Show link mode notification.
     */
    private static final String SHOW_LINK_PROPERTY = "showLink";

    /**
     * Link opened notification.
     */
    private static final String LINK_OPENED_PROPERTY = "linkOpened";

    /**
     * Diagram opened.
     * @param proj The project.
     */
    public void onDiagramOpened(Project proj)
    {

    }

    /**
     * Diagram closed; refreshes the browser.
     * @param proj The project.
     */
    public void onDiagramClosed(Project proj)
    {
        // Events for a disposed project are ignored.
        if (!proj.isDisposed())
        {
            scheduleRefresh();
        }
    }

    /**
     * Diagram renamed.
     * @param proj The project.
     */
    public void onDiagramRenamed(Project proj)
    {

    }

    /**
     * Diagram saved; refreshes the browser.
     * @param proj The project.
     */
    public void onDiagramSaved(Project proj)
    {
        // Refresh Browser.
        if ((currentTab == null) || ("My Recent".equals(currentTab.getScope())))
        {
            // Defer the refresh until the next property change.
            pendingRefresh = true;
        }
        else
        {
            scheduleRefresh();
        }
    }

    /**
     * Schedules a refresh.
     */
    private void scheduleRefresh()
    {
        // Views created from now on get a null description.
        description_ = null;
        // Refresh runs at once on the event thread; from any other thread it is queued there.
        if (SwingUtilities.isEventDispatchThread())
        {
            refresh();
        }
        else
        {
            SwingUtilities.invokeLater(new RefreshRunnable2(ProjectBrowser.this));
        }
    }

    /**
     * Refreshes the browser.
     */
    final void refresh() // Package-level access for RefreshRunnable2.
    {
        // Clean search and reset view.
        searchPanel.getSearchField().setText(null);
        // Falls back to My Recent because openView needs a scope.
        if (currentTab == null)
        {
            setCurrentTab(myRecentTab);
        }
        openView(currentTab.getScope());
    }

    /**
     * Reopens the current view in link mode with the given target.
     * @param target The target link.
     */
    public void setLinkTarget(ResultWrapper target)
    {
        // Link mode lasts only while the view is reopened. The previous mode and target are
        // restored afterwards, even if opening throws.
        boolean oldLinkMode = linkMode_;
        ResultWrapper oldLinkTarget = linkTarget_;
        try
        {
            linkMode_ = true;
            linkTarget_ = target;
            PillButton tab = currentTab;
            // With no current tab, nothing is reopened.
            if (tab != null)
            {
                openView(tab.getScope());
            }
        }
        finally
        {
            linkTarget_ = oldLinkTarget;
            linkMode_ = oldLinkMode;
        }
    }

    /**
     * Called when an element is selected on the diagram.
     * @param element The selected element.
     * @param selectionDetails The details of the selection.
     */
    public void onEvent(ModelElement2 element, SelectionDetails selectionDetails)
    {
        if (view instanceof ModelStructurePanel)
        {
            ((ModelStructurePanel) view).selectDiagramWithState(element, selectionDetails);
        }
    }

    /**
     * Element added.
     * @param sourceProject The source project.
     * @param element The element added.
     */
    public void onElementAdded(Project sourceProject, ProjectElement element)
    {

    }

    /**
     * Repository changed; moves the listener to the new repository.
     * @param sourceProject The source project.
     * @param repo The previous repository.
     */
    public void onElementChanged(Project sourceProject, ModelRepository repo)
    {
        // Moves the repository listener from the old repository to the current one, so events come
        // only from the project's present repository.
        if (repo != null)
        {
            repo.removeRepoListener((RepoListener) this);
        }

        ModelRepository newRepo = sourceProject.getRepository();
        if (newRepo != null)
        {
            newRepo.addRepoListener((RepoListener) this);
        }
    }

    /**
     * Element removed.
     * @param sourceProject The source project.
     * @param element The element removed.
     */
    public void onElementRemoved(Project sourceProject, DiagramProject element)
    {

    }

    /**
     * Diagram activated.
     * @param proj The diagram activated.
     */
    public void onDiagramActivated(Project proj)
    {

    }

    /**
     * Diagram deactivated.
     * @param proj The diagram deactivated.
     */
    public void onDiagramDeactivated(Project proj)
    {

    }

    /**
     * Diagram loaded.
     * @param proj The diagram loaded.
     */
    public void onDiagramLoaded(Project proj)
    {

    }

    /**
     * Diagram modified.
     * @param proj The diagram modified.
     */
    public void onDiagramModified(Project proj)
    {

    }

    /**
     * Diagram selected.
     * @param proj The diagram selected.
     */
    public void onDiagramSelected(Project proj)
    {

    }

    /**
     * Called when a property has changed on the root project.
     * @param event The property change event.
     */
    public void onPropertyChange(PropertyChangeEvent event)
    {
        // Runs a refresh that onDiagramSaved held back, once per pending flag.
        if (pendingRefresh)
        {
            pendingRefresh = false;
            scheduleRefresh();
        }
    }

    /**
     * Returns the vertical position of the baseline of the search prompt.
     * @return The vertical position of the baseline.
     */
    public float getBaselineY()
    {
        // Example: tab y 13, height 26, font height 16, descent 4 gives 13 + 13 + 8 - 4 = 30.
        Font font = diagramsTab.getFont();
        FontMetrics fontMetrics = diagramsTab.getFontMetrics(font);
        // Center the baseline on the middle of the tabs.
        float baselineY =
            diagramsTab.getY() + (diagramsTab.getHeight() / 2.0f) // Goes to middle of the button.
            + (fontMetrics.getHeight() / 2.0f) // Move down half the flat line height.
            - fontMetrics.getDescent(); // Move up the descender depth.
        return baselineY;
    }

    /**
     * Returns the horizontal position of the search prompt.
     * @return The horizontal position of the search prompt.
     */
    public int getSearchX()
    {
        // Controlled by the tab.
        return diagramsTab.getX();
    }

    /**
     * Returns the vertical position of the center of the text.
     * @return The vertical position of the center of the text.
     */
    public float getSearchCenterY()
    {
        // Centered on the tab.
        return diagramsTab.getY() + (diagramsTab.getHeight() / 2.0f);
    }

    /**
     * Shows the pilot banner at the top of the panel.
     */
    public void showBanner()
    {
        // The banner is created at most once while shown. If the controller returns null, nothing
        // is added.
        if (banner_ == null)
        {
            banner_ = AppServices.getInstance().getController().
                createBanner(new ModelProviderAdapter(ProjectBrowser.this));
            if (banner_ != null)
            {
                add(banner_);
                banner_.addPropertyChangeListener(ProjectBrowser.END_SHOW_LINK_PROPERTY, this);
                banner_.addPropertyChangeListener(ProjectBrowser.LINK_OPENED_PROPERTY, this);
                // The banner is laid out before SHOW_LINK is fired.
                invalidate();
                validate();
                banner_.firePropertyChange(ProjectBrowser.SHOW_LINK_PROPERTY, false, true);
            }
        }
    }

    // PropertyChange implementation

    /**
     * Called when a property value changes.
     * @param event The property change event.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        String propertyName = event.getPropertyName();
        if (END_SHOW_LINK_PROPERTY.equals(propertyName))
        {
            // Only events from the banner currently shown are acted on.
            if ((banner_ != null) && (event.getSource() == banner_))
            {
                hideBanner();
                invalidate();
                validate();
                repaint();
            }
        }
        else if (LINK_OPENED_PROPERTY.equals(propertyName))
        {
            if ((banner_ != null) && (event.getSource() == banner_))
            {
                hideBanner();
                // Closes with true here. The Escape action closes with false.
                AppServices.getInstance().getController().closeBrowser(
                        SwingUtilities.getRoot(ProjectBrowser.this), true);
            }
        }
    }

    /**
     * Hides the banner.
     */
    private void hideBanner()
    {
        // banner_ must be non-null here; both callers check it first.
        remove(banner_);
        banner_.removePropertyChangeListener(END_SHOW_LINK_PROPERTY, this);
        banner_.removePropertyChangeListener(LINK_OPENED_PROPERTY, this);
        banner_ = null;
    }

    /**
     * Repository property changed.
     * @param sourceServer The repository issuing the event.
     * @param propertyName The name of the property.
     * @param oldName The old value.
     * @param newName The new value.
     */
    public void onRepositoryPropertyChanged(ModelRepository sourceServer, String propertyName, Object oldName, Object newName)
    {
        // Only nickname changes trigger this. A results panel is left as is, while other views
        // drop their selection and reapply the current query.
        if ("nickname".equals(propertyName) && (!(view instanceof SearchResultsPanel)))
        {
            // Cancel selection and refresh content.
            view.clearSelection();
            view.applyFilter(searchPanel.getSearchField().getQueryText());
        }
    }

    /**
     * Repository element added.
     * @param sourceServer The repository issuing the event.
     * @param element The element.
     */
    public void onRepositoryElementAdded(ModelRepository sourceServer, ModelElement2 element)
    {

    }

    /**
     * Repository element removed.
     * @param sourceServer The repository issuing the event.
     * @param element The element.
     */
    public void onRepositoryElementRemoved(ModelRepository sourceServer, ModelElement2 element)
    {

    }

    /**
     * Repository element changed.
     * @param sourceServer The repository issuing the event.
     * @param element The element.
     */
    public void onRepositoryElementChanged(ModelRepository sourceServer, ModelElement2 element)
    {
        // No action needed.
    }

    /**
     * Repository element moved.
     * @param sourceServer The repository issuing the event.
     * @param element The element.
     */
    public void onRepositoryElementMoved(ModelRepository sourceServer, ModelElement2 element)
    {

    }

    /**
     * Repository element progress.
     * @param sourceServer The repository issuing the event.
     * @param element The element.
     */
    public void onRepositoryElementProgress(ModelRepository sourceServer, ModelElement2 element,
            int responseCode, int statusStringKey)
    {
        // No action needed.
    }

    // DescriptionItem implementation
    /**
     * Always enabled for edit.
     */
    public boolean isEnabledForEdit()
    {
        return true;
    }

    /**
     * Never busy.
     */
    public boolean isBusy()
    {
        return false;
    }

    /**
     * Ignores node selection.
     */
    public void onNodeSelected(PaneState pane, boolean selected)
    {
    }

    /**
     * Never read-only.
     */
    public boolean isReadOnly()
    {
        return false;
    }

    public boolean hasDescription()
    {
        return isEnabledForEdit();
    }

    public boolean suppressesDescription()
    {
        return isBusy();
    }

    public boolean isExpanded()
    {
        return isReadOnly();
    }

    public void updatePane(PaneState pane, boolean shown)
    {
        onNodeSelected(pane, shown);
    }

    /**
     * Returns true only if the frame's browser ends up showing a ModelStructurePanel and the
     * element was selected in it.
     */
    public static boolean showInModelView(ModelElement2 element, Component source)
    {
        boolean b = false;
        if ((element != null) && (source instanceof JFrame))
        {
            Container pane = ((JFrame) source).getContentPane();
            if (pane instanceof JComponent)
            {
                Object browser = ((JComponent) pane).getClientProperty(PROJECT_BROWSER_KEY);
                if (browser instanceof ProjectBrowser)
                {
                    ProjectBrowser projectBrowser = (ProjectBrowser) browser;
                    // Compares the view title with the scope name, so view titles are expected to
                    // equal the scope strings.
                    if (!"Model Structure".equals(projectBrowser.getView().getTitle()))
                    {
                        projectBrowser.selectTab("Model Structure");
                    }

                    BrowsePanel comp = projectBrowser.getView();
                    if (comp instanceof ModelStructurePanel)
                    {
                        ModelStructurePanel mspComp = (ModelStructurePanel) comp;
                        mspComp.selectDiagramSilently(element);
                        b = true;
                    }
                }
            }
        }
        return b;
    }

    /**
     * Shows a view in the provided component. Opens the corresponding tab if necessary.
     * @param scope The scope of the view to open.
     * @param source The component for which to open the view.
     * @return {@code true} if the view has been shown, {@code false} otherwise.
     */
    public static boolean showViewIn(String scope, Component source)
    {
        boolean b = false;
        if ((scope != null) && (source instanceof JFrame))
        {
            Container pane = ((JFrame) source).getContentPane();
            if (pane instanceof JComponent)
            {
                Object browser = ((JComponent) pane).getClientProperty(PROJECT_BROWSER_KEY);
                if (browser instanceof ProjectBrowser)
                {
                    ProjectBrowser projectBrowser = (ProjectBrowser) browser;
                    // Returns true whenever the frame holds a browser, even if the scope matched
                    // no tab and nothing switched.
                    if (!scope.equals(projectBrowser.getView().getTitle()))
                    {
                        projectBrowser.selectTab(scope);
                    }
                    b = true;
                }
            }
        }
        return b;
    }

    /**
     * Selects the tab and shows the associated view.
     * @param scope The scope of the view and tab to make current.
     */
    private void selectTab(String scope)
    {
        // Unknown scopes are ignored.
        PillButton tab = getTabFor(scope);
        if (tab != null)
        {
            setCurrentTab(tab);
            openView(scope);
        }
    }

    /**
     * The pill button that is associated to the given scope.
     * @param scope The scope.
     * @return The pill button.
     */
    private PillButton getTabFor(String scope)
    {
        PillButton tab = null;
        if (scope != null)
        {
            if ("Diagrams".equals(scope))
            {
                tab = diagramsTab;
            }
            else if ("Model Structure".equals(scope))
            {
                tab = modelTab;
            }
            else if ("My Recent".equals(scope))
            {
                tab = myRecentTab;
            }
            else if ("Team Recent".equals(scope))
            {
                tab = teamRecentTab;
            }
        }
        return tab;
    }

    /**
     * Returns the name of the view that should be initially open.
     * @param proj The project.
     * @return The name of the default view.
     */
    public static String defaultView(Project proj)
    {
        // Default view when current view is null.
        String view;
        if ( currentView == null )
        {
            // With no previous view, Diagrams is shown when there is no project or any diagram is
            // out of date; otherwise Model Structure is shown.
            if ((proj == null) || hasPendingItems(proj))
            {
                view = "Diagrams";
            }
            else
            {
                view = "Model Structure";
            }
        }
        else
        {
            // Otherwise default to current view.
            view = currentView;
        }
        return view;
    }

    /**
     * Indicates whether there are pending items.
     * @param proj The root project for which to do the check.
     * @return {@code true} if there are pending items, {@code false} otherwise.
     */
    private static boolean hasPendingItems(Project proj)
    {
        boolean pending = false;
        Iterator diagramInfos = proj.diagramIterator();
        if ( diagramInfos != null )
        {
            // Stops at the first out-of-date diagram. Items that are not DiagramInfo are skipped,
            // and a null iterator means nothing is pending.
            for ( ; !pending && diagramInfos.hasNext(); )
            {
                Object next = diagramInfos.next();
                if ( next instanceof DiagramInfo )
                {
                    pending = !((DiagramInfo) next).isUpToDate();
                }
            }
        }
        return pending;
    }

    /**
     * Indicates whether the given component is the frame containing the project browser.
     * @param frameCandidate The frame candidate to check.
     * @return {@code true} if there is a project browser in the frame, {@code false} otherwise.
     */
    public static boolean isBrowserFrame(Component frameCandidate)
    {
        return isBrowserFrameFor(frameCandidate, null);
    }

    /**
     * Indicates whether the given component is the frame containing
     * the project browser, for the given scope.
     * @param frameCandidate The frame candidate to check.
     * @param scope The scope for which to check.
     * @return {@code true} if there is a project browser in the frame, {@code false} otherwise.
     */
    public static boolean isBrowserFrameFor(Component frameCandidate, String scope)
    {
        boolean browserFrame = false;
        if (frameCandidate instanceof JFrame)
        {
            Container pane = ((JFrame) frameCandidate).getContentPane();
            if (pane instanceof JComponent)
            {
                Object clientProperty = ((JComponent) pane).getClientProperty(PROJECT_BROWSER_KEY);
                if (clientProperty instanceof ProjectBrowser)
                {
                    // A null scope matches any browser. Otherwise the current tab must match, so
                    // while search results are shown only a null scope matches.
                    if ((scope == null) ||
                        (scope.equals(((ProjectBrowser) clientProperty).getCurrentTabName())))
                    {
                        browserFrame = true;
                    }
                }
            }
        }
        return browserFrame;
    }

    /**
     * Clears the link mode.
     * @param comp The component.
     */
    public static void clearLinkIn(Component comp)
    {
        if (comp instanceof JFrame)
        {
            Container pane = ((JFrame) comp).getContentPane();
            if (pane instanceof JComponent)
            {
                Object browser = ((JComponent) pane).getClientProperty(PROJECT_BROWSER_KEY);
                if (browser instanceof ProjectBrowser)
                {
                    ((ProjectBrowser) browser).clearLink();
                }
            }
        }
    }

    /**
     * Clears the link mode.
     */
    private void clearLink()
    {
        setLinkTarget(null);
    }
}
