/*
 * A non-floating rollover tool bar whose border is painted only when its pane is not flat.
 */
package icons;

import javax.swing.JToolBar;

/**
 * A fixed tool bar of a ToolbarPane: it cannot be dragged off and shows button borders only
 * under the mouse.
 */
public class Toolbar extends JToolBar {
	public Toolbar(ToolbarPane pane) {
		setFloatable(false);
		setRollover(true);
		setBorderPainted(!pane.isFlat());
	}
}
