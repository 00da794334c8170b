/*
 * Provides the base of one model check: a subclass searches the classes bound in binder against
 * the fixed mapping settings, and callers then read the boolean result of checkComponent.
 */
package icons;

import java.awt.Component;

/**
 * One check of a checker (see Checker): it looks through the model, and at the first violation
 * it reports it (reportViolation) and returns false.
 */
public abstract class AbstractChecker {
	/**
	 * Set once by the constructor and never replaced, so every run of this checker uses the same
	 * settings.
	 */
	protected final MappingConfig context;

	/** The classes the check runs over. */
	protected final ElementBinder binder = new ElementBinder();

	/**
	 * Each checker gets its own new ElementBinder, so binders are never shared between checkers.
	 */
	protected AbstractChecker(MappingConfig context) {
		this.context = context;
	}

	/** The mapping settings checked against. */
	public MappingConfig getContext() {
		return context;
	}

	/** Runs the check; false when a violation was found and reported. */
	public abstract boolean checkComponent(Component component) throws ValidationException;

	/** Reports the violation found last. */
	public abstract void reportViolation();
}
