// Stand-in for JIDE's commercial action framework (com.jidesoft.action), which no registry
// serves: a bar of command components.
package com.jidesoft.action;

import javax.swing.JToolBar;

/**
 * A tool bar that lays its buttons out in a row and does not float by itself.
 */
public class CommandBar extends JToolBar {
	public CommandBar() {
		this(null);
	}

	public CommandBar(String name) {
		super(name);
		setFloatable(false);
		setRollover(true);
	}
}
