/*
 * Serves as the common type of the overview panel's tools, each a named Swing action with an icon.
 */
package icons;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * A tool offered in the tool panel that pops up over a clicked item of an overview canvas.
 */
public abstract class OverviewTool extends AbstractAction {
	protected OverviewTool(String name, Icon icon) {
		super(name, icon);
	}
}
