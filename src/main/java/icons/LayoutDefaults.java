/*
 * Sets UIManager defaults that give split panes a four-pixel divider and empty borders.
 */
package icons;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

/**
 * The look of the docked layout outside legacy mode: thin, borderless dividers between the
 * panes and the workspace.
 */
public class LayoutDefaults {
	private LayoutDefaults() {
	}

	/**
	 * UIManager defaults are read when a component's look is installed, so this must run before
	 * the split panes are made for them to take these values.
	 */
	public static void apply() {
		UIManager.put("SplitPane.dividerSize", Integer.valueOf(4));
		UIManager.put("SplitPane.border", BorderFactory.createEmptyBorder());
		UIManager.put("SplitPaneDivider.border", BorderFactory.createEmptyBorder());
	}
}
