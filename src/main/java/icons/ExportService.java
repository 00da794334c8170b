/*
 * Exports a project by copying its saved file. The instance form takes the project from its
 * ExportSource. The static form first checks that the project has a file that exists on disk. It
 * then asks for a destination, starting in that file's folder, and copies the file there, showing
 * an error dialog when the copy fails.
 */
package icons;

import java.io.File;

import javax.swing.JOptionPane;

/**
 * Exports a project: copies its saved project file to a location that the user chooses.
 */
class ExportService {
	/** What an instance exports (see WorkspaceController.getExportService). */
	private final ExportSource source;

	ExportService(ExportSource source) {
		this.source = source;
	}

	/** Exports the source's project over the window, as {@link #export(MainFrame, Project)}. */
	void export(MainFrame window) {
		export(window, source.getProject());
	}

	/**
	 * Asks over the window for the file to export the project to, and copies the project's file
	 * there. A project that was never saved is not exported (the user is told to save it first).
	 */
	static void export(MainFrame window, Project project) {
		Messages messages = Messages.getInstance();
		// A null project is treated like an unsaved one, as is a file that is missing or is not a
		// regular file on disk.
		File source = project == null ? null : project.getFile();
		if (source == null || !source.isFile()) {
			JOptionPane.showMessageDialog(window, messages.translate("Please save the project before exporting it."));
			return;
		}
		File destination = FileCopier.chooseFile(source.getParentFile(), window);
		// A null destination ends the export without any message.
		if (destination == null) {
			return;
		}
		// The copy's false result is the only failure this method reports to the user.
		if (!FileCopier.copy(source, destination)) {
			JOptionPane.showMessageDialog(window, messages.translate("The project could not be exported."), null, JOptionPane.ERROR_MESSAGE);
		}
	}
}
