/*
 * Builds the action controller for a whole diagram. It takes all the components on the diagram,
 * passes them through SqlController.tablesOf and gives the result to a new SqlController together
 * with the parent component.
 */
package icons;

import java.awt.Component;

import com.vp.plugin.action.VPContextActionController;

/** Makes the controller of an action for a whole diagram. */
public final class ControllerFactory {

	/**
	 * Only the static method is used; no instances are ever made.
	 */
	private ControllerFactory() {
	}

	/** The SQL controller of every table shown on the diagram. */
	public static VPContextActionController createController(DiagramElement3 diagram, Component parent) {
		// A null diagram fails here when getDiagramComponents is called.
		return new SqlController(SqlController.tablesOf(diagram.getDiagramComponents()), parent);
	}
}
