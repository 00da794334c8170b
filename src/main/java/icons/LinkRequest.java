package icons;

import java.awt.Component;

/**
 * What a link in a browser page asks the application for (see ProjectViewApi.createDialog): the
 * window the link was clicked in and the project the page shows.
 */
public class LinkRequest {
	/** The window (root component) of the page, to parent the dialog on. */
	public Component root;

	/** The project the page acts on. */
	public Project context;
}
