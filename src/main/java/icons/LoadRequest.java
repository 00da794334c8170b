package icons;

import java.awt.Component;

/**
 * A request to show a specification: what to show, over which component, with which title, from
 * which source, and whether to open it again when it is open already.
 */
public class LoadRequest {

	/** The specification to show. */
	public ModelLoadResult result;

	/** The component the dialog is shown over. */
	public Component component;

	/** What asked for the specification (may be null). */
	public Object owner;

	/** The title of the tab to show first; null keeps the one the specification chose. */
	public String title;

	/** The view or element the request comes from (may be null). */
	public Object source;

	/** Whether to show the specification even when one for the element is open already. */
	public boolean reopen;
}
