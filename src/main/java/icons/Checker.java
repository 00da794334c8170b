/*
 * Abstract base of model checks that keeps the mapping configuration it validates against.
 * Subclasses supply their single checks, clear their findings between runs, and run the check from
 * a UI component.
 */
package icons;

import java.awt.Component;

/**
 * A check of the model against the object-relational mapping settings, run before code or a
 * database is generated. A checker may be made of single checks (createCheckers) and reports each
 * violation it finds.
 */
public abstract class Checker {

	/**
	 * Set once at construction and returned unchanged by getContext.
	 */
	private final MappingConfig context;

	protected Checker(MappingConfig context) {
		this.context = context;
	}

	/** The single checks this checker runs. */
	public abstract AbstractChecker[] createCheckers();

	/** Forgets what earlier runs found. */
	public abstract void reset();

	/** The mapping settings checked against. */
	public MappingConfig getContext() {
		return context;
	}

	/**
	 * Runs the check; returns false when a violation was found (and reported).
	 * @param component the component the check was started from, the parent of its messages
	 */
	public abstract boolean checkComponent(Component component) throws ValidationException;
}
