/*
 * Base for the chart tool's frames, passing the title and four true flags to ProjectFrame.
 */
package icons;

/**
 * A desktop frame of the chart tool. Its bounds, visibility and maximized state are kept in the
 * user settings (user.frame.chart.*) when the project's view info is saved; each tool's frame
 * extends this kind.
 */
public abstract class ChartFrame extends ProjectFrame {

	protected ChartFrame(String title) {
		super(title, true, true, true, true);
	}
}
