/*
 * Single-method command; callers only invoke open, with no arguments.
 */
package icons;

/**
 * The command that opens the project browser of a main window (registered under "d23", see
 * EditorBridge.showModelEditor).
 */
public interface ModelBrowser {
	void open();
}
