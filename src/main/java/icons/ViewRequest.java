/*
 * Carries one pane id, fixed at construction, from whoever asks for a view to the window that
 * activates it.
 */
package icons;

/**
 * Asks a main window to activate a view: the pane (by its id, see PaneCatalog) to show; null
 * shows none.
 */
public class ViewRequest {

	private final String paneId;

	public ViewRequest(String paneId) {
		this.paneId = paneId;
	}

	public String getPaneId() {
		return paneId;
	}
}
