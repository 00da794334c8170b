/*
 * Handles the show-read action of an inbox: it asks the controller's task manager for older read
 * messages and appends them to the panel, leaving it unchanged on a null result, or logs a
 * ServiceException and shows an error dialog.
 */
package icons;

import com.vp.task.model.TWKTaskManagerShowOldReadMessagesResult;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JOptionPane;

class ShowReadListener implements ActionListener {
	final TaskInboxPanel panel;

	ShowReadListener(TaskInboxPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			TWKTaskManagerShowOldReadMessagesResult result = panel.controller.getTaskManager().showOldReadMessages();
			if (result != null) {
				List inboxMessages = result.getInboxMessages();
				panel.appendMessages(inboxMessages);
			}
		}
		catch (ServiceException ex) {
			ErrorLogger.log(ex);
			Dialogs.showMessageDialog(panel, ex.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
		}
	}
}
