package icons;

/** The options of a project that concern how its values are shown. */
public class ProjectOptions {

	private final FormatSettings formatSettings = new FormatSettings();

	private boolean showFlows = true;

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
}
