/*
 * Carries three independent flags, all false until set, and an optional repository fixed at
 * construction that getRepository reports through OptionSource.
 */
package icons;

/**
 * A set of switches handed to a job: whether the job is enabled at all, whether it is restricted
 * (a layout then leaves locked items in place) and whether it includes everything (a merge then
 * takes every element, not only routed ones). Options made for a model repository also serve the
 * text conversions of that repository's elements.
 */
public class Options implements OptionSource {

	private final ModelRepository repository;

	/**
	 * Starts false, like restricted and includeAll; nothing here ties the three flags together.
	 */
	private boolean enabled;

	private boolean restricted;

	private boolean includeAll;

	public Options() {
		this(null);
	}

	public Options(ModelRepository repository) {
		this.repository = repository;
	}

	/** The repository whose elements the options apply to; null for general options. */
	public ModelRepository getRepository() {
		return repository;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isRestricted() {
		return restricted;
	}

	public void setRestricted(boolean restricted) {
		this.restricted = restricted;
	}

	public boolean isIncludeAll() {
		return includeAll;
	}

	public void setIncludeAll(boolean includeAll) {
		this.includeAll = includeAll;
	}
}
