/*
 * Empty-border margins shared by panels, in pixels: 4 on each side inside lists and forms, 8
 * around detail content and 6 around tab content.
 */
package icons;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/** The borders the detail and tab panels share: empty margins around their content. */
public final class Borders {
	/** Around a panel inside a list or form. */
	public static final Border PANEL_BORDER = BorderFactory.createEmptyBorder(4, 4, 4, 4);

	/** Around the content of a details view. */
	public static final Border CONTENT_BORDER = BorderFactory.createEmptyBorder(8, 8, 8, 8);

	/** Around the content of a tab. */
	public static final Border TAB_CONTENT = BorderFactory.createEmptyBorder(6, 6, 6, 6);

	/**
	 * No instances; only the constants are used.
	 */
	private Borders() {
	}
}
