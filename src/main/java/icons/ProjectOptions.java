package icons;

/** The options of a project that concern how its values are shown. */
public class ProjectOptions {

	private final FormatSettings formatSettings = new FormatSettings();

	public FormatSettings getFormatSettings() {
		return formatSettings;
	}
}
