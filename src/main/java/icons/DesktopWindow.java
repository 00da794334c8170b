/*
 * A ribbon frame that shows one project pane at a time in the centre of a docking workspace, with
 * its own status bar and dockable side frames borrowed from the main window's pane catalog. Static
 * state is shared by every such window: frames lists the open windows, frameByPane maps each shown
 * pane to its window, and hostWindow holds the single host listener. showFrame retires the current
 * pane, installs the new pane's content component, maps it and then fires the activation events;
 * closeFrame undoes this and disposes the window unless suppressLayout is set. The full-screen,
 * auto-hide and view-mode methods keep the displaced diagram component in savedCenter and later
 * put it back or dispose it.
 */
package icons;

import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.docking.Workspace;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;

import org.pushingpixels.flamingo.api.ribbon.JRibbon;
import org.pushingpixels.flamingo.api.ribbon.JRibbonFrame;

public class DesktopWindow extends JRibbonFrame
        implements DockableHolder, FullScreenCapable, DockingCallbacks,
                   RibbonHolder, DiagramDesktop, DetachedWindow {
    /**
     * Maps each pane shown in a window to that window. All windows share it. While it is empty,
     * the next showFrame registers the host window listener.
     */
    public static Map frameByPane = new HashMap();
    /**
     * Every window adds itself at the end of its constructor, and dispose removes it; frameFor,
     * collectStatusBars and sendWindowStates walk this list.
     */
    public static  List frames = new ArrayList();

    /**
     * Window carrying hostWindowListener. Each constructor sets it to the main frame when the main
     * component is a MainFrame, and registerHostListener replaces it with the desktop pane's root
     * window. setTitle2, setStatus and setLayoutTracking read the main frame's pane catalog
     * through it.
     */
    static Window hostWindow;
    /**
     * Listener currently attached to hostWindow; it is removed before another host is chosen.
     */
    static WindowListener hostWindowListener;

    /**
     * Used by sendWindowStates in place of a live diagram id and scroll position when the window
     * has no current pane; savedLocation pairs with it.
     */
    protected String savedDiagramId = null;
    Point savedLocation = null;

    private DockingManager dockingManager;
    Application3 projectContext;
    private ExplorerSync explorerSync;
    DiagramDesktopPane desktopPane;
    /**
     * Pane whose content fills the workspace centre; it is changed through setCurrentPane so that
     * the description sidebar follows it.
     */
    ProjectFrame currentPane;
    private ProjectFrame currentLayoutPane;
    /**
     * Whatever currently sits in the workspace Center slot: the initial project browser, a pane's
     * content component, a full-screen component or a panel installed by LayoutStateListener.
     */
    Component centerComponent;
    /**
     * Command registered under "f13". It is updated after a pane is shown or closed, and it is
     * cleared after a close.
     */
    private AbstractCommand auxPanel;
    /**
     * Becomes true once showFrame has installed a pane; from then on registerHostListener adds no
     * further FullScreenWindowListener.
     */
    private boolean diagramLoaded = false;
    private StatusBar statusBar;
    private DescriptionPaneBinding  sidebarController;
    RibbonPanel toolbar;
    /**
     * Forwards focus changes to projectContext. It is attached at the end of the constructor and
     * detached in dispose.
     */
    private WindowFocusListener focusListener = new WindowFocusForwarder(this);
    /**
     * Centre component put aside while a full-screen pane or a LayoutStateListener panel is shown,
     * for restoreFromFullScreen or showDiagramView to put back.
     */
    Component savedCenter = null;
    private FullScreenView fullScreenPane;
    /**
     * Name of the current view. showFrame sets it to "Diagram", and the initial browser and
     * full-screen panes set "GenericFullScreenPane". setViewMode compares against it so that a
     * repeated request for the same mode dispatches nothing.
     */
    String viewMode = "Diagram";
    /**
     * Docking layout bytes saved by LayoutStateListener.showPanel and used, once, by
     * showDiagramView.
     */
    byte[] savedLayout = null;
    /**
     * Snapshot taken by setLayoutTracking(true); it is restored and dropped by
     * setLayoutTracking(false).
     */
    private DefaultDockingLayout layoutHelper;
    /**
     * While true, closeFrame keeps the window open instead of disposing it. It also returns early
     * for a current pane that has no diagram.
     */
    boolean suppressLayout = false;
    /**
     * Full-screen flag toggled by setFullScreen; it also drives updateAutoHide.
     */
    private boolean maximized = false;
    private DockLayoutState autoHideHelper = null;
    /**
     * Extended frame state recorded on entering full screen, so that leaving full screen can set
     * it back.
     */
    private int restoreState = 0;
    /**
     * Records whether the ribbon was already minimized when full screen began, so leaving full
     * screen does not expand a ribbon the user had minimized.
     */
    private boolean ribbonMinimizedBefore = false;
    /**
     * Action looked up lazily under "d12" by refreshPageInfo.
     */
    private ValueSource pageInfoPanel;
    private RibbonMenuBuilder ribbonHelper;

    public RibbonPanel getToolbar() {
        return toolbar;
    }

    /**
     * Prefers the status bar of the detached window that is active or owns the active window.
     * Otherwise it returns the main frame's bar if the main frame or one of its owned windows is
     * active, and null when neither holds.
     */
    public static StatusBar findStatusBar(MainFrame project) {
        DesktopWindow activeFrame = activeFrame(project);
        if (activeFrame != null) {
            return activeFrame.getStatusBar();
        }

        if (isWindowActive(project)) {
            return project.getStatusBar();
        }

        return null;
    }

    /**
     * Walks up the owner chain from the focus manager's active window, so a dialog owned by a
     * detached window still resolves to that window. Returns null when no window is active or no
     * window in the chain is a DesktopWindow.
     */
    public static DesktopWindow activeFrame(final MainFrame project) {
        final Window activeWindow = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        if (activeWindow instanceof DesktopWindow) {
            return (DesktopWindow) activeWindow;
        }

        if (activeWindow != null) {
            Window wnd;
            for (wnd = activeWindow.getOwner(); wnd != null; wnd = wnd.getOwner()) {
                if (wnd instanceof DesktopWindow) {
                    return (DesktopWindow) wnd;
                }
            }
        }

        return null;
    }

    /**
     * Same owner-chain walk as activeFrame, but it compares each window with win by identity.
     * Example: a dialog owned by win is active, so the loop meets win at the first owner and
     * returns true.
     */
    public static boolean isWindowActive(final Window win) {
        Window activewindow = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        if (activewindow == win) {
            return true;
        }

        if (activewindow != null) {
            for (Window wnd = activewindow.getOwner(); wnd != null; wnd = wnd.getOwner()) {
                if (wnd == win) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The main frame's bar comes first, followed by one bar per detached window in frames order;
     * with two detached windows the list holds three entries.
     */
    public static ArrayList collectStatusBars(final MainFrame project) {
        ArrayList bars = new ArrayList();
        bars.add(project.getStatusBar());
        Iterator iterator = frames.iterator();
        while (iterator.hasNext()) {
            DesktopWindow frm = (DesktopWindow) iterator.next();
            bars.add(frm.getStatusBar());
        }
        return bars;
    }

    /**
     * Tries, in this order, the root of the canvas, the root of the canvas toolbar, the root of
     * the pane itself, and finally a scan for a window whose current pane is this pane. A root
     * counts only while it is still listed in frames, so a disposed window is not returned. With a
     * null pane, the final scan returns the first window that has no current pane.
     */
    public static DesktopWindow frameFor(final ProjectFrame pane) {
        if (pane instanceof CanvasPane) {
            DiagramCanvas canvas = ((CanvasPane) pane).getCanvas();
            if (canvas != null) {
                Component root = SwingUtilities.getRoot(canvas);
                if (root instanceof DesktopWindow && frames.contains(root)) {
                    return (DesktopWindow) root;
                }

                ToolBarContent toolbar = canvas.getToolBarContent();
                if (toolbar instanceof Component) {
                    Component root2 = SwingUtilities.getRoot((Component) toolbar);
                    if (root2 instanceof DesktopWindow && frames.contains(root2)) {
                        return (DesktopWindow) root2;
                    }
                }
            }
        }

        if (pane != null) {
            Component root3 = SwingUtilities.getRoot(pane);
            if (root3 instanceof DesktopWindow && frames.contains(root3)) {
                return (DesktopWindow) root3;
            }
        }

        Iterator iter = frames.iterator();
        while (iter.hasNext()) {
            DesktopWindow f4 = (DesktopWindow) iter.next();
            if (f4.getCurrentDiagram() == pane) {
                return f4;
            }
        }

        return null;
    }

    /**
     * Builds the window with the project browser in the centre, as with initialUI set to true.
     */
    public DesktopWindow(final String title, final Application3 ctx,
                         final ExplorerSync explorerSync, final DiagramDesktopPane desktopPane) {
        this(title, ctx, explorerSync, desktopPane, true);
    }

    /**
     * initialUI decides whether the workspace starts with a project browser or stays empty until
     * showFrame installs a pane.
     */
    public DesktopWindow(final String title, final Application3 projectCtx,
                         final ExplorerSync explorerSync, final DiagramDesktopPane desktopPane,
                         boolean initialUI) {
        super(title);
        setIconImage(IconLoader.load("icons/VisualParadigm32.png").getImage());
        getRibbon().putClientProperty("ribbon.internal.isUsingTitlePane", Boolean.TRUE);
        Component largeComponent = projectCtx.getMainComponent();
        MainFrame mainFrame = null;
        PaneCatalog screen = null;
        // When the main component is a MainFrame it becomes hostWindow and supplies the pane
        // catalog to the ribbon builder; otherwise the builder receives null for both.
        if (largeComponent instanceof MainFrame) {
            mainFrame = (MainFrame) largeComponent;
            hostWindow = mainFrame;
            screen = mainFrame.getPaneCatalog();
        }

        JRibbon ribbon = getRibbon();
        ribbonHelper = new RibbonMenuBuilder();
        ribbonHelper.populate(ribbon, projectCtx.getActionRegistry(), screen, mainFrame);
        // The ribbon opens on its task at index 1, the second task.
        ribbon.setSelectedTask(ribbon.getTask(1));
        new PluginRibbonBuilder().populate(ribbon);
        // Must come before any getDockingManager call, because this is where dockingManager and
        // toolbar are created.
        initDockingManager();
        this.projectContext = projectCtx;
        this.explorerSync = explorerSync;
        this.desktopPane = desktopPane;
        addWindowListener(new MainWindowListener(this));
        // Workspace changes are made between beginLoadLayoutData and loadLayoutData, so the stored
        // layout is loaded with the centre component already in place.
        getDockingManager().beginLoadLayoutData();
        getDockingManager().getWorkspace().setLayout(new BorderLayout());
        Component centerComp = null;
        // Without initialUI, centerComponent stays null and viewMode stays "Diagram".
        if (initialUI) {
            centerComp = createEditorComponent(projectCtx);
            centerComponent = centerComp;
            getDockingManager().getWorkspace().add(centerComp, "Center");
            viewMode = "GenericFullScreenPane";
        }

        statusBar = new StatusBar(projectContext.getActionRegistry().getStatusContext());
        getContentPane().add(statusBar, "South");
        // Nothing in the constructor has set currentPane by this point, so the sidebar controller
        // is created without a description item.
        DescriptionItem pane = null;
        if (currentPane instanceof DescriptionItem) {
            pane = (DescriptionItem) currentPane;
        }

        sidebarController = new OpenFramesSource(this, statusBar, pane);
        getDockingManager().loadLayoutData();
        // Takes the main component's size when there is one; otherwise it takes the size of the
        // browser just created.
        if (projectCtx.getMainComponent() != null) {
            setPreferredSize(projectCtx.getMainComponent().getSize());
        } else if (centerComp != null) {
            setPreferredSize(centerComp.getSize());
        }

        // Mirrors a minimized main ribbon. The minimize is queued on the event thread so that it
        // runs after construction has finished.
        if (mainFrame != null) {
            JRibbon r = mainFrame.getRibbon();
            if (r != null && r.isMinimized()) {
                SwingUtilities.invokeLater(new MinimizeRibbonTask(this));
            }
        }

        // The window is laid out and shown before it joins frames and starts forwarding focus
        // events.
        pack();
        setVisible(true);
        ActionHandler2 action = projectCtx.getActionRegistry().getAction("f13");
        if (action instanceof AbstractCommand) {
            auxPanel = (AbstractCommand) action;
        }

        frames.add(this);
        addWindowFocusListener(focusListener);
        if (initialUI) {
            refreshPageInfo();
        }

    }

    public StatusBar getStatusBar() {
        return statusBar;
    }

    /**
     * Updates the layout pane first, so the sidebar swap still sees the outgoing pane; passing the
     * pane already current does nothing.
     */
    private void setCurrentPane(final ProjectFrame currentPane) {
        if (this.currentPane != currentPane) {
            setCurrentLayoutPane(currentPane);
            this.currentPane = currentPane;
        }
    }

    /**
     * Each side of the swap is passed to the sidebar controller only if it implements
     * DescriptionItem and has a description; otherwise null is passed for that side. The field is
     * updated even when there is no sidebar controller.
     */
    public void setCurrentLayoutPane(final ProjectFrame currentPane) {
        if (this.currentLayoutPane != currentPane) {
            if (sidebarController != null) {
                DescriptionItem oldTab = null;
                if (currentLayoutPane instanceof DescriptionItem) {
                    DescriptionItem oldDesc
                            = (DescriptionItem) currentLayoutPane;
                    if (oldDesc.hasDescription()) {
                        oldTab = oldDesc;
                    }
                }

                DescriptionItem newTab = null;
                if (currentPane instanceof DescriptionItem) {
                    DescriptionItem newDesc
                            = (DescriptionItem) currentPane;
                    if (newDesc.hasDescription()) {
                        newTab = newDesc;
                    }
                }

                sidebarController.swapValue(oldTab, newTab);
            }

            this.currentLayoutPane = currentPane;
        }
    }

    /**
     * Builds an InternalFrameEvent on the current pane and hands it first to the desktop pane's
     * frameActivated and then to the pane's own onFrameActivated. Nothing is sent when there is no
     * pane or while the project context is shutting down.
     */
    void fireOpened() {
        if (currentPane != null
                && (projectContext == null || !projectContext.isShuttingDown())) {
            InternalFrameEvent evt = new InternalFrameEvent(currentPane, 25554);
            desktopPane.frameActivated(evt);
            currentPane.onFrameActivated(evt);
        }
    }

    /**
     * Same guards as fireOpened. showFrame calls this before clearing the old pane.
     */
    void fireClosed() {
        if (currentPane != null
                && (projectContext == null || !projectContext.isShuttingDown())) {
            InternalFrameEvent evt = new InternalFrameEvent(currentPane, 25555);
            desktopPane.frameDeactivated(evt);
            currentPane.onFrameDeactivated(evt);
        }
    }

    /**
     * Adds the host listener only while no pane is mapped. showFrame guarantees this by calling
     * here before its frameByPane.put. The full-screen listener is added once per window, on its
     * first opened pane.
     */
    private void registerHostListener() {
        if (frameByPane.isEmpty()) {
            if (hostWindow != null) {
                // The old listener comes off the previous host before the host is replaced, so two
                // hosts never carry it at once.
                hostWindow.removeWindowListener(hostWindowListener);
            }

            // The new host is the desktop pane's root window, with a fresh
            // InternalFrameSyncListener bound to this window.
            Component root = SwingUtilities.getRoot(desktopPane);
            if (root instanceof Window) {
                hostWindow = (Window) root;
                hostWindowListener = new InternalFrameSyncListener(this);
            }

            hostWindow.addWindowListener(hostWindowListener);
        }

        if (diagramLoaded) {
            return;
        }

        addWindowListener(new FullScreenWindowListener(this));
    }

    /**
     * Builds a ProjectBrowser over the project in its default view; disposeComponent calls dispose
     * on it when it leaves the centre.
     */
    private Component createEditorComponent(final Application3 projectCtx) {
        final ProjectModel projectModel = projectCtx.getProject();
        return new ProjectBrowser(projectModel.getProject(), null, ProjectBrowser.defaultView(projectModel.getProject()));
    }

    /**
     * Uses the icon variant for the document's diagram type. It falls back to the application icon
     * when the pane has no document or the factory has no variant for that type.
     */
    private void updateIcon(final ProjectFrame currentPane) {
        Image img = null;
        DiagramElement3 dia = currentPane.getDocument();
        if (dia != null) {
            final ImageIcon icon = BpmnIconFactory.getInstance().getIconVariant(dia.getDiagramType());
            if (icon != null) {
                img = icon.getImage();
            }
        }

        if (img == null) {
            img = IconLoader.load("icons/VisualParadigm32.png").getImage();
        }

        setIconImage(img);
    }

    /**
     * The toolbar heads the content pane's centre, and the docking manager lays out its frames
     * inside holder, just below it.
     */
    private void initDockingManager() {
        JPanel holder = new JPanel();
        holder.setOpaque(false);
        // The served JRibbonFrame keeps its ribbon at the north of the content pane and allows
        // nothing else there, so the title strip heads the docking area below the ribbon.
        JPanel area = new JPanel(new BorderLayout());
        area.add(toolbar = new RibbonPanel(getRibbon()), BorderLayout.NORTH);
        area.add(holder, BorderLayout.CENTER);
        getContentPane().add(area, "Center");
        dockingManager = new DefaultDockingManager(this, holder);
        // Names the profile under which the docking manager keeps its layout data.
        getDockingManager().setProfileKey("vpumldockableframe");
        getDockingManager().setContinuousLayout(true);
        ((DefaultDockingManager) getDockingManager()).setTabbedPaneCustomizer(new TabbedPaneStyler(this));
    }

    /**
     * Adds nothing and returns null. The constructor and initDockingManager place components in
     * the content pane and the workspace directly.
     */
    @Override
    public Component add(final Component component) {
        return null;
    }

    public JComponent getCurrentComponent() {
        return currentPane;
    }

    public DiagramWindowManager getProjectModel() {
        return getModelContext();
    }

    /**
     * Goes through closeFrame with the current pane, so unless suppressLayout is set the window is
     * also hidden and disposed.
     */
    public void refreshCurrentPane() {
        closeFrame(currentPane);
    }

    /**
     * Only the current pane (or null while nothing is shown) triggers the close; for any other
     * pane the call just refreshes the service locator.
     */
    public void closeFrame(final ProjectFrame pane) {
        if (currentPane == pane) {
            if (suppressLayout && currentPane != null
                    && currentPane.getDocument() == null) {
                return;
            }

            // Tells the diagram's project that this diagram is closing, provided the pane has a
            // document and the document has a project.
            if (currentPane != null) {
                DiagramElement3 obj = currentPane.getDocument();
                if (obj != null) {
                    DiagramProject type = obj.getDiagramProject();
                    if (type != null) {
                        type.diagramClosed(obj);
                    }
                }
            }

            // Clears the active diagram, the selection and the status-bar selection, unmaps the
            // pane, and then clears currentPane, which also updates the sidebar. When both pane
            // and currentPane are null, this step is skipped, but the centre cleanup and disposal
            // below still run.
            if (pane != null) {
                desktopPane.getWindowManager().setActiveDiagram((ProjectFrame) null);
                projectContext.setSelection((ComponentState[]) null, (ModelElement2[]) null);
                getStatusBar().showSelection((Object) null);
                frameByPane.remove(pane);
                pane.onDataChanged();
                setCurrentPane((ProjectFrame) null);
            }

            // The centre is disposed before it is removed from the workspace, and centerComponent
            // is reset whether or not it was set.
            if (centerComponent != null) {
                disposeComponent(centerComponent);
                getDockingManager().getWorkspace().remove(centerComponent);
            }

            centerComponent = null;
            // With suppressLayout false, the window is hidden and disposed, and dispose also
            // removes it from frames.
            if (!suppressLayout) {
                setVisible(false);
                dispose();
            }

            // auxPanel is refreshed once and then dropped, so a later close does not update it
            // again.
            if (auxPanel != null) {
                auxPanel.update();
                auxPanel = null;
            }
        }

        ServiceLocator2.getInstance().refresh();
    }

    /**
     * Replaces the current pane with pane in this window. If another detached window already maps
     * the pane, or the pane is the desktop's selected frame, that window is raised and this window
     * keeps its content; with WindowOptions disabled, this window first closes its current pane in
     * that case.
     */
    public void showFrame(final ProjectFrame pane) {
        if (currentPane == pane) {
            return;
        }

        // Leaves full screen first, so the diagram component in savedCenter is back in
        // centerComponent and gets disposed below with the rest of the outgoing content.
        if (fullScreenPane != null) {
            restoreFromFullScreen();
        }

        viewMode = "Diagram";
        Window hostWindow2 = null;
        Window wnd = (DesktopWindow) frameByPane.get(pane);
        if (wnd != null && wnd != this) {
            hostWindow2 = wnd;
        } else if (desktopPane.getSelectedFrame() == pane) {
            hostWindow2 = hostWindow;
        }

        if (hostWindow2 != null) {
            if (!WindowOptions.getInstance().isEnabled()) {
                refreshCurrentPane();
            }

            hostWindow2.toFront();
            return;
        }

        // Remembers the outgoing pane so that closeFrame can be called on it once the new pane is
        // active.
        final ProjectFrame deskFrame = getCurrentDiagram();
        // Drops any component parked by a panel view, so it cannot be restored over the new pane
        // later.
        if (savedCenter != null) {
            savedCenter = null;
        }

        // The outgoing pane receives the deactivation event before the active diagram and
        // selection are cleared and the pane is unmapped. Its content component stays in the
        // workspace until the centre swap below.
        if (currentPane != null) {
            fireClosed();
            desktopPane.getWindowManager().setActiveDiagram((ProjectFrame) null);
            projectContext.setSelection((ComponentState[]) null, (ModelElement2[]) null);
            frameByPane.remove(currentPane);
            currentPane.onDataChanged();
        }

        updateIcon(pane);
        // Title fallback order: the document name, then the binding title, then "Diagram Studio".
        String name = "Diagram Studio";
        DiagramElement3 elm = pane.getCurrentDocument();
        if (elm != null) {
            name = elm.getName();
        } else {
            FrameBinding layout = pane.getBinding();
            if (layout != null) {
                name = layout.getTitle();
            }
        }

        setTitle(name);
        if (centerComponent != null) {
            disposeComponent(centerComponent);
            getDockingManager().getWorkspace().remove(centerComponent);
        }

        // The workspace is revalidated and repainted so the new centre is laid out and shown at
        // once.
        getDockingManager().getWorkspace().add(pane.getContentComponent(), "Center");
        getDockingManager().getWorkspace().revalidate();
        getDockingManager().getWorkspace().repaint();
        setCurrentPane(pane);
        centerComponent = pane.getContentComponent();
        registerHostListener();
        desktopPane.getWindowManager().setActiveDiagram(pane);
        explorerSync.paneOpened(pane);
        pane.invokeDisplayLater();
        pane.onShown();
        // The pane is mapped only after registerHostListener has checked for an empty map, and
        // diagramLoaded is set only after the full-screen listener has been added.
        frameByPane.put(pane, this);
        diagramLoaded = true;
        if (auxPanel != null) {
            auxPanel.update();
        }

        // Activation fires last, once the pane is mapped, active and current.
        fireOpened();
        // By this point currentPane is the new pane, so closeFrame on the outgoing pane skips its
        // close branch and only refreshes the service locator.
        if (deskFrame != null) {
            closeFrame(deskFrame);
        }

    }

    public DiagramWindowManager getModelContext() {
        return desktopPane.getWindowManager();
    }

    /**
     * The DiagramDesktop methods from here to restoreFrames are empty or give fixed answers, since
     * this window treats itself as holding a single pane.
     */
    public void reset() {
    }

    public void registerFrame(final ProjectFrame pane) {
    }

    public void unregisterFrame(final ProjectFrame pane) {
    }

    public boolean hasNextFrame() {
        return false;
    }

    public boolean hasPreviousFrame() {
        return false;
    }

    public void selectNextFrame() {
    }

    public void arrangeWindows() {
    }

    public void restoreFrames() {
    }

    public ProjectFrame[] getOpenFrames(final boolean includeAll) {
        return getOpenFrames();
    }

    public JInternalFrame[] getFrames(final boolean includeAll) {
        return getOpenFrames(includeAll);
    }

    public DiagramDesktopPane getDesktopPane() {
        return desktopPane;
    }

    /**
     * Always a one-element array; its element is null when no pane is shown.
     */
    public ProjectFrame[] getOpenFrames() {
        return new ProjectFrame[] {currentPane};
    }

    /**
     * Fixed at one, so hasPanes returns true even before a pane is shown.
     */
    public int getFrameCount() {
        return 1;
    }

    public void selectPreviousFrame() {
    }

    public boolean hasPanes() {
        return getFrameCount() > 0;
    }

    /**
     * Detaching a pane other than the current one closes the current pane; detaching the current
     * pane does nothing.
     */
    public void detachFrame(final ProjectFrame pane) {
        if (currentPane != pane) {
            refreshCurrentPane();
        }
    }

    public TabDescriptor[] getTabsFor(final ProjectModel project) {
        return null;
    }

    public void restorePanes(final ProjectModel project, final ProjectFrame[] panes) {
    }

    public void savePanes(final ProjectModel project) {
    }

    public DockingManager getDockingManager() {
        return dockingManager;
    }

    /**
     * Moves the main frame's dockable pane with id frameName into this window's docking manager,
     * shows and activates it, and then focuses its focus component. Nothing happens unless
     * hostWindow is a MainFrame.
     */
    public void setTitle2(final String frameName) {
        if (hostWindow instanceof MainFrame) {
            // When EnvironmentChecker reports available, "Documentation" is handed to the
            // application controller and the method stops there. "MessagePane" is handed over as
            // well, but the method then carries on below.
            if (EnvironmentChecker.isAvailable()) {
                if ("Documentation".equals(frameName)) {
                    ApplicationController.getInstance().showDocumentation();
                    return;
                }

                if ("MessagePane".equals(frameName)) {
                    ApplicationController.getInstance().showMessagePane();
                }
            }

            PaneCatalog manager = ((MainFrame) hostWindow).getPaneCatalog();
            DockablePane info = manager.getPane(frameName);
            if (info != null) {
                // Docking calls here address the frame by this title, with "Model Explorer"
                // shortened to "Model".
                String name = info.getTitle();
                if ("Model Explorer".equals(name)) {
                    name = "Model";
                }

                DockableFrame frame = manager.getFrame(frameName);
                if (frame == null) {
                    return;
                }
                DockingManager mgr = frame.getDockingManager();
                // A frame held by another docking manager is removed from that manager by title
                // before being added here; a frame already in this manager is left as it is.
                if (mgr != getDockingManager()) {
                    if (mgr != null) {
                        mgr.removeFrame(name);
                    }

                    getDockingManager().addFrame(frame);
                }

                // With EnvironmentChecker available, the message pane is shown through a
                // PrimaryDockableFrame wrapper instead of through a plain show and activate.
                if (EnvironmentChecker.isAvailable() && "MessagePane".equals(frameName)) {
                    PrimaryDockableFrame messageFrame
                            = new PrimaryDockableFrame(this, name, frame);
                    messageFrame.showFrame();
                } else {
                    getDockingManager().showFrame(name);
                    getDockingManager().activateFrame(name);
                }

                if (info.getFocusComponent() != null) {
                    info.getFocusComponent().requestFocusInWindow();
                }
            }

        }
    }

    /**
     * Shows the pane through setTitle2 and then positions it: auto-hide is switched off,
     * DiagramTreeView is docked, and ModelTreeView and Property are moved relative to the
     * DiagramTreeView frame. Unlike setTitle2, it also maps the title "Description" to
     * "Documentation".
     */
    public void setSubtitle(final String frameName) {
        setTitle2(frameName);
        PaneCatalog catalog = ((MainFrame) hostWindow).getPaneCatalog();
        DockablePane frameInfo = catalog.getPane(frameName);
        if (frameInfo != null) {
            String name = frameInfo.getTitle();
            if ("Model Explorer".equals(name)) {
                name = "Model";
            } else if ("Description".equals(name)) {
                name = "Documentation";
            }

            DockableFrame frame = catalog.getFrame(frameName);
            if (frame == null) {
                return;
            }
            // toggleAutohideState flips the auto-hide state, so it is called only when the frame
            // is auto-hidden or currently showing as auto-hidden.
            if (frame.isAutohide() || frame.isAutohideShowing()) {
                getDockingManager().toggleAutohideState(name);
            }

            if ("DiagramTreeView".equals(frameName)) {
                getDockingManager().dockFrame(name, 8, 0);
            } else if ("ModelTreeView".equals(frameName)) {
                DockablePane wndFrm = catalog.getPane("DiagramTreeView");
                getDockingManager().moveFrame(name, wndFrm.getTitle());
            } else if ("Property".equals(frameName)) {
                DockableFrame wndFrm2 = catalog.getFrame("DiagramTreeView");
                getDockingManager().moveFrame(name, wndFrm2.getName(), 2);
            }
        }

    }

    /**
     * Counterpart of setTitle2 that hides the pane in this window, using the same title mapping
     * and, for the message pane, a SecondaryDockableFrame wrapper.
     */
    public void setStatus(String frameName) {
        if (hostWindow instanceof MainFrame) {
            PaneCatalog manager = ((MainFrame) hostWindow).getPaneCatalog();
            DockablePane frameInfo = manager.getPane(frameName);
            if (frameInfo != null) {
                String name = frameInfo.getTitle();
                if ("Model Explorer".equals(name)) {
                    name = "Model";
                }

                if (EnvironmentChecker.isAvailable() && "MessagePane".equals(frameName)) {
                    DockableFrame frm = manager.getFrame(frameName);
                    SecondaryDockableFrame messageFrame = new SecondaryDockableFrame(this, name, frm);
                    messageFrame.hideFrame();
                } else {
                    getDockingManager().hideFrame(name);
                }
            }
        }

    }

    public ProjectFrame getCurrentDiagram() {
        return currentPane;
    }

    /**
     * Parks the current centre in savedCenter, lets the full-screen pane install itself into the
     * workspace with the current document (or null when there is no pane), and takes whatever
     * install returns as the new centre.
     */
    public void showFullScreenPane(final FullScreenView pane) {
        viewMode = "GenericFullScreenPane";
        fullScreenPane = pane;
        Workspace parent = getDockingManager().getWorkspace();
        if (centerComponent != null) {
            savedCenter = centerComponent;
            parent.remove(savedCenter);
        }

        centerComponent = pane.install(parent,
                currentPane != null ? currentPane.getDocument() : null);
        refreshPageInfo();
    }

    /**
     * Uninstalls the full-screen pane and restores the parked centre. The page info is refreshed
     * even when no full-screen pane was open.
     */
    public void restoreFromFullScreen() {
        viewMode = "Diagram";
        if (fullScreenPane != null) {
            Workspace parent = getDockingManager().getWorkspace();
            fullScreenPane.uninstall(parent);
            fullScreenPane = null;
            if (savedCenter != null) {
                centerComponent = savedCenter;
                parent.add(centerComponent, "Center");
                savedCenter = null;
            }

            parent.invalidate();
            parent.validate();
            parent.repaint();
        }

        refreshPageInfo();
    }

    public void bringToFront() {
        toFront();
    }

    /**
     * Returns false when no full-screen pane is set; otherwise the pane itself reports whether it
     * is open.
     */
    public boolean isFullScreenActive() {
        return (fullScreenPane != null) ? fullScreenPane.isOpen() : false;
    }

    /**
     * With a layout stream, the layout is read from it with frame state and frame bounds switched
     * off; with null, the manager reloads its own stored layout data.
     */
    public void loadLayout(final InputStream dockState,
                           final InputStream frameState, final String name)
            throws Exception {
        if (dockState != null) {
            getDockingManager().setUseFrameState(false);
            getDockingManager().setUseFrameBounds(false);
            getDockingManager().loadLayoutFrom(dockState);
        } else {
            getDockingManager().loadLayoutData();
        }

    }

    /**
     * Loads the layout stored for the given layout handle. If that fails, the error is logged and
     * the manager's own layout data is reloaded; a null handle does nothing.
     */
    public void setIcon(final ElementHandle iconStore) {
        if (iconStore != null) {
            InputStream dockState =
                    LayoutStore.getInstance().getDockingLayout(iconStore);
            InputStream frameState =
                    LayoutStore.getInstance().getFrameLayout(iconStore);
            try {
                loadLayout(dockState, frameState, iconStore.getName());
            } catch (final Exception excep) {
                ErrorLogger.log(excep);
                getDockingManager().loadLayoutData();
            }

        }
    }

    /**
     * Dispatches only when the mode actually changes; WorkspaceController calls back on a
     * LayoutStateListener that rearranges this window's centre.
     */
    public void setViewMode(final String mode, final DiagramElement3 scope) {
        if (!StringUtils.isEqual(mode, viewMode)) {
            viewMode = mode;
            WorkspaceController.dispatchView(viewMode, scope,
                    new LayoutStateListener(this));
        }
    }

    /**
     * Acts only when EnvironmentChecker reports available. Activating takes a snapshot on the
     * first call and applies the helper's layout on every call; deactivating restores the snapshot
     * using the main frame's catalog and drops it.
     */
    public void setLayoutTracking(final boolean activate) {
        if (EnvironmentChecker.isAvailable()) {
            if (activate) {
                if (layoutHelper == null) {
                    layoutHelper = new DefaultDockingLayout();
                    layoutHelper.saveLayout(getDockingManager());
                }

                layoutHelper.applyLayout(this);
            } else if (layoutHelper != null) {
                MainFrame dockPanel = (MainFrame) hostWindow;
                PaneCatalog manager = dockPanel.getPaneCatalog();
                layoutHelper.restoreLayout(this, getDockingManager(), manager);
                layoutHelper = null;
            }

        }
    }

    @Override
    public void dispose() {
        // Once the window leaves frames, frameFor, collectStatusBars and sendWindowStates no
        // longer see it. centerComponent may already be null after closeFrame, and
        // disposeComponent passes over it in that case.
        super.dispose();
        getStatusBar().resetController();
        frames.remove(this);
        removeWindowFocusListener(focusListener);
        disposeComponent(centerComponent);
        projectContext.getWorkbench().refreshWindows();
        ribbonHelper.dispose();
        dockingManager.dispose();
    }

    /**
     * A DockingPanel is reset with suppressLayout raised, so a closeFrame reached during the reset
     * keeps the window open; the finally block lowers the flag even if the reset throws. A
     * ProjectBrowser is disposed, and any other component, or null, is left untouched.
     */
    private void disposeComponent(final Component component) {
        if (component instanceof DockingPanel) {
            suppressLayout = true;
            try {
                DockingPanel panel = (DockingPanel) component;
                panel.reset();
            } finally {
                suppressLayout = false;
            }
        } else {
            if (component instanceof ProjectBrowser) {
                ProjectBrowser tree = (ProjectBrowser) component;
                tree.dispose();
            }
        }

    }

    public boolean isMaximized() {
        return maximized;
    }

    /**
     * While updates are off, system paint requests are ignored, so a batch of frame moves shows at
     * once; turning them on lays the window out and paints it again.
     */
    public void setUpdatesEnabled(boolean enabled) {
        getRootPane().setIgnoreRepaint(!enabled);
        if (enabled) {
            getRootPane().revalidate();
            getRootPane().repaint();
        }
    }

    /**
     * Entering takes a dock-layout snapshot once and hides every dockable frame. Leaving restores
     * that snapshot with the main frame's catalog and then drops it.
     */
    private void updateAutoHide(boolean newval, boolean layout) {
        if (newval) {
            if (autoHideHelper == null) {
                autoHideHelper = new DockLayoutState();
                autoHideHelper.saveLayout(dockingManager);
                hideAllFrames();
            }
        } else if (autoHideHelper != null) {
            autoHideHelper.restoreLayout(this, dockingManager,
                    ((MainFrame) hostWindow).getPaneCatalog());
            autoHideHelper = null;
        }

    }

    public void setFullScreen(boolean maximized2) {
        // The state change runs only when the value differs, but refreshPageInfo and the
        // bring-to-front handling below run on every call.
        if (maximized2 != maximized) {
            maximized = maximized2;
            updateAutoHide(maximized, true);
            if (maximized) {
                // The extended state is saved before maximizing so that leaving full screen can
                // restore it; the maximize itself is skipped when ErrorLogger reports that
                // maximizing is disabled.
                restoreState = getExtendedState();
                if (!ErrorLogger.isMaximizeDisabled()) {
                    setExtendedState(Frame.MAXIMIZED_BOTH | Frame.MAXIMIZED_VERT);
                }

                FullScreenPanel.enterFullScreen(this);
            } else {
                setExtendedState(restoreState);
                FullScreenPanel.exitFullScreen(this);
                toFront();
            }

            // On entry, records whether the ribbon was already minimized and then minimizes it. On
            // exit, the ribbon is expanded only if it was not minimized at entry. Example: if it
            // was minimized before entry, it stays minimized after exit and the flag resets to
            // false.
            JRibbon ribbon = getRibbon();
            if (maximized) {
                if (ribbon.isMinimized()) {
                    ribbonMinimizedBefore = true;
                } else {
                    ribbonMinimizedBefore = false;
                    ribbon.setMinimized(true);
                }
            } else if (!ribbonMinimizedBefore) {
                ribbon.setMinimized(false);
            } else {
                ribbonMinimizedBefore = false;
            }
        }

        refreshPageInfo();
        // While in full screen, an active window gets an ActivationWatcher that brings it back to
        // front after its next deactivation; an inactive window is brought to front right away.
        if (maximized) {
            if (isActive()) {
                addWindowListener(new ActivationWatcher(this));
            } else {
                toFront();
            }
        }

    }

    /**
     * The lookup is retried on every call until the registry returns a ValueSource under "d12";
     * until then, the method does nothing.
     */
    private void refreshPageInfo() {
        if (pageInfoPanel == null) {
            ActionHandler2 action = projectContext.getActionRegistry().getAction("d12");
            if (action instanceof ValueSource) {
                pageInfoPanel = (ValueSource) action;
            }
        }

        if (pageInfoPanel != null) {
            pageInfoPanel.update();
        }

    }

    public boolean isDiagramView() {
        return !"Diagram".equals(viewMode);
    }

    /**
     * Hides every frame the docking manager lists by name. It is used when auto-hide starts in
     * full screen and by LayoutStateListener.showPanel.
     */
    void hideAllFrames() {
        List names = getDockingManager().getAllFrameNames();
        int len = names.size();
        for (int i = 0; i < len; ++i) {
            getDockingManager().hideFrame((String) names.get(i));
        }

    }

    /**
     * Sets the "ignoreFocus" client property to "true" on each of the main frame's dockable frames
     * when show is false, and clears it when show is true; it changes no visibility.
     */
    public void setVisible2(boolean show) {
        PaneCatalog manager = ((MainFrame) hostWindow).getPaneCatalog();
        DockablePane[] panes = manager.getPanes();
        int len2 = panes.length;

        for (int j = 0; j < len2; ++j) {
            DockablePane frm = panes[j];
            DockableFrame frame = manager.getFrame(frm.getId());
            if (frame != null) {
                frame.putClientProperty("ignoreFocus", show ? null : "true");
            }
        }

    }

    /**
     * For each detached window, captures the shown diagram's id and scroll offsets, or the saved
     * id and location when no pane is shown, and queues a DelayedPointSetter on that window's
     * project. Example: a CanvasPane scrolled to 120 horizontally and 40 vertically yields the
     * location (120, 40).
     */
    public static void sendWindowStates(int type) {
        Iterator iterator = frames.iterator();
        while (iterator.hasNext()) {
            DesktopWindow frame2 = (DesktopWindow) iterator.next();
            ProjectFrame pane = frame2.currentPane;
            String id = null;
            Point location = null;
            if (pane != null) {
                DiagramElement3 model = pane.getDocument();
                if (model != null) {
                    id = model.getId();
                    if (pane instanceof CanvasPane) {
                        DiagramCanvas cnvas = ((CanvasPane) pane).getCanvas();
                        if (cnvas != null) {
                            location
                                    = new Point(cnvas.getHorizontalScroll().getValue(), cnvas.getVerticalScroll().getValue());
                        }
                    } else if (pane instanceof ViewPane) {
                        ViewPane dPane = (ViewPane) pane;
                        final ScrollView view = dPane.getView();
                        location = new Point(view.getHorizontalScroll().getValue(), view.getVerticalScroll().getValue());
                    }
                }
            } else {
                id = frame2.savedDiagramId;
                location = frame2.savedLocation;
            }

            // A window is skipped only when it has neither a pane nor a saved id; a pane without a
            // document still queues a task, with a null id. suppressLayout is raised first, so a
            // closeFrame that arrives before the task runs keeps the window open.
            if (id != null || pane != null) {
                ProjectModel currentProject = frame2.projectContext.getProject();
                frame2.suppressLayout = true;
                currentProject.runLater(new DelayedPointSetter(type, frame2, id,
                        location, currentProject));
            }
        }

    }

    public DescriptionBinding getDescriptionBinding() {
        return sidebarController;
    }

    /**
     * Gives classes in this package access to the private createEditorComponent.
     */
    static Component createEditorComponentFrom(DesktopWindow f,
                                               Application3 proj) {
        return f.createEditorComponent(proj);
    }

    /**
     * Lets LayoutStateListener dispose the panels it swaps out of the centre.
     */
    static void disposeComponentFrom(DesktopWindow f, Component comp) {
        f.disposeComponent(comp);
    }
}
