/*
 * Runs anonymization of the chosen projects on a separate thread while reporting into the dialog
 * that started it. It first checks the optional status path, then sends each project to the
 * anonymizer that AnonymizerFactory picks for its file, marks the item done and refreshes its tree
 * node. The shared dialog.currentItem always holds the project being processed.
 */
package icons;

import java.io.File;

import javax.swing.JOptionPane;

class AnonymizeTask extends Thread {

	final ProjectItem[] projects;
	final File outputFolder;
	final AnonymizeDialog dialog;

	AnonymizeTask(AnonymizeDialog dialog, ProjectItem[] projects, File outputFolder) {
		this.dialog = dialog;
		this.projects = projects;
		this.outputFolder = outputFolder;
	}

	@Override
	public void run() {

		try {
			//an existing file at the entered path must be readable and writable
			File outputStatusFolder = null;
			if (dialog.outputFolderCheckBox.isSelected()) {
				outputStatusFolder = new File(dialog.outputFolderField.getText());
				if (outputStatusFolder.exists() && (!outputStatusFolder.isFile() || !outputStatusFolder.canRead() || !outputStatusFolder.canWrite())) {
					JOptionPane.showMessageDialog(dialog, outputStatusFolder.getAbsolutePath() + " is already exists but you don't have permissions to read/write", "Error", JOptionPane.ERROR_MESSAGE);
					AnonymizeDialog.setRunning(dialog, false);
					return;
				}
			}

			// One project writes straight to outputFolder; several treat it as a directory and
			// write one file per project, named after that project's file name.
			if (projects.length == 1) {
				dialog.currentItem = projects[0];
				AnonymizerFactory.forFile(dialog.currentItem.getProject().getFile()).anonymize(dialog.currentItem.getProject(), outputFolder, dialog, outputStatusFolder);

				dialog.currentItem.setAnonymized(true);
				dialog.treeModel.nodeChanged(dialog.currentItem);

			} else {
				// Creates the folder and any missing parents before any output file is written
				// into it.
				outputFolder.mkdirs();
				for (ProjectItem pi : projects) {
					dialog.currentItem = pi;
					File inputFile = dialog.currentItem.getProject().getFile();
					File outputFile = new File(outputFolder, dialog.currentItem.getProject().getFileName());
					AnonymizerFactory.forFile(inputFile).anonymize(dialog.currentItem.getProject(), outputFile, dialog, outputStatusFolder);

					dialog.currentItem.setAnonymized(true);
					// nodeChanged makes the tree repaint the item with its new anonymized state.
					dialog.treeModel.nodeChanged(dialog.currentItem);
				}
			}
			dialog.showStatus("Project anonymization completed.");
		} catch (Throwable t) {
			dialog.logPane.append("Project anonymization failed. ");
			dialog.logPane.appendLink("Please contact Example Modeling Support Team for help.", "http://www.modeling-tools.example/support/technicalsupport.jsp");
			ErrorLogger.logError(t);
		}

		// Reached after success and after the catch, so the dialog always leaves its running
		// state; the early return above does this itself.
		AnonymizeDialog.setRunning(dialog, false);
	}
}
