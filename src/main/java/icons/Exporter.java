/*
 * Builds the link text of a model element and shows it in a dialog. linkOf makes the URI from the
 * element's id, and withProjectLine puts the project's file path or name on a line above it.
 * export shows the result read-only and preselected, and copies it to the system clipboard when
 * the first option is chosen.
 */
package icons;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows the link of a model element (the project as a comment line, then a model URI of the form
 * parsed by {@link ModelUri}: scheme://modelelement/id), selected for copying; Copy puts it on
 * the clipboard.
 */
final class Exporter {

	/** The scheme of model URIs: the extension of project files. */
	static final String SCHEME = "vpp";

	private Exporter() {
	}

	/** The link text of the element: the project line (when there is a project), then its URI. */
	static String linkOf(ModelElement2 element) {
		String uri = SCHEME + "://modelelement/" + element.getId();
		ModelRepository repository = element.getModelRepository();
		// A missing repository is handled like a missing project, so the URI is returned alone.
		return withProjectLine(repository == null ? null : repository.getProject(), uri);
	}

	/** The URI after the project's file (or name) on a line of its own; the URI alone without project. */
	static String withProjectLine(Project project, String uri) {
		if (project == null) {
			return uri;
		}
		File file = project.getFile();
		// The file's absolute path takes precedence over the project name. With a file, the result
		// is that path, a newline and then the URI; with neither a file nor a name, the URI stands
		// alone.
		String comment = file != null ? file.getAbsolutePath() : project.getName();
		return comment == null ? uri : comment + "\n" + uri;
	}

	static void export(Component parent, ModelElement2 element) {
		// A null element shows no dialog.
		if (element == null) {
			return;
		}
		String link = linkOf(element);
		JTextArea text = new JTextArea(link, 3, 40);
		text.setEditable(false);
		// The text is selected up front, so the user can copy it with the keyboard even without
		// the Copy option.
		text.selectAll();
		Messages messages = Messages.getInstance();
		Object[] options = { messages.translate("Copy"), messages.translate("Close") };
		int answer = JOptionPane.showOptionDialog(parent, new Object[] { messages.translate("Link:"), new JScrollPane(text) },
				messages.translate("Show Link"), JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
		// Only index 0, Copy, changes the clipboard; Close, or closing the window (which returns
		// -1), leaves it as it was.
		if (answer == 0) {
			StringSelection selection = new StringSelection(link);
			// The StringSelection is passed as its own clipboard owner as well as the content.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
		}
	}
}
