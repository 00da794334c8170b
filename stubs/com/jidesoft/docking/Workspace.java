// Stand-in for JIDE's commercial docking framework (com.jidesoft.docking), which no registry
// serves: the central area that the docked frames surround.
package com.jidesoft.docking;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The panel in the middle of a docking layout; the application puts its documents here.
 */
public class Workspace extends JPanel {
	public Workspace() {
		super(new BorderLayout());
	}
}
