package icons;

import java.awt.Component;

/**
 * What the browser pages ask of the application's views: a link such as "create one" in the empty
 * diagrams page prepares a dialog for its request, which is then shown over the page.
 */
public interface ProjectViewApi {
	/**
	 * Prepares the dialog that answers the request; null when there is none to show (the caller then
	 * shows nothing).
	 */
	Object createDialog(LinkRequest request);

	/** Shows the dialog prepared last, over the parent's window. */
	void showDialog(Component parent, boolean modal);
}
