/*
 * Lets the workspace controller and diagram window manager drive the main window through these
 * calls alone, independent of its frame class; toFront is meant to be satisfied by
 * java.awt.Window's own method.
 */
package icons;

/**
 * The program's main window as the workspace controller and the diagram window manager drive it:
 * refreshed and reloaded with the project, showing an element, restored from full screen,
 * locked while the project is busy, and holding the ribbon panel that diagram commands go to.
 */
public interface MainWindow {
	void refresh();

	void showElement(DiagramElement3 element);

	void reload();

	/** Restores the window after full screen. */
	void restore();

	void setLocked(boolean locked);

	RibbonPanel getRibbonPanel();

	/** Brings the window to the front (java.awt.Window does this for the frames that implement it). */
	void toFront();
}
