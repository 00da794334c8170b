/*
 * Launches the desktop program on the Swing event thread. main turns on error logging and queues
 * start. start reads the product, settings and messages, installs the look and feel, then builds
 * the main frame and wires it into the application-wide singletons before showing it. The shared
 * AppState project links these parts: an untitled project is connected if none is open, the
 * workspace and title are bound to it, and a listener rebinds them whenever a later project
 * connects. migrateLegacyProduct is a separate static step that rewrites the product configuration
 * file for legacy product codes.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.jidesoft.docking.DockableFrame;

import app.ProductEdition;

/**
 * Starts the program: reads the product and the user's settings, the messages and the look and
 * feel, builds the main window (desktop) with its ribbon and panes, and shows it. Start it with
 * "mvn -q compile exec:java" (or java icons.StartupLauncher) under a display.
 */
public class StartupLauncher {
	/** The legacy products that ProductEdition reads as the main product. */
	private static final String[] LEGACY_PRODUCTS = {
		"DB-VA", "DBVA-EC", "DBVA-NB", "DBVA-IJ", "DBVA-VS", "SDE-EC", "SDE-NB", "SDE-IJ", "SDE-VS"
	};

	/** The running application, whose projects the start opens. */
	final Application model = Application.getInstance();
	/** The main window, once started. */
	MainFrame desktop;
	/** Cleared when a project opened at start hides the start page. */
	boolean showStartPage = true;

	public static void main(String[] args) {
		// Logging is switched on before the window is queued, so failures during start are
		// recorded.
		ErrorLogger.setEnabled(true);
		// start runs on the event dispatch thread, since every Swing component it makes must be
		// created there.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new StartupLauncher().start();
			}
		});
	}

	/** Builds and shows the main window; call on the event dispatch thread. */
	void start() {
		// product, user settings and messages are read before any window is made
		ProductInfo.getTitle();
		AppContext2.getInstance().getSettings();
		Messages.getInstance();
		// the trial-mode checks (see RuntimeFlags.canProceedFully) follow the licence state
		RuntimeFlags.setTrialMode(LicenseManager.isEvaluation());
		// The look and feel is installed before the first component is made, because Swing
		// components take their UI delegates when they are created and would otherwise keep the
		// old look.
		MainFrame.initLookAndFeel();

		ProjectContext2 context = new ProjectContext2();
		PaneCatalog panes = new PaneCatalog();
		// The frame is made before the controllers and registries below, which all take it as
		// their window.
		desktop = new MainFrame(panes, context);
		Application.getInstance().setController(new MainFrameController(desktop));
		Workspace.getInstance().setMainWindow(new MainWindowActions(desktop));
		ProgramOperations.register(desktop);
		// the plug-in API (its views of elements and shapes) is there before any plug-in runs
		PluginApplicationManager.install();
		// the UeXceler and storyboard frames tell their status to undo (see ViewStatusStep)
		CaseStoryUIStatusHolder.setProvider(new UseCaseFrameStatusProvider());
		WireframeRegistry.setDelegate(new StoryboardWindowDelegate());
		desktop.setTitle(ProductInfo.getTitle());
		// With DO_NOTHING_ON_CLOSE the close button only fires windowClosing, so the listener
		// below alone decides whether the program ends; otherwise the frame would hide even when
		// the user cancels.
		desktop.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// project files dropped onto the window are opened
		desktop.setTransferHandler(new FileDropHandler(this));
		desktop.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// unsaved changes are saved first when the user wants; cancelling keeps the program open
				if (StartupCommands.saveChanges(desktop)) {
					AppContext2.getInstance().closeApplication();
				}
			}
		});
		ApplicationController.getInstance().setView(new MainWindowView(desktop, context));
		StartupCommands.register(context, desktop);
		// the ribbon's buttons are made for the open project (e.g. ProfileButton): a new, untitled
		// project is open until the user opens one
		if (AppState.getInstance().getProject() == null) {
			AppState.getInstance().connect(null, null);
		}
		// the panes show the views of the workspace on the open project, and its diagram desktop
		// fills the middle of the window; the desktop's window manager is the workbench's
		AppContext4 workspaceContext = new AppContext4(desktop);
		workspaceContext.setProject(AppState.getInstance().getProject());
		final WorkspaceController workspace = new WorkspaceController(workspaceContext, WorkspaceController.DEFAULT_MODE);
		// The context and the workspace refer to each other, so the workspace is set on the
		// context only after both exist.
		workspaceContext.setWorkspace(workspace);
		// the browser pages reach the window's views through the editor bridge (which still answers
		// their "create one" links with the diagram creation dialog)
		ApplicationHub.getInstance().setController(new EditorBridge(workspaceContext));
		// The main pane and project factory are read only after buildMainWindow, and the pane
		// catalog gets the workspace before initialize; these steps keep this order.
		workspace.buildMainWindow();
		workspace.getMainPane().application.setMainWindow(desktop);
		workspace.getMainPane().application.setWorkspace(workspace);
		panes.setWorkspace(workspace);
		panes.initialize();
		// The workspace's diagram desktop pane goes into the centre of the workspace component,
		// and the frame keeps that same pane and the current project for its own use.
		panes.getWorkspaceComponent().add(workspace.getProjectFactory().getDesktopPane(), BorderLayout.CENTER);
		desktop.diagramPane = workspace.getProjectFactory().getDesktopPane();
		desktop.project = AppState.getInstance().getProject();
		// the window title shows the open project and its modified mark (see TitleUpdater)
		final TitleUpdater title = new TitleUpdater(desktop, AppState.getInstance().getProject());
		title.updateTitle();
		// a project opened later is shown in the workspace and the title
		AppState.getInstance().addPropertyChangeListener(event -> {
			// Only a "connected" event with a non-null project rebinds the workspace, title and
			// frame; a connect with no project leaves them on the last one.
			if ("connected".equals(event.getPropertyName()) && AppState.getInstance().getProject() != null) {
				workspace.setProject(AppState.getInstance().getProject());
				title.switchProject(AppState.getInstance().getProject());
				desktop.project = AppState.getInstance().getProject();
			}
		});
		// The ribbon is filled before the window opens, so it is complete when first shown.
		desktop.populateRibbon();
		desktop.openWindow();
		// the status bar's message button shows whether the restored layout opened the message pane
		DockableFrame messageFrame = desktop.getDockingManager().getFrame("Message");
		if (desktop.getStatusBar() != null && messageFrame != null && messageFrame.isShowing()) {
			desktop.getStatusBar().enableMessageButtonQuietly();
		}
		FrameEvent.getInstance().setFrame(desktop);
		// the ribbon comes back minimized if it was when the window closed (see MainFrameListener)
		if (AppContext2.getInstance().getUiSettings().isRibbonMinimized()) {
			// Minimizing is queued to run after the events already waiting on the event dispatch
			// thread, not during start itself.
			SwingUtilities.invokeLater(new MinimizeRibbonTask2(this));
		}
		// Listeners hear of the start only after the window is open and its ribbon is set up.
		Application.getInstance().fireAppStarted();
		// the licence is checked once the window shows: without an active licence the licence
		// dialog tells the user why and offers to activate one (see LicenseManager2)
		MainWindowHost.checkLicense(desktop);
	}

	/** Shows a message over the main window, as an error or as a warning. */
	void showNotice(String message, boolean error) {
		// The dialog is modal and centred on the main window; the title is always the product
		// title, and only the icon differs between error and warning.
		JOptionPane.showMessageDialog(desktop, message, ProductInfo.getTitle(),
				error ? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Rewrites the product configuration file of a legacy product (see ProductEdition) so that it
	 * names the main product, as ProductEdition reads it anyway. Returns false only when the file
	 * cannot be written, e.g. without administrator rights.
	 */
	static boolean migrateLegacyProduct() {
		String product = ProductEdition.rawProduct;
		boolean legacy = false;
		// The match is exact and case-sensitive; a null product matches nothing, since equals is
		// called on the list entries.
		for (String p : LEGACY_PRODUCTS) {
			legacy |= p.equals(product);
		}
		// Nothing to do counts as success: a current product, or no configuration file path,
		// returns true without touching any file.
		if (!legacy || ProductEdition.propertiesPath == null) {
			return true;
		}
		File file = new File(ProductEdition.propertiesPath);
		Properties props = new Properties();
		try {
			// A missing or unreadable file throws here and ends in the catch, which returns false;
			// the stream is closed even when loading fails.
			InputStream in = new FileInputStream(file);
			try {
				props.load(in);
			}
			finally {
				in.close();
			}
			// The whole file was read first and is written back below, so keys other than the
			// product and edition keys keep their values.
			props.setProperty(ProductEdition.productKey, "VP");
			// Example: "DBVA-EC" gets both the product key and edition "Standard"; "SDE-NB" gets
			// only the product key, since it does not start with "DB".
			if (product.startsWith("DB")) {
				props.setProperty(ProductEdition.editionKey, "Standard");
			}
			// store rewrites the file from the Properties object alone, so comment lines of the
			// old file are not kept and the order of the keys may change.
			OutputStream out = new FileOutputStream(file);
			try {
				props.store(out, null);
			}
			finally {
				out.close();
			}
			return true;
		}
		catch (IOException ex) {
			// Any read or write failure is logged as a warning, not shown to the user, and
			// reported only through the false result.
			ErrorLogger.logWarning(ex);
			return false;
		}
	}
}
