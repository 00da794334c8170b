/*
 * Plain two-value enum with no data of its own.
 */
package icons;

/**
 * How an element is shown when the user is taken to it (see EditorNavigator.showWithOptions):
 * selected in the window, or opened.
 */
public enum DisplayOption {
	SELECT, OPEN
}
