/*
 * Holds the single workbench, which hands out the shared application controller and one panel
 * factory and keeps the registered window manager behind a lock. getDesktop returns null and
 * refreshWindows does nothing while no manager is registered.
 */
package icons;

/**
 * The application's workbench: the controller of its main window and the window manager that
 * opens the diagram frames on the desktop. The window manager is registered once it is built
 * (it is built on the desktop); until then the workbench has no desktop and no windows to refresh.
 */
public class Workbench {

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking.
	 */
	private static final Workbench instance = new Workbench();

	private DiagramWindowManager windowManager;

	private final ViewPanelFactory panelFactory = new ViewPanelFactory();

	private Workbench() {
	}

	public static Workbench getInstance() {
		return instance;
	}

	/** The controller of the main window (busy state, messages, selection). */
	public ApplicationController getController() {
		return ApplicationController.getInstance();
	}

	/**
	 * The workbench itself, as the controller of what its windows show (see getPanelFactory);
	 * getController is the controller of the main window's panes.
	 */
	public Workbench getMainController() {
		return this;
	}

	/** Makes the panels a window shows in place of its diagrams. */
	public ViewPanelFactory getPanelFactory() {
		return panelFactory;
	}

	/**
	 * Getter and setter share the instance lock, so a manager registered on one thread is seen by
	 * the others.
	 */
	public synchronized DiagramWindowManager getWindowManager() {
		return windowManager;
	}

	public synchronized void setWindowManager(DiagramWindowManager windowManager) {
		this.windowManager = windowManager;
	}

	/** The desktop the window manager shows its frames on, or null before it is registered. */
	public DiagramDesktop getDesktop() {
		// The manager is read once into a local, so a concurrent setWindowManager cannot clear it
		// between the check and the call.
		DiagramWindowManager manager = getWindowManager();
		return manager == null ? null : manager.getDesktop();
	}

	/** Makes every open editor window update its stored state and redraw (e.g. after a property edit). */
	public void refreshWindows() {
		DiagramWindowManager manager = getWindowManager();
		if (manager != null) {
			manager.refreshWindows();
		}
	}
}
