/*
 * Implemented on the editor's canvas side. Hosts call it to switch editing, look up connection
 * handles and run requests.
 */
package icons;

/**
 * The editing side of a diagram editor's canvas, as the panels hosting the editor drive it:
 * enabling edits while the editor is active, finding the edit part of a connection, and the
 * diagram being edited.
 */
public interface EditController {
	/**
	 * True lets the canvas accept edits; false stops them.
	 */
	void setEnabled(boolean enabled);

	/** Lets go of the editor's edit parts and listeners when the host deactivates it. */
	void release();

	/** The handle of the edit part that draws the connection, or null when it is not shown. */
	EditPartHandle findHandle(AssociationConnection connection);

	/** The diagram being edited, or null before one is loaded. */
	DiagramElement3 getCurrentDiagram();

	/** Selects the edit parts of the editor. */
	EditPartSelectionManager getSelectionManager();

	/** Carries out the request; false when the editor does not know its type. */
	boolean request(RequestData request);
}
