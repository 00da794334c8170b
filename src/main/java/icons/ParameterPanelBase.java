/*
 * Gives each parameter panel one panel context, fixed at construction. getContext and
 * getParameterRegistry return the same object, so registrations made through either are seen
 * through both.
 */
package icons;

/**
 * A panel of parameter rows: it works in a panel context, which keeps the parameters shown and
 * the binders that bind them to their model elements.
 */
public abstract class ParameterPanelBase {

	private final PanelContext context;

	protected ParameterPanelBase(PanelContext context) {
		this.context = context;
	}

	public PanelContext getContext() {
		return context;
	}

	/** Where the panel registers the parameters it shows: its context. */
	public PanelContext getParameterRegistry() {
		return context;
	}
}
