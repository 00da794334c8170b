// Stand-in for JIDE's commercial combo box components (com.jidesoft.combobox), which no registry
// serves: the panel that a combo box shows as its popup.
package com.jidesoft.combobox;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class PopupPanel extends JPanel {
	public PopupPanel() {
		super(new BorderLayout());
	}
}
