package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Opens the help page of the tab shown in a use case details panel: each tab carries its help id
 * as the client property "helpId".
 */
class OpenHelpListener implements ActionListener {
	final UseCaseDetailsPanel panel;
	final JButton button;

	OpenHelpListener(UseCaseDetailsPanel panel, JButton button) {
		this.panel = panel;
		this.button = button;
	}

	public void actionPerformed(ActionEvent e) {
		Component tab = panel.getTabbedPane() == null ? null : panel.getTabbedPane().getSelectedComponent();
		Object helpId = tab instanceof JComponent ? ((JComponent) tab).getClientProperty("helpId") : null;
		if (helpId != null) {
			HelpManager.showHelp(helpId.toString(), button);
		}
	}
}
