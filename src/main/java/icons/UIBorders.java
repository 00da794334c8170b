/*
 * Shares Swing border constants as statics; both names refer to one empty border that adds 8
 * pixels on every side.
 */
package icons;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Borders shared by the story editors' panels.
 */
public class UIBorders {

	/** The margin around an editor panel's content. */
	public static final Border PANEL_BORDER = BorderFactory.createEmptyBorder(8, 8, 8, 8);

	/** Same as {@link #PANEL_BORDER}. */
	public static final Border panelBorder = PANEL_BORDER;

	protected UIBorders() {
	}
}
