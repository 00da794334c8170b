/*
 * Holds the fixed project and settings, plus state that conditions change during a run: the
 * fallback source, the current testing procedure, and each listed element's number and depth.
 * setPath writes both maps together. getIndex and getLevel read them back, giving null and 0 for
 * elements never recorded. Several methods are aliases of one another.
 */
package icons;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The state shared by the conditions of one run of a report template: the project reported on,
 * the export settings, the source that stands in for a missing root element, and the numbers
 * given to steps while they are listed (e.g. "1.3." at level 1 for the third sub-step of the
 * first step).
 */
public class ConditionContext {

	private final Project project;
	private final ExportSettings settings;
	private Object fallback;
	private TestingProcedureContainer procedure;
	/**
	 * Both maps are keyed by identity, not equals, so two equal but distinct elements keep
	 * separate numbers and depths.
	 */
	private final Map<Object, String> serials = new IdentityHashMap<Object, String>();
	private final Map<Object, Integer> levels = new IdentityHashMap<Object, Integer>();

	public ConditionContext(Project project, ExportSettings settings) {
		this.project = project;
		this.settings = settings;
	}

	public Project getProject() {
		return project;
	}

	/** Same as {@link #getProject()}. */
	public Project getContextProject() {
		return project;
	}

	public ExportSettings getSettings() {
		return settings;
	}

	/** The testing procedure the steps are being reported for, or null for none in particular. */
	public TestingProcedureContainer getProcedure() {
		return procedure;
	}

	public void setProcedure(TestingProcedureContainer procedure) {
		this.procedure = procedure;
	}

	/** The source used in place of one that is not a root element. */
	public Object getFallback() {
		return fallback;
	}

	public void setFallback(Object fallback) {
		this.fallback = fallback;
	}

	/** Records the number ("1.2.") and depth (0 for a top-level step) of a listed element. */
	public void setPath(Object element, String serial, int level) {
		serials.put(element, serial);
		// Recording the same element again replaces both its number and its depth.
		levels.put(element, Integer.valueOf(level));
	}

	/** Same as {@link #setPath}. */
	public void putStepNumber(Object step, String serial, int level) {
		setPath(step, serial, level);
	}

	/** The number recorded for the element, or null when it was not listed. */
	public String getIndex(Object element) {
		return serials.get(element);
	}

	/** The depth recorded for the element; 0 when it was not listed. */
	public int getLevel(Object element) {
		Integer level = levels.get(element);
		// By its level alone, an unlisted element cannot be told apart from a top-level step;
		// getIndex returning null is what tells them apart.
		return level == null ? 0 : level.intValue();
	}

	/** Same as {@link #getLevel}. */
	public int getIndentLevel(Object element) {
		return getLevel(element);
	}
}
