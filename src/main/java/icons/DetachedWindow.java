package icons;

/**
 * A window of its own that shows diagrams apart from the main window (see DesktopWindow). The
 * main window's commands parent their dialogs on such a window when it is active.
 */
public interface DetachedWindow {
}
