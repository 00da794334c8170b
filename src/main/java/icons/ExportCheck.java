/*
 * Shows a yes/no question over the main frame, with its texts looked up in Messages. confirm is
 * true only for Yes, so No or closing the dialog cancels the export.
 */
package icons;

import javax.swing.JOptionPane;

/**
 * Asks before a project is exported: the export saves the open project first, so the user
 * confirms that.
 */
public final class ExportCheck {
	private ExportCheck() {
	}

	/** Whether the user agrees to save the project and export it. */
	public static boolean confirm() {
		Messages messages = Messages.getInstance();
		int answer = JOptionPane.showConfirmDialog(IdeProjectManager.getDefault().getMainFrame(),
				messages.get("The project will be saved before it is exported. Continue?"),
				messages.get("Export Project"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		return answer == JOptionPane.YES_OPTION;
	}
}
