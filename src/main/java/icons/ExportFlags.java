/*
 * The flag is a plain mutable static, read wherever it is checked, so setting it takes effect at
 * the next check.
 */
package icons;

/**
 * Switches of the export features that a deployment may turn off (for instance where diagrams
 * cannot be rendered to image files); the export actions are offered only while theirs is on.
 */
public final class ExportFlags {

	/** Whether diagrams may be exported as image files. */
	public static boolean imageExportEnabled = true;

	private ExportFlags() {
	}
}
