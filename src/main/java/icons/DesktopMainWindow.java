package icons;

/** The main window as the diagram window manager drives it: its frame manager and its Window menu. */
public interface DesktopMainWindow {
	/** The manager of the diagram frames shown on the window's desktop. */
	ExplorerSync getFrameManager();

	/** Lists the open frames again in the Window menu. */
	void updateWindowMenu();
}
