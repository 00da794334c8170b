package icons;

/**
 * The pane of a workspace that shows and edits the properties of the selection (see
 * {@link PropertyPane}).
 */
public interface PropertyView {
	/** The views, model elements, diagram or project shown; null for none. */
	Object getTarget();
}
