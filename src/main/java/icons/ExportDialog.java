/*
 * Saves plain name lists to a file, and collects picked elements into the shared ExportSelection
 * before reporting that the export is unavailable.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JFileChooser;

/**
 * Exports from a main window: names to a text file the user picks (one a line); the elements,
 * views and model elements picked go to the shared export selection, and their export (no
 * exporter of this build writes them) reports that it is not available.
 */
public class ExportDialog {

	private final EditorFileManager fileManager;

	public ExportDialog(EditorFileManager fileManager) {
		this.fileManager = fileManager;
	}

	public void exportNames(Component parent, DiagramDocument document, String[] names) {
		JFileChooser chooser = new JFileChooser();
		// A cancelled chooser writes nothing.
		if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		try {
			// Files.write creates or truncates the file without asking and ends each name with the
			// line separator; a null array leaves an empty file.
			Files.write(file.toPath(), names != null ? Arrays.asList(names) : Collections.<String>emptyList(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			ErrorLogger.logError(e);
			Dialogs.showMessage(parent, Messages.getInstance().get("Cannot save {0}: {1}", fileManager.toDisplayPath(file.getPath()), e.getMessage()));
		}
	}

	public void exportElements(Component parent, DiagramDocument document, DiagramElement[] elements, ComponentState[] views, ModelElement[] models) {
		// Entries are appended to what the list already holds: elements first, then views, then
		// models. Null arrays are skipped.
		java.util.List<Object> selection = ExportSelection.getInstance().getSelection();
		if (elements != null) {
			selection.addAll(Arrays.asList(elements));
		}
		if (views != null) {
			selection.addAll(Arrays.asList(views));
		}
		if (models != null) {
			selection.addAll(Arrays.asList(models));
		}
		ProgramOperations.unavailable("Export");
	}
}
