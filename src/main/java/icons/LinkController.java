package icons;

import javax.swing.JComponent;

/**
 * Makes the link panes (ProjectBrowserPane) that frames show in their header or content pane.
 */
public interface LinkController {
	/**
	 * The link pane for the given context (a frame's title bar or link context), or null when the
	 * context gets none.
	 */
	JComponent createLinkPane(Object context);
}
