/*
 * Builds and runs the application's main window: a ribbon frame whose content pane holds a JIDE
 * dockable-bar manager, with a docking manager inside that manager's main container hosting one
 * dockable frame per PaneCatalog pane that preferences and module flags allow. The constructor
 * wires these managers, and openWindow must follow it: it adds the panes, builds classic menus and
 * bars or ribbon plugin content, restores bounds and the current perspective, then shows the
 * window. A perspective is a pair of byte streams, a docking layout and a bar layout, kept by
 * LayoutStore under an ElementHandle whose name the settings track as the current perspective id.
 * Switching, saving, recovery and full screen all go through loadLayout and the managers'
 * save-to-stream calls. Full screen saves the current perspective and hides all frames and each
 * bar except the Menu bar, and leaving it reloads that perspective.
 */
package icons;

import com.jidesoft.action.DefaultDockableBarManager;
import com.jidesoft.action.DockableBar;
import com.jidesoft.action.DockableBarDockableHolder;
import com.jidesoft.action.DockableBarManager;
import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.UIDefaultsLookup;
import com.jidesoft.plaf.office2003.Office2003Painter;
import com.jidesoft.swing.ContentContainer;
import com.jidesoft.utils.SystemInfo;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import org.pushingpixels.flamingo.api.ribbon.JRibbon;
import org.pushingpixels.flamingo.api.ribbon.JRibbonFrame;

public class MainFrame extends JRibbonFrame implements DockableBarDockableHolder, FullScreenCapable, DockingTreeView, RibbonHolder, DesktopMainWindow {

	static {
		// Runs once at class load, before any constructor, so the platform setting is in place for
		// every instance of this frame.
		CommandButtonLayoutManagerMedium.setMac(OsUtil.isMac());		
	}
	
    /**
     * Perspective ids compared with the settings' current id; restoreWindowState replaces one with
     * the other to match ribbon or classic mode.
     */
    static public final String COMMUNITY_PERSPECTIVE_ID = "_C4AVxKD.AACAQOE";
    static public final String DEFAULT_PERSPECTIVE_ID = "i278sCCGAqAKbwcX";
    
    /**
     * View modes handed to FullScreenSwitcher by setViewMode and its shortcut methods.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ACTIVE = 1;
    public static final int MODE_MINIMIZED = 2;
    public static final int MODE_MAXIMIZED = 3;
    public static final int MODE_FULLSCREEN = 4;
    
    /**
     * Shown instead of saving or managing perspectives when LicenseInfo.professional is false.
     */
    public static final String COMMUNITY_EDITION_MESSAGE = "This feature does not supported for Community Edition.";
    
    /**
     * Profile keys under which JIDE keeps the docking and menu-bar layouts; setupDockingManager
     * and setupMenus set them before any layout is loaded.
     */
    public static final String DOCKING_PROFILE_KEY = "vpumldockableframe";
    private static final String MENU_BAR_PROFILE_KEY = "vpumlmenubar";
    public static final String FULL_SCREEN_PANE = "fullScreenPane";

    /**
     * Assigned only in the constructor; every pane frame is added to it, and all layout saves and
     * loads of docked panes go through it.
     */
    private DockingManager dockingManager;
    private DockableBarManager dockableBarManager;
    /**
     * Package-visible pane catalog; addPanes stores each created frame back into it by pane id,
     * and the show, hide and position methods later find frames through it.
     */
    PaneCatalog paneRegistry;
    /**
     * Supplies the status context, action handlers and description binding, and is passed to every
     * menu, bar and ribbon builder.
     */
    private ProjectContext2 appContext;
	/** The open project and the diagram desktop of the window's workspace (kept by StartupLauncher). */
	Project project;
	DiagramDesktopPane diagramPane;
    
    /**
     * Writes the live docking and bar layouts into the perspective the settings mark current, so a
     * later reload, such as leaving full screen or switching back, returns to this arrangement.
     * When no perspective matches the current id nothing is stored; any failure is logged and
     * swallowed so the caller carries on.
     */
    final void saveCurrentPerspective() {
        try {
            final ByteArrayOutputStream layoutData = new ByteArrayOutputStream();
            final ByteArrayOutputStream barLayoutData = new ByteArrayOutputStream();
            getDockingManager().saveLayoutTo(layoutData);
            getDockableBarManager().saveLayoutTo(barLayoutData);
            String currentId = AppContext2.getInstance().getSettings().getCurrentPerspectiveId();
            final ElementHandle handle = AppContext2.getInstance().getSettings().findPerspective(currentId);
            if (handle != null) {
                LayoutStore.getInstance().saveLayout(handle, layoutData.toByteArray(), 
                        barLayoutData.toByteArray());
            }
        }
        catch (Exception ex) {
            ErrorLogger.logError(ex);
        }
    }
    
    public DockingPanel getViewState() {
		return viewState;
	}

	/**
	 * While non-null, addItem and setLocked return at once and isEmpty reports true.
	 */
	DockingPanel viewState = null;
    /**
     * Set only in legacy mode by setupMenus; switchFullScreen detaches it only when called without
     * skip, and leaving full screen reattaches it.
     */
    JMenuBar menuBar = null;
    /**
     * Frame state captured on entering full screen and put back on leaving it.
     */
    private int savedExtendedState = Frame.NORMAL;
	byte[] savedLayoutData = null;
	byte[] savedBarLayoutData = null; 
	HashSet frameNames = null;
	/**
	 * Created lazily for the first bar in setupMenus and then shared as the holder of all bars
	 * built there.
	 */
	private RibbonTaskbar ribbonTaskbar = null;
	/**
	 * Holds a single listener; add3 replaces any earlier one.
	 */
	PerspectiveListener changeListener = null;
	
	/**
	 * The served Flamingo always builds the ribbon in JRibbonFrame's own constructor, so outside
	 * ribbon mode the ribbon is hidden here instead; the constructor calls this first.
	 */
	protected void initRibbon() {
		if (!EnvironmentChecker.isRibbonMode()) {
			getRibbon().setVisible(false);
		}
	}

	/**
	 * Walks up past modal dialogs to their owner. If the result is not a DockingCallbacks,
	 * including when no window is active, this frame shows the pane.
	 */
	public void showPaneInActiveWindow(String frameName) {
		DockingCallbacks host = this;
		Window activeWindow;
		// walk up past modal dialogs to the window that hosts the panes
		for (activeWindow = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(); activeWindow instanceof ModalDialog; activeWindow = activeWindow.getOwner()) {
		}
		if (activeWindow instanceof DockingCallbacks) {
			host = (DockingCallbacks) activeWindow;
		}
		host.setTitle2(frameName);
	}

	/** The manager of the windows the diagrams are shown in; null before it is registered. */
	public DiagramWindowManager getViewManager() {
		return Workbench.getInstance().getWindowManager();
	}

	/** Shows the pane registered under the name (as showPaneInActiveWindow). */
	public void showView(String frameName) {
		showPaneInActiveWindow(frameName);
	}

	/**
	 * Saves the open project to its project file (.vpp), as the ribbon's Save does; a project not
	 * saved to a file yet goes to a file the user chooses.
	 */
	public void saveVpp() {
		// Reads the project from AppState rather than the project field, so it saves whatever
		// project the application has open; with none open it does nothing.
		Project project = AppState.getInstance().getProject();
		if (project != null) {
			StartupCommands.save(this, project, project.getFile());
		}
	}

	/** Shows the About box over the window of the component (as the ribbon's About, "g4"). */
	public void showAbout(java.awt.Component parent) {
		// A parent that is itself a window is used directly, otherwise its ancestor window; a
		// component outside any window makes this frame the owner.
		java.awt.Window window = parent instanceof java.awt.Window ? (java.awt.Window) parent : javax.swing.SwingUtilities.getWindowAncestor(parent);
		AboutBox.show(window != null ? window : this, AppState.getInstance().getProject());
	}

	/**
	 * Final and set once in the constructor: a StatusBar in ribbon mode and null otherwise, so
	 * callers of getStatusBar must handle null.
	 */
	private final StatusBar statusBar;

	public StatusBar getStatusBar() {
		return statusBar;
	}
	
	/**
	 * Created only in ribbon mode; null otherwise.
	 */
	RibbonPanel ribbonTitlePane;	
	public RibbonPanel getRibbonTitlePane() {
		return ribbonTitlePane;
	}

	public MainFrame(final PaneCatalog paneRegistry, final ProjectContext2 appContext) {
		initRibbon();
		if (EnvironmentChecker.isRibbonMode()) {
			// Marks the ribbon as using a title pane before RibbonPanel is built around it.
			getRibbon().putClientProperty("ribbon.internal.isUsingTitlePane",
							Boolean.TRUE);
			ribbonTitlePane = new RibbonPanel(getRibbon());
		}
		final ContentContainer container = new ContentContainer();
		// The served JRibbonFrame keeps its ribbon at the north of the content pane and allows
		// nothing else there, so the title strip heads the area below the ribbon.
		final JPanel center = new JPanel(new BorderLayout());
		if (ribbonTitlePane != null) {
			center.add(ribbonTitlePane, BorderLayout.NORTH);
		}
		center.add(container, BorderLayout.CENTER);
		getContentPane().add(center, BorderLayout.CENTER);
		if (EnvironmentChecker.isRibbonMode()) {
			statusBar = new StatusBar(appContext.getStatusContext());
			getContentPane().add(statusBar, BorderLayout.SOUTH);
		}
		else {
			statusBar = null;
		}

		// Layering from outside in: ContentContainer, the bar manager's main container, a panel,
		// then the docking manager; bars dock around the panel and panes dock inside it.
		dockableBarManager = new DefaultDockableBarManager(this, container);
		final JComponent mainContainer = dockableBarManager.getMainContainer();
		mainContainer.setLayout(new BorderLayout());

		final JPanel panel = new JPanel();
		// Non-opaque, so the panel paints no background of its own behind the docked frames.
		panel.setOpaque(false);

		mainContainer.add(panel, BorderLayout.CENTER);

		dockingManager = new DefaultDockingManager(this, panel);
		this.paneRegistry = paneRegistry;


		this.appContext = appContext;

		applyIcon();

		AppContext2.getInstance().getLookAndFeel().addListener(new LookAndFeelChangeListener(this));

		// The binding works anywhere in the window (WHEN_IN_FOCUSED_WINDOW): the shortcut
		// registered under 123 fires CloseFullScreen, a ToggleLockAction on this frame. The
		// shortcut is used without a null check, so it must be registered before this frame is
		// built.
		if (getContentPane() instanceof JComponent) {
			((JComponent) getContentPane()).getActionMap().put(
					"CloseFullScreen", new ToggleLockAction(this));
			Shortcut fullScreenShortcut = ShortcutRegistry.getInstance()
					.getShortcut(123);
			((JComponent) getContentPane())
					.getInputMap(
							JComponent.WHEN_IN_FOCUSED_WINDOW)
					.put(KeyStroke.getKeyStroke(
							fullScreenShortcut.getKeyCode(),
							fullScreenShortcut.getModifiers()),
							"CloseFullScreen");
		}
		
		if (OsUtil.isWindows()) {
			// The setting belongs to the shared ToolTipManager, so on Windows it applies to
			// tooltips in every window, not just this one.
			ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
		}
        
        if (OsUtil.isMac()) {
            // Reflection lets the class load where the Apple class is absent; any Throwable,
            // including a missing class or method, only prints a message and stack trace.
            final String clazz = "com.apple.eawt.FullScreenUtilities";
            final String method = "setWindowCanFullScreen";
            try {
                final Class<?> fullscreenClass = Class.forName(clazz);
                final Method m = fullscreenClass.getMethod(method, Window.class,
                        Boolean.TYPE);
                m.invoke(null, this, true);
            } catch (Throwable ex) {
                System.err.println("Full screen mode is not supported");
                ex.printStackTrace();
            }
        }
	}
	
	/**
	 * Fills the ribbon from the app context and pane catalog; openWindow does not call it, so the
	 * caller picks when. Nothing happens when getRibbon returns null.
	 */
	public void populateRibbon() {
		if (getRibbon() != null) {
			RibbonMenuBuilder builder = new RibbonMenuBuilder();
			builder.populate(getRibbon(), appContext, paneRegistry, this);
		}
	}
	
	/**
	 * Outside legacy mode the menu becomes a dockable bar under the menu-bar profile key; in
	 * legacy mode it is a plain JMenuBar kept in menuBar so full screen can detach and restore it.
	 * Each BarSpec becomes a dockable bar, and the rearrange, hide and float flags come from
	 * settings only when bars is non-null. BarInitializer runs last, after every bar exists.
	 */
	private void setupMenus(final MenuSpec menu, final BarSpec[] bars) {
		if (!AppContext.getInstance().isLegacyMode()) {
			getDockableBarManager().setProfileKey(MENU_BAR_PROFILE_KEY);
			getDockableBarManager().addDockableBar(DockableBarFactory.createDockableBar(menu, appContext, this));
		}
		else {
			menuBar = DockableBarFactory.createMenuBar(menu, appContext, this);
	        setJMenuBar(menuBar);
		}
		
        if (bars != null) {
	        for (int i = 0; i < bars.length; i++) {
	        	if (ribbonTaskbar == null)
	        		ribbonTaskbar = new RibbonTaskbar();
	            final DockableBar h = DockableBarFactory.createDockableBar(bars[i], appContext, ribbonTaskbar);
	            getDockableBarManager().addDockableBar(h);
	        }
	        getDockableBarManager().setRearrangable(AppContext2.getInstance().getSettings().isBarRearrangable());
	        getDockableBarManager().setHidable(AppContext2.getInstance().getSettings().isBarHidable());
	        getDockableBarManager().setFloatable(AppContext2.getInstance().getSettings().isBarFloatable());
        }
        
        new BarInitializer(this);		
	}
	
	/**
	 * Order matters: the profile key is set and the catalog initialized before addPanes reads its
	 * panes and slots, and the workspace component is placed after the pane frames are added.
	 */
	private void setupDockingManager() {
		getDockingManager().setProfileKey(DOCKING_PROFILE_KEY);
        getDockingManager().setContinuousLayout(true);
        paneRegistry.initialize();
        addPanes(paneRegistry);
        getDockingManager().getWorkspace().setLayout(new BorderLayout());
        try {
            getDockingManager().getWorkspace().add(paneRegistry.getWorkspaceComponent(), BorderLayout.CENTER);
        }
        catch (Exception e) {
        }
		((DefaultDockingManager)getDockingManager()).setTabbedPaneCustomizer(new TabbedPaneStyler(this));
        // The MainFrameListener registered here receives frame events for as long as the
        // dispatcher holds it.
        FrameEvent.getDispatcher().addListener(new MainFrameListener(this));        
	}
	
	/**
	 * Finishes setup in a fixed order: panes first, then classic menus and bars or plugin ribbon
	 * content, then bounds and perspective, and setVisible last, so the restored layout is already
	 * in place when the window first shows.
	 */
	public void openWindow() {
		setupDockingManager();
		if (!EnvironmentChecker.isRibbonMode()) {
			MenuSpec menu = MenuSpecFactory.getInstance().create(paneRegistry);
			BarSpec[] bars = BarSpecFactory.getInstance().create(paneRegistry, appContext);
			setupMenus(menu, bars);
		}
		else {
			final PluginRibbonBuilder ribbonPluginBuilder = new PluginRibbonBuilder();
			ribbonPluginBuilder.populate(getRibbon());
		}
		restoreWindowState();
		setVisible(true);
	}    
    
    /**
     * Each known pane id maps to a menu-preference key, and some also need a module flag; an id
     * not listed here leaves hasPane false, so that pane gets no frame. For an enabled pane the
     * frame is stored in the catalog under its id before being added to the docking manager, which
     * is how setTitle2 and the other pane methods find it later.
     */
    private void addPanes(final PaneCatalog registry) {
    	DockablePane[] panes = registry.getPanes();
    	final MenuPreferences prefs = MenuPreferences.getInstance();
    	for (int i = 0; i < panes.length;i ++) {    		
    		
    		boolean hasPane = false;

    		if ("DiagramTreeView".equals(panes[i].getPaneId())) {
    			hasPane = prefs.isEnabled("Pane/Diagram Navigator");
    		}
    		else if ("ModelTreeView".equals(panes[i].getPaneId())) {
    			hasPane = prefs.isEnabled("Pane/Model Explorer");
    		}
    		else if ("ClassRepository".equals(panes[i].getPaneId())) {
    			hasPane = ModuleFlags.hasClassRepository && prefs.isEnabled("Pane/Class Repository");
    		}
            else if ("LogicalView".equals(panes[i].getPaneId())) {
                hasPane = ModuleFlags.hasLogicalView && prefs.isEnabled("Pane/Logical View");
            }
    		else if ("ORM".equals(panes[i].getPaneId())) {
    			hasPane = ModuleFlags.hasOrm && prefs.isEnabled("Pane/ORM");
    		}
    		else if ("Property".equals(panes[i].getPaneId())) {
    			hasPane = prefs.isEnabled("Pane/Property");
    		}
    		else if ("Preview".equals(panes[i].getPaneId())) {
    			hasPane = prefs.isEnabled("Pane/Diagram Overview");
    		}
    		else if ("Documentation".equals(panes[i].getPaneId())) {
    			hasPane = prefs.isEnabled("Pane/Description");
    		}
    		else if ("StencilPane".equals(panes[i].getPaneId())) {
    			hasPane = ModuleFlags.hasStencil && prefs.isEnabled("Pane/Stencil");
    		}
            else if ("TeamworkFiles".equals(panes[i].getPaneId())) {
                hasPane = ModuleFlags.hasTeamwork && prefs.isEnabled("Pane/Teamwork Files");
            }
    		else if ("MessagePane".equals(panes[i].getPaneId())) {
    			hasPane = prefs.isEnabled("Pane/Message");
    		}
    		
    		if (hasPane) {
	    		DockableFrame frame = createPaneFrame(panes[i], registry.getSlot(panes[i].getPaneId()));
	    		registry.setFrame(panes[i].getPaneId(), frame);
	    		getDockingManager().addFrame(frame);
	    	}  
    	}    	
    }

	/**
	 * Frame names: Model Explorer is docked as Model and titled from the Model Explorer message;
	 * Description is docked as Documentation and titled from the Description message. setTitle2,
	 * setSubtitle, setStatus and restoreWindowState repeat this name mapping, so a change here
	 * must be matched there.
	 */
	private DockableFrame createPaneFrame(final DockablePane pane, final PaneSlot slot) {
		// some panes are docked under a frame name that differs from their title key
		String normalizedFrameName = pane.getFrameName();
		String titleLookupName = normalizedFrameName;
		if ("Model Explorer".equals(normalizedFrameName)) {
			normalizedFrameName = "Model";
			titleLookupName = "Model Explorer";
		}
		else if ("Description".equals(normalizedFrameName)) {
			normalizedFrameName = "Documentation";
		}

		final DockableFrame frame = new FocusIgnoringFrame(this, normalizedFrameName, pane.getIcon());

		final String title = Messages.getInstance().getString(titleLookupName);
		frame.setSideTitle(title);
		frame.setTabTitle(title);
		frame.setTitle(title);
		frame.setToolTipText(Messages.getInstance().getString(pane.getTooltipKey()));
		// Mode 4 is passed as is; the initial side and index come from the PaneSlot the catalog
		// gives for this pane.
		frame.getContext().setCurrentMode(4);
		frame.getContext().setInitSide(slot.getSide());
		frame.getContext().setInitIndex(slot.getIndex());
		frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add(pane.getComponent());
		// Every pane frame starts with a preferred size of 200 by 200 pixels.
		frame.setPreferredSize(new Dimension(200, 200));
		// The adapter ties this frame's events to its pane; the pane's focus component receives
		// focus when the frame is given it.
		frame.addDockableFrameListener(new DockablePaneAdapter(this, pane));
		frame.setDefaultFocusComponent(pane.getFocusComponent());
		return frame;
	}
    
    /**
     * Switches to perspective p. When the settings' full-screen state is on, the live layout is
     * the stripped full-screen one, so it is not saved and the flag is cleared instead; otherwise
     * the live layout is first saved into the current perspective. If p's stored layout fails to
     * load, setIcon falls back to p's backup layout.
     */
    public void addItem(ElementHandle p) {
		if (viewState != null) {
			return;
		}
		
		if (isModified()) {
			AppContext2.getInstance().getSettings().setFullScreenState(false);	
		}
		else {
			saveCurrentPerspective();
		}
		
		if (p != null) {
			InputStream is = LayoutStore.getInstance().openDockingLayout(p);
			InputStream is2 = LayoutStore.getInstance().openBarLayout(p);
			try {
				loadLayout(is, is2, p.getName());
			}
			catch (Exception ex) {
				ErrorLogger.logWarning(ex);
				setIcon(p);
			} 
		}      
    }	
    
    /**
     * Loads p's backup layouts instead of its stored ones and clears the full-screen flag; if that
     * fails too, both managers fall back to loadLayoutData. A null p does nothing.
     */
    public void setIcon(ElementHandle p) {
		if (p != null) {
			AppContext2.getInstance().getSettings().setFullScreenState(false);
			InputStream is = LayoutStore.getInstance().openBackupDockingLayout(p);
			InputStream is2 = LayoutStore.getInstance().openBackupBarLayout(p);
			try {
				loadLayout(is, is2, p.getName());
			}
			catch (Exception ex) {
				ErrorLogger.logWarning(ex);
				getDockingManager().loadLayoutData();
				getDockableBarManager().loadLayoutData();
			} 
		}          
    }	
    
    /**
     * Either stream may be null, and that manager then loads its own layout data instead. Frame
     * state and bounds are switched off before each load, so the stream restores the arrangement
     * of panes and bars but not the window's size or state. The name becomes the current
     * perspective id even when a stream was null. Outside legacy and ribbon mode a missing or
     * hidden Menu bar counts as a failed load and throws, which callers other than setIcon answer
     * by loading the backup.
     */
    public void loadLayout(final InputStream is, final InputStream is2, final String perspectiveName) throws Exception {
    	if (is != null) {
	        getDockingManager().setUseFrameState(false);
	        getDockingManager().setUseFrameBounds(false);
	        getDockingManager().loadLayoutFrom(is);   
    	}
    	else {
    		getDockingManager().loadLayoutData();
    	}
    	
    	if (is2 != null) {
	        getDockableBarManager().setUseFrameState(false);
	        getDockableBarManager().setUseFrameBounds(false);
	        getDockableBarManager().loadLayoutFrom(is2);    
    	}
    	else {
    		getDockableBarManager().loadLayoutData();
    	}
       
        AppContext2.getInstance().getSettings().setCurrentPerspectiveId(perspectiveName);
           
        DockableBar bar = getDockableBarManager().getDockableBar("Menu");
        
    	if (!AppContext.getInstance().isLegacyMode() && !EnvironmentChecker.isRibbonMode()) {
    		if (bar == null || bar.isHidden()) {
    			throw new Exception("Error on loading layout perspective");
    		}
    	}          
    }
    
    /**
     * Reloads the current perspective from its backup layouts; does nothing when the current id
     * matches no perspective.
     */
    public void clearItems() {
    	String currentId = AppContext2.getInstance().getSettings().getCurrentPerspectiveId();
    	final ElementHandle handle = AppContext2.getInstance().getSettings().findPerspective(currentId);
    	if (handle != null) {
    		setIcon(handle);
    	}
    }

    public void refresh() {
    	// A null handle makes saveLayoutTo2 ask for a new perspective in a dialog.
    	saveLayoutTo2(null);
    }    

    private void restoreWindowState() {
		final Rectangle bounds = AppContext2.getInstance().getSettings().getMainWindowBounds();

		WindowPlacer.getInstance().restoreBounds(this, bounds);
    	
    	int state = AppContext2.getInstance().getSettings().getMainWindowState();

    	// A state saved as iconified and maximized together, 1 + 6 = 7, comes back as maximized
    	// only (6), so the window does not reopen minimized.
    	if (state == Frame.ICONIFIED + Frame.MAXIMIZED_BOTH) {
    		state = Frame.MAXIMIZED_BOTH;
    	}
		boolean b = true;
		// On macOS with Java 1.7 or later, maximizing is skipped when the restored bounds already
		// equal the screen's maximum window bounds. The version test compares strings, so "1.8"
		// passes and "1.6" does not.
		if (OsUtil.isMac() && state == Frame.MAXIMIZED_BOTH && System.getProperty("java.version").compareTo("1.7") >= 0) {
			final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		    if (ge != null && getBounds().equals(ge.getMaximumWindowBounds())) {
		    	b = false;
		    }
		}
		
		if (b) {
			setExtendedState(state);
		}
		
    	UserSettings settings = AppContext2.getInstance().getSettings();
    	String currentId = settings.getCurrentPerspectiveId();
    	ElementHandle handle = null;
		// The current id is made to fit the mode: in ribbon mode any id other than the community
		// one becomes the community id, and outside ribbon mode the community id becomes the
		// default id; the change is written back to settings before the lookup.
		if (currentId != null && currentId.length() > 0) {
			
			if (COMMUNITY_PERSPECTIVE_ID.equals(currentId)) {
				if (!EnvironmentChecker.isRibbonMode()) {
					currentId = DEFAULT_PERSPECTIVE_ID;
					settings.setCurrentPerspectiveId(currentId);
				}
			}
			else {
				if (EnvironmentChecker.isRibbonMode()) {
					currentId = COMMUNITY_PERSPECTIVE_ID;
					settings.setCurrentPerspectiveId(currentId);
				}
			}
			handle = settings.findPerspective(currentId);
		}
	
		// With no matching perspective, defaults are restored when there are no perspectives or no
		// LayoutPerspectiveData directory under the data directory; if nothing matches after that,
		// the first perspective in settings is used.
		if (handle == null) {			
			if (settings.getPerspectiveCount() == 0) {
				LayoutStore.getInstance().restoreDefaults();
				currentId = settings.getCurrentPerspectiveId();
		    	handle = settings.findPerspective(currentId);
			}
	    	File dirOfPerspectiveData = new File(AppPaths.getDataDirectory(), "LayoutPerspectiveData/");
	    	if (!dirOfPerspectiveData.exists()) {
				LayoutStore.getInstance().restoreDefaults();
				currentId = settings.getCurrentPerspectiveId();
		    	handle = settings.findPerspective(currentId);		    		
	    	}
	    		
			if (handle == null && settings.getPerspectiveCount() > 0) {
		    	handle = settings.getPerspectiveAt(0);
			} 
		}
		else {
		 	// Even with a match, a missing LayoutPerspectiveData directory restores the defaults
		 	// and looks the current perspective up again.
		 	File dirOfPerspectiveData = new File(AppPaths.getDataDirectory(), "LayoutPerspectiveData/");
	    	if (!dirOfPerspectiveData.exists()) {
				LayoutStore.getInstance().restoreDefaults();
				currentId = settings.getCurrentPerspectiveId();
		    	handle = settings.findPerspective(currentId);		    		
	    	}				
		}
        
        // A failed load is logged and answered with the backup layout of the same perspective.
        try {
        	loadLayout(LayoutStore.getInstance().openDockingLayout(handle), 
        			LayoutStore.getInstance().openBarLayout(handle), 
					handle.getName());
        }
        catch (Exception ex) {
        	ErrorLogger.logError(ex);
            setIcon(handle);        	
        }        
        
        
        // When the loaded perspective's name differs from the id chosen above and that id is the
        // community one, the community perspective is built on the spot: every pane frame is
        // hidden and the result saved as a non-modifiable perspective named Sleek. Without the
        // professional license, saveLayoutTo2 shows the community message instead.
        if (handle != null) {
	        if (!handle.getName().equals(currentId)) {
	        	if (currentId == COMMUNITY_PERSPECTIVE_ID) {
			        try {
		                DockablePane[] panes = paneRegistry.getPanes();
		                for (DockablePane pane : panes) {
		                    String normalizedFrameName = pane.getFrameName();
		                    if ("Model Explorer".equals(normalizedFrameName)) {
		                        normalizedFrameName = "Model";
		                    }
		                    else if ("Description".equals(normalizedFrameName)) {
		                        normalizedFrameName = "Documentation";
		                    }
			                
			                getDockingManager().hideFrame(normalizedFrameName);
		                }
			            
			            final ElementHandle ph = new ElementHandle();
			            ph.setId(COMMUNITY_PERSPECTIVE_ID);
			            ph.setName("Sleek");
			            ph.setLabel("Sleek");
			            ph.setModifiable(false);
		    			saveLayoutTo2(ph);
			        }
			        catch (Exception ex) {
			        	ErrorLogger.logError(ex);
			        }	        		
	        	}
	        }
        }
    }
      
    public ElementHandle[] getItems() {
    	return AppContext2.getInstance().getSettings().getPerspectives();
    }
    
    public void add3(final PerspectiveListener listener) {
    	changeListener = listener;
    }
    
    /**
     * On entry: switchFullScreen saves the perspective and hides frames and bars, the frame state
     * is remembered, the window is maximized when isMaximizeSupported reports false,
     * FullScreenPanel takes over, and the window comes to front on a later event-queue turn. On
     * exit the perspective is reloaded, then the remembered state and the normal window return.
     * The settings flag is written in both directions.
     */
    public void setLocked(boolean locked) {
		if (viewState != null) {
			return;
		}
		
    	this.switchFullScreen(locked, true);
    	
    	if (locked) {
	    	savedExtendedState = getExtendedState();
	    	
	        if (!ErrorLogger.isMaximizeSupported()) {
	        	setExtendedState(MAXIMIZED_BOTH);	        	
	        }
	        
	        FullScreenPanel.enterFullScreen(this);
	        
	        SwingUtilities.invokeLater(new ToFrontTask(this));  
    	}
    	else {
    		setExtendedState(savedExtendedState);	    		
	        FullScreenPanel.exitFullScreen(this);
    		toFront();
    	}
    	
    	AppContext2.getInstance().getSettings().setFullScreenState(locked);
    	
    	// hide / show Ribbon minimize if applicable
    	JRibbon ribbon = getRibbon();
    	if (ribbon != null) {
    		if (locked) {
    			if (ribbon.isMinimized()) {
	    			ribbonWasMinimized = true;
    			}
    			else {
    				ribbonWasMinimized = false;
    				ribbon.setMinimized(true);
    			}
    		} 
    		else {
    			if (!ribbonWasMinimized) {
	    			ribbon.setMinimized(false);
    			}
    			else {
    				ribbonWasMinimized = false;
    			}
    		}
    	}
    	// In ribbon mode the handler "d12" is fetched once, kept only if it is a ValueSource, and
    	// refreshed after the full-screen flag has been written.
    	if (EnvironmentChecker.isRibbonMode()) {
			if (toolPane == null) {
				ActionHandler2 ah = appContext.getActionHandler("d12");
				if (ah instanceof ValueSource) {
					toolPane = (ValueSource) ah;
				}
			}
			if (toolPane != null) {
				toolPane.refresh();
			}
    	}
    }
    
    private ValueSource toolPane = null;
    private boolean ribbonWasMinimized = false;

    /**
     * skip is true on every call in this class: the Menu bar then stays visible and a legacy
     * JMenuBar stays attached. Each other bar is set hidable and then hidden. Leaving reloads the
     * current perspective, falling back to its backup, and attaches the docking manager to the
     * application controller again.
     */
    private void switchFullScreen(boolean locked, final boolean skip) {
    	String currentId = AppContext2.getInstance().getSettings().getCurrentPerspectiveId();
    	final ElementHandle handle = AppContext2.getInstance().getSettings().findPerspective(currentId);
    	
    	if (locked) {
			saveCurrentPerspective();
			
			List names = getDockingManager().getAllFrameNames();
			for (int i = 0, n = names.size(); i < n; i ++) {
				getDockingManager().hideFrame((String) names.get(i));
			}

			Collection bars = getDockableBarManager().getAllDockableBars();
			DockableBar[] array = new DockableBar[bars.size()];
			bars.toArray(array);
			for (int i = 0; i < array.length; i++) {
				if (skip && "Menu".equals(array[i].getKey())) {
					continue;
				}
				array[i].setHidable(true);
				getDockableBarManager().hideDockableBar(array[i].getKey());
			}
			
			if (menuBar != null && !skip) {
				setJMenuBar(null);
			}
    	}
    	else {
			InputStream is = LayoutStore.getInstance().openDockingLayout(handle);
			InputStream is2 = LayoutStore.getInstance().openBarLayout(handle);
			try {
				loadLayout(is, is2, handle.getName());
			} catch (Exception ex) {
				setIcon(handle);
			}

			Application.getInstance().getController()
					.attachDockingManager(dockingManager);

			if (menuBar != null) {
				setJMenuBar(menuBar);
				// Revalidation is queued so it runs after the menu bar is back in the frame.
				SwingUtilities.invokeLater(new ValidateTask(this));
			}
    	}    	
    }
    
    /**
     * Each of these five methods picks one MODE_ constant; only showWithListener passes a diagram,
     * and only resetLayout lets the caller choose to run immediately.
     */
    public void resetLayout(boolean isOnFront) {
		setViewMode(MODE_NORMAL, isOnFront);
	}

	public void showWithListener(DiagramElement3 diagram) {
		setViewModeWithListener(MODE_ACTIVE, false, diagram);
	}

	public void showDiagramMode() {
		setViewMode(MODE_MINIMIZED, false);
	}

	public void showModelMode() {
		setViewMode(MODE_MAXIMIZED, false);
	}

	public void showCodeMode() {
		setViewMode(MODE_FULLSCREEN, false);
	}

	public void setViewMode(final int mode, final boolean isOnFront) {
		setViewModeWithListener(mode, isOnFront, null);
	}

	/**
	 * With isOnFront the switch runs at once on the calling thread; otherwise it is queued on the
	 * Swing event thread and runs after the events already waiting there.
	 */
	public void setViewModeWithListener(final int mode,	final boolean isOnFront, final DiagramElement3 diagram) {
		Runnable runnable = new FullScreenSwitcher(this, mode, diagram);
		if (isOnFront) {
			runnable.run();
		}
		else {
			SwingUtilities.invokeLater(runnable);
		}
	}

	public boolean isEmpty() {
		return viewState != null;
	}

	/**
	 * Reports the full-screen flag kept in settings, which setLocked writes on each switch.
	 */
	public boolean isModified() {
		return AppContext2.getInstance().getSettings().isFullScreenState();
	}
	
	/**
	 * Non-null only while setAutoHideAll(true) is in effect; restoring puts the layout back and
	 * drops the controller, so the next true builds a fresh one. Both directions act only in
	 * ribbon mode.
	 */
	DefaultDockingLayout autoHideController;	
	public void setAutoHideAll(boolean state) {
		if (EnvironmentChecker.isRibbonMode()) {
			if (state) {
				if (autoHideController == null) {
					autoHideController = new DefaultDockingLayout();
					autoHideController.setDockingManager(getDockingManager());
				}
				autoHideController.applyLayout(this);
			}
			else {
				if (autoHideController != null) {
					autoHideController.restoreLayout(this, getDockingManager(), 
							getPaneRegistry());
					autoHideController = null;
				}
			}
		}
	}	

	/**
	 * Without the professional license this only shows the community message. A null handle means
	 * a new perspective: it gets a fresh id, a PerspectiveEditor dialog fills it in, and a dialog
	 * result of 2 abandons the save.
	 */
	public void saveLayoutTo2(ElementHandle handle) {
	    if (!LicenseInfo.professional) {
	        Dialogs.showMessage(this, COMMUNITY_EDITION_MESSAGE);
	        return;
	    }
		if (handle == null) {
			handle = new ElementHandle();
			handle.setId(IdGenerator.newId());
			
			ModalDialog dialog = ModalDialog.create(this, 4);
			 
			dialog.setContent(new PerspectiveEditor(handle));
	
			if (dialog.showModal() == 2) {
				return;
			}
		}

		final UserSettings settings = AppContext2.getInstance().getSettings();
		
		try {
			final ByteArrayOutputStream layoutData = new ByteArrayOutputStream();
			getDockingManager().saveLayoutTo(layoutData);
			final ByteArrayOutputStream barLayoutData = new ByteArrayOutputStream();
			getDockableBarManager().saveLayoutTo(barLayoutData);
			
	        Container contentPane = getContentPane(); 
			
	        // The thumbnail is the content pane painted into an image of its current size and
	        // JPEG-encoded; with zero width or height the image bytes stay empty, but both layouts
	        // are still saved.
	        int w = contentPane.getWidth();
	        int h = contentPane.getHeight();
	        
	        ByteArrayOutputStream imageData = new ByteArrayOutputStream();
	        
	        if (w > 0 && h > 0) {
	            BufferedImage bufImage = new BufferedImage(
	                    w, h, 
	                    BufferedImage.TYPE_3BYTE_BGR);
	            contentPane.paint(bufImage.createGraphics());
	            JPEGEncodeParam jpgParam = JPEGCodec.getDefaultJPEGEncodeParam(bufImage);
	            JPEGCodec.createJPEGEncoder(imageData).encode(bufImage,jpgParam);
	        }
			
			// Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
			// written bytes afterwards.
			layoutData.flush();
			layoutData.close();
			barLayoutData.flush();
			barLayoutData.close();
			imageData.flush();
			imageData.close();
			
			LayoutStore.getInstance().saveLayoutWithImage(handle, layoutData.toByteArray(), 
					barLayoutData.toByteArray(), imageData.toByteArray());
	
			settings.addPerspective(handle);
			// The index is the count after adding, minus one: with three perspectives stored
			// before, the new one becomes the fourth and gets index 3.
			handle.setIndex(settings.getPerspectiveCount() - 1);
			
			AppContext2.getInstance().getSettings().setCurrentPerspectiveId(
					handle.getName());
		} catch (Exception ex) {
			ErrorLogger.logWarning(ex);
		}		
	}

	/**
	 * Opens a PerspectivePicker; only a dialog result of 0 with a selection switches to that
	 * perspective, through addItem.
	 */
	public void collapseAll() {
		ModalDialog dialog = ModalDialog.create(this, 4);
		PerspectivePicker picker = new PerspectivePicker(1);
		dialog.setContent(picker);

		int res = dialog.showModal();
		if (res == 0) {
			final ElementHandle handle = picker.getSelected();
			if (handle != null) {
				addItem(handle);
			}
		}
	}

	/**
	 * Requires the professional license; the dialog's result is ignored, so whatever the picker
	 * does happens inside the dialog.
	 */
	public void expandAll() {
	    if (!LicenseInfo.professional) {
	        Dialogs.showMessage(this, COMMUNITY_EDITION_MESSAGE);
	        return;
	    }
		
		ModalDialog dialog = ModalDialog.create(this, 4);
		PerspectivePicker picker = new PerspectivePicker(0);
		dialog.setContent(picker);
		dialog.showModal();
	}

	public void remove(String name) {
		// Shows the dockable bar with this key.
		getDockableBarManager().showDockableBar(name);
	}

	public boolean contains(String name) {
		// True only when the bar exists and is showing on screen; an unknown key gives false.
		final DockableBar bar = getDockableBarManager().getDockableBar(name);
		if (bar != null) {
			return bar.isShowing();
		}

		return false;
	}

	/**
	 * Picks the 32-pixel window icon from BrandInfo.brand, and for brand 'p' also from whether the
	 * variant is 4; any other brand gets the default icon.
	 */
	private void applyIcon() {
		if (BrandInfo.brand == 'a') {
			setIconImage(IconLoader.load("icons/DBVA/DBVisualArchitectIcon32.png").getImage()); //$NON-NLS-1$
		}
		else if (BrandInfo.brand == 'p') {
			if (BrandInfo.variant == 4) {
				setIconImage(IconLoader.load("icons/BPVA/BPVAforWorkflowmaric32.png").getImage()); //$NON-NLS-1$				
			}
			else {
				setIconImage(IconLoader.load("icons/BPVA/BPVALogo32.png").getImage()); //$NON-NLS-1$
			}
		}
		else if (BrandInfo.brand == 'g') {
			setIconImage(IconLoader.load("icons/agilian/AgilianLogo32.png").getImage()); //$NON-NLS-1$			
		}
		else {
			setIconImage(IconLoader.load("icons/VisualParadigm32.png").getImage()); //$NON-NLS-1$
		}
	}
	
	public void bringToFront() {
		toFront();
	}	

    /**
     * Legacy mode changes the look and feel only for a non-demo edition 'e' on Windows. Otherwise
     * a configured class name wins: it is installed with the system look and feel as the fallback
     * on failure, and the finally block installs the JIDE extension either way, without menu
     * styling for Nimbus. With no class name the numeric type chooses after a Windows theme check.
     * Any Throwable from the whole setup is logged as a warning and the look and feel then in
     * place remains.
     */
    public static void initLookAndFeel() {
    	
        try {
        	if (AppContext.getInstance().isLegacyMode()) {
	            if (!AppContext.getInstance().isDemo() && AppContext.getInstance().getEdition() == 'e' && OsUtil.isWindows()) {
	                UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	                LookAndFeelFactory.installJideExtension(LookAndFeelFactory.OFFICE2003_STYLE);
	            }
	        }
	        else {
	            String lapAndFeelClass = AppContext2.getInstance().getLookAndFeel().getLookAndFeelClassName();
	            if (lapAndFeelClass != null && lapAndFeelClass.length() > 0) {
                    try {
                    	UIManager.setLookAndFeel(lapAndFeelClass);
                        // Some look and feels define no activeCaptionText, so Label.foreground is
                        // copied in and lookups of that key still get a color.
                        if (UIDefaultsLookup.getColor("activeCaptionText") == null) {
                            UIManager.getLookAndFeelDefaults().put("activeCaptionText", UIDefaultsLookup.getColor("Label.foreground"));
                        }
                    }
                    catch (Exception e) {
                    	ErrorLogger.logError(e);
                    	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    }
                    finally {
                        LookAndFeelFactory.installJideExtension("com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel".equals(lapAndFeelClass) ? LookAndFeelFactory.VSNET_STYLE_WITHOUT_MENU : LookAndFeelFactory.VSNET_STYLE);
                    }
	            }
	            else {
	            	byte lookAndFeelType = AppContext2.getInstance().getLookAndFeel().getLookAndFeelType();
	            	
	            	try {
		                // The Windows theme DLL name read from the registry forces type 4 when it
		                // contains any of the listed style file names; a failed read is only
		                // logged and the stored type is kept.
		                String dllName = RegistryUtil.readValue(new String[]{"Software", "Microsoft", "Windows", "CurrentVersion", "ThemeManager"}, "DllName");
		                if (dllName != null) {
		                	if (dllName.indexOf("Aero Style (Glass).msstyles") >= 0) {
		                		lookAndFeelType = 4;    		
		                	}
		                	else if (dllName.indexOf("ProLCD.msstyles") >= 0) {
		                		lookAndFeelType = 4;    		
		                	}        	
		                	else if (dllName.indexOf("Aero Style.msstyles") >= 0) {
		                		lookAndFeelType = 4;    		
		                	}     	
		                	else if (dllName.indexOf("Eclipse.msstyles") >= 0) {
		                		lookAndFeelType = 4;    		
		                	}          	
		                	else if (dllName.indexOf("ProLCD WinFlag.msstyles") >= 0) {
		                		lookAndFeelType = 4;    		
		                	}          	
		                	else if (dllName.indexOf("Crystal Clear Aero.msstyles") >= 0) {
		                		lookAndFeelType = 4;    		
		                	}          	
		                }
	            	}
	            	catch (Throwable ex) {
	            		ErrorLogger.logError(ex);
	            	}
	            	
	            	// Types 0, 1, 2 and 5 act only on Windows and type 3 only on macOS; types 4
	            	// and 6 act on any platform, and any other type leaves the look and feel
	            	// unchanged. Type 1 also applies the stored color scheme.
	            	if (SystemInfo.isWindows()) {
	            		if (0 == lookAndFeelType) {
	            			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	            			LookAndFeelFactory.installJideExtension(LookAndFeelFactory.VSNET_STYLE);
	            		}
	            		else if (1 == lookAndFeelType) {
	            			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	            			LookAndFeelFactory.installJideExtension(3);
	            			applyOfficeColorScheme();
	            		}
	            		else if (2 == lookAndFeelType) {
	            			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	            			LookAndFeelFactory.installJideExtension(LookAndFeelFactory.OFFICE2003_STYLE);
	            		} 
	            		else if (5 == lookAndFeelType) {
	            			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	            			LookAndFeelFactory.installJideExtension(4);
	            		} 	            		
	            	}
	            	else if (SystemInfo.isMacOSX()) {
		            	if (3 == lookAndFeelType) {
		            		UIManager.setLookAndFeel("apple.laf.AquaLookAndFeel");
		            		LookAndFeelFactory.installJideExtension(LookAndFeelFactory.VSNET_STYLE);
		            		System.setProperty("apple.laf.useScreenMenuBar","true" ); 
		            	}
	            	}
	            	
	            	if (4 == lookAndFeelType) {
	            		UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
	                    LookAndFeelFactory.installJideExtension(LookAndFeelFactory.VSNET_STYLE);	            		
	            	}
	            	else if (6 == lookAndFeelType) {
	            		// Nimbus is used when JIDE reports it installed and Metal otherwise; the
	            		// style without menu styling goes with Nimbus only.
	            		boolean installed = false;
	                    if (LookAndFeelFactory.isNimbusLnfInstalled()) {
	                        UIManager.setLookAndFeel("com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel");
	                        installed = true;
	                    }
	                    else {
	                        UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
	                    }

	                    if (UIDefaultsLookup.getColor("activeCaptionText") == null) {
	                     	UIManager.getLookAndFeelDefaults ().put("activeCaptionText", UIDefaultsLookup.getColor("Label.foreground"));
	                    }
	            		
	                    LookAndFeelFactory.installJideExtension(installed ? LookAndFeelFactory.VSNET_STYLE_WITHOUT_MENU : LookAndFeelFactory.VSNET_STYLE);	
	            	}
	            	
	            	if (!AppContext.getInstance().isLegacyMode()) {
	            		LayoutDefaults.apply();
	            	}
	            }
	        }

        	// A second pass after the choice: legacy non-demo runs install the JIDE extension
        	// again without menu styling, and all other runs set the painter's native flag from
        	// whether the system is Windows XP.
        	if (AppContext.getInstance().isLegacyMode()) {
	            if (!AppContext.getInstance().isDemo()) {
	            	LookAndFeelFactory.installJideExtension(LookAndFeelFactory.VSNET_STYLE_WITHOUT_MENU);
	            }
	        }
	        else {
			    Office2003Painter.setNative(SystemInfo.isWindowsXP());	        	
	        }
	        
	        // Font changes come last so they act on the final UI defaults.
	        applyChineseFonts();
        }
        catch (Throwable t) {
        	ErrorLogger.logWarning(t);
        }
    }
    
    public static void applyOfficeColorScheme() {
		// The color name changes only while the Windows look and feel is active and a scheme name
		// is stored; otherwise the painter keeps its current colors.
		if (SystemInfo.isWindows() && UIManager.getLookAndFeel() instanceof WindowsLookAndFeel) {			
			String colorName = AppContext2.getInstance().getLookAndFeel().getColorSchemeName();
			if (colorName != null) {
				Office2003Painter painter = (Office2003Painter) Office2003Painter.getInstance();
				painter.setColorName(colorName);
			}
		}    	
    }    
    
    /**
     * For a Chinese interface language on Windows with the simplified-Chinese default locale,
     * every 11-point font in the UI defaults is replaced by a 12-point copy (an 11-point font
     * becomes 12-point; a 13-point one stays). The titled separator font size is set to 12 for any
     * Chinese language.
     */
    private static void applyChineseFonts() {
    	String language = AppContext2.getInstance().getLookAndFeel().getLanguage();
        if (language.indexOf("Chinese") > -1) {
        	if(OsUtil.isWindows() && Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE)) {
				for (Enumeration keys = UIManager.getDefaults().keys(); keys.hasMoreElements();) {
					Object key = keys.nextElement();
					Object value = UIManager.get(key);
					if (value instanceof Font) {
						Font font = (Font) value;
						if (font.getSize() == 11) {
							font = font.deriveFont(12.0F);
							UIManager.put(key, font);
						}
					}
				}        		
        	}
			UIManager.put("TitledSeparator.fontsize", new Integer(12));
		} 
    }

    public DockingManager getDockingManager() {
        return dockingManager;
    }

    public DockableBarManager getDockableBarManager() {
        return dockableBarManager;
    }

	/**
	 * Shows and activates the pane registered under frameName. In ribbon mode Documentation is
	 * handed to the ApplicationController and nothing more happens, while MessagePane is handed
	 * over and then also shown here through MessagePaneShower. A frame whose docking manager is
	 * another one is removed from it and added here first. Unknown names and panes without a frame
	 * do nothing.
	 */
	public void setTitle2(String frameName) {
		
		if (EnvironmentChecker.isRibbonMode()) {
			if ("Documentation".equals(frameName)) {
				ApplicationController.getInstance().showDocumentationPane();
				return;
			}
			else if ("MessagePane".equals(frameName)) {
				ApplicationController.getInstance().showMessagePane();
			}			
		}
		
		final DockablePane pane = paneRegistry.getPane(frameName);

		if (pane != null) {
            String normalizedFrameName = pane.getFrameName();
            if ("Model Explorer".equals(normalizedFrameName)) {
                normalizedFrameName = "Model";
            }
   
            else if ("Description".equals(normalizedFrameName)) {
                normalizedFrameName = "Documentation";
            }
			final DockableFrame frame = paneRegistry.getFrame(frameName);
			if (frame == null) {
				return;
			}
			DockingManager man = frame.getDockingManager();
			if (man != getDockingManager()) {
				if (man != null) {
					man.removeFrame(normalizedFrameName);
				}
				getDockingManager().addFrame(frame);
			}

			if (EnvironmentChecker.isRibbonMode() && "MessagePane".equals(frameName)) {
				MessagePaneShower task = new MessagePaneShower(this, normalizedFrameName, frame);
				task.show();
			}
			else {	
				getDockingManager().showFrame(normalizedFrameName);
				getDockingManager().activateFrame(normalizedFrameName);
			}
			// Focus then moves to the pane's focus component, when it has one.
			if (pane.getFocusComponent() != null) {
				pane.getFocusComponent().requestFocusInWindow();
			}
		}
	}

	/**
	 * Sets the ignoreFocus client property on every pane frame when visible is false and clears it
	 * when true; panes without a frame are skipped.
	 */
	public void setVisible2(boolean visible) {
		DockablePane[] panes = paneRegistry.getPanes();
		for (DockablePane pane : panes) {
			final DockableFrame frame = paneRegistry.getFrame(pane.getPaneId());
			if (frame != null) {
				frame.putClientProperty("ignoreFocus", visible ? null : "true");
			}
		}
	}

	/**
	 * Shows the pane, turns an auto-hidden frame back to docked, then places three panes:
	 * DiagramTreeView is docked on side 8 unless already there, ModelTreeView is moved beside
	 * DiagramTreeView's frame, and Property is moved next to that frame with position 2. Unknown
	 * names and panes without a frame stop after the show.
	 */
	public void setSubtitle(String frameName) {
		setTitle2(frameName);

		final DockablePane pane = paneRegistry.getPane(frameName);

		if (pane != null) {
            String normalizedFrameName = pane.getFrameName();
            if ("Model Explorer".equals(normalizedFrameName)) {
                normalizedFrameName = "Model";
            }
			else if ("Description".equals(normalizedFrameName)) {
                normalizedFrameName = "Documentation";
			}
			
			DockableFrame frame = paneRegistry.getFrame(frameName);
			if (frame == null) {
				return;
			}
			if (frame.isAutohide() || frame.isAutohideShowing()) {
				getDockingManager().toggleAutohideState(normalizedFrameName);
			}
			
			if ("DiagramTreeView".equals(frameName)) {
				if (frame.getContext() != null && frame.getContext().getCurrentDockSide() != 8) {
					getDockingManager().dockFrame(normalizedFrameName, 8, 0);
				}
			}
			else if ("ModelTreeView".equals(frameName)) {
				String nearest = paneRegistry.getPane("DiagramTreeView").getFrameName();
				getDockingManager().moveFrame(normalizedFrameName, nearest);
			}
			else if ("Property".equals(frameName)) {
				String nearest = paneRegistry.getFrame("DiagramTreeView").getName();
				getDockingManager().moveFrame(normalizedFrameName, nearest, 2);
			}
		}
	}

	/**
	 * Hides the pane's frame; in ribbon mode MessagePane goes through MessagePaneHider instead.
	 * Unknown names do nothing.
	 */
	public void setStatus(String frameName) {
		final DockablePane pane = paneRegistry.getPane(frameName);

		if (pane != null) {
            String normalizedFrameName = pane.getFrameName();
            if ("Model Explorer".equals(normalizedFrameName)) {
                normalizedFrameName = "Model";
            }   
            else if ("Description".equals(normalizedFrameName)) {
                normalizedFrameName = "Documentation";
            }
            
            
			if (EnvironmentChecker.isRibbonMode() && "MessagePane".equals(frameName)) {
				DockableFrame frame = paneRegistry.getFrame(frameName);
				MessagePaneHider task = new MessagePaneHider(this, normalizedFrameName, frame);
				task.hide();
			}
			else {
				getDockingManager().hideFrame(normalizedFrameName);
			}
		}
	}

	/**
	 * Reports true unless a frame exists and is hidden, so unknown panes and panes with no frame
	 * in the docking manager count as visible.
	 */
	public boolean isFrameVisible(String frameName) {
		DockablePane pane = paneRegistry.getPane(frameName);
		if (pane != null) {
			DockableFrame frame = getDockingManager().getFrame(pane.getFrameName());
			if (frame != null) {
				return !frame.isHidden();
			}

			return true;
		}

		return true;
	}
	
	public PaneCatalog getPaneRegistry() {
		return paneRegistry;
	}    

	/** Same as getPaneRegistry. */
	public PaneCatalog getPaneCatalog() {
		return paneRegistry;
	}
    
	public DescriptionBinding getModelContext() {
		return appContext.getDescriptionBinding();
	}

	/**
	 * While updates are off, system paint requests are ignored, so that a batch of pane moves
	 * shows at once; turning them on lays the window out and paints it again.
	 */
	public void setUpdatesEnabled(boolean enabled) {
		getRootPane().setIgnoreRepaint(!enabled);
		if (enabled) {
			getRootPane().revalidate();
			getRootPane().repaint();
		}
	}

	/** Public here, so that FullScreenSwitcher can announce the full-screen pane. */
	@Override
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		super.firePropertyChange(propertyName, oldValue, newValue);
	}

	/** FullScreenCapable's name for getModelContext. */
	public DescriptionBinding getDescriptionBinding() {
		return getModelContext();
	}

	/** FullScreenCapable's name for setLocked: full screen on or off. */
	public void setFullScreen(boolean fullScreen) {
		setLocked(fullScreen);
	}

	/** The frame manager of the diagram desktop in the middle of the window (see StartupLauncher). */
	public ExplorerSync getFrameManager() {
		// The cast requires the workbench desktop to be an ExplorerSync; any other desktop makes
		// this call throw ClassCastException.
		return (ExplorerSync) Workbench.getInstance().getDesktop();
	}

	/**
	 * The main window has no Window menu listing the open frames: the ribbon's Windows band holds
	 * fixed commands, so there is no list to update.
	 */
	public void updateWindowMenu() {
	}
}
