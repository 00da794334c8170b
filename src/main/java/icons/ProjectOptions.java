/*
 * Plain holder for a project's display options: four report switches, all on for a new instance,
 * and one FormatSettings object for number formatting.
 */
package icons;

/** The options of a project that concern how its values are shown. */
public class ProjectOptions {

	/**
	 * getFormatSettings returns this one instance, so callers change the formatting by calling its
	 * setters directly; the instance itself is never replaced.
	 */
	private final FormatSettings formatSettings = new FormatSettings();

	/**
	 * A new ProjectOptions therefore serves as the source of defaults, as the options panel uses
	 * it.
	 */
	private boolean showFlows = true;

	private boolean showHeader = true;

	private boolean showFooter = true;

	private boolean showTitle = true;

	public FormatSettings getFormatSettings() {
		return formatSettings;
	}

	/** Whether reports list the in and out flows of sub-level flow elements; on by default. */
	public boolean isShowFlows() {
		return showFlows;
	}

	public void setShowFlows(boolean showFlows) {
		this.showFlows = showFlows;
	}

	/** Whether story reports show their header (the report's name); on by default. */
	public boolean isShowHeader() {
		return showHeader;
	}

	public void setShowHeader(boolean showHeader) {
		this.showHeader = showHeader;
	}

	/** Whether story reports show their footer; on by default. */
	public boolean isShowFooter() {
		return showFooter;
	}

	public void setShowFooter(boolean showFooter) {
		this.showFooter = showFooter;
	}

	/** Whether story reports show their title (the kind of report); on by default. */
	public boolean isShowTitle() {
		return showTitle;
	}

	public void setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
	}
}
