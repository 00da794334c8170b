/*
 * Entry point for the diagram filter that reports the feature as unavailable instead of opening a
 * dialog.
 */
package icons;

import java.awt.Component;

/**
 * The filter of the shapes a diagram shows. This build has no class that filters a diagram's
 * shapes, so it tells the user that the filter is not available (ProgramOperations.unavailable).
 */
class FilterDialog {

	static void showDialog(Component parent, DiagramElement3 diagram) {
		ProgramOperations.unavailable("Diagram filter");
	}
}
