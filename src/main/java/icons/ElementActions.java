/*
 * Carries out the diagram menu's export and open commands on the project held by AppContext4, read
 * anew on each call. Every command does nothing while no project is open. The two file exports ask
 * for a target file through StartupCommands.chooseFile and stop when it returns null. XML write
 * errors are logged and shown in a dialog, while the Excel export returns an error string that is
 * shown as it is. Dialogs are parented on the MainFrame that holds the given component, else on
 * ProgramOperations.frame().
 */
package icons;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * What the items of a diagram's menu (DiagramContextMenu) do to the diagrams it is opened on;
 * the menu hands them to SearchEventRelay, whose listener (ActionDispatcher) calls these:
 * Export XML... (hideElements), Export to Excel... (updateElements) and Export as Image...
 * (removeElement); showElements opens the diagrams. (Print goes to AppContext4.closeElement.)
 */
public class ElementActions {
	private final AppContext4 context;

	ElementActions(AppContext4 context) {
		this.context = context;
	}

	private Project project() {
		return context.getProject();
	}

	private static MainFrame frameOf(Component parent) {
		// A Window is used as it is, and any other component maps to its window ancestor. A window
		// that is not a MainFrame, or no window at all, falls back to the program's main frame.
		Window window = parent instanceof Window ? (Window) parent : parent == null ? null : SwingUtilities.getWindowAncestor(parent);
		return window instanceof MainFrame ? (MainFrame) window : ProgramOperations.frame();
	}

	/** Opens each diagram in the diagram desktop. */
	public void showElements(Component parent, DiagramElement3[] diagrams) {
		Project project = project();
		if (project == null) {
			return;
		}
		// The diagrams array must be non-null; each diagram is opened in array order.
		for (DiagramElement3 diagram : diagrams) {
			project.getDiagramProject().openDiagram(diagram);
		}
	}

	/** Export XML...: the diagrams, with the model elements they show, as one XML document. */
	public void hideElements(Component parent, DiagramElement3[] diagrams) {
		Project project = project();
		if (project == null) {
			return;
		}
		File file = StartupCommands.chooseFile(frameOf(parent), "XML...", "XML (*.xml)", "xml", true);
		if (file == null) {
			return;
		}
		try {
			ExportOperations.writeXml(project, diagrams, file);
		} catch (IOException e) {
			ErrorLogger.logException(e);
			Messages messages = Messages.getInstance();
			Dialogs.showMessage(frameOf(parent), messages.translate("Failed to write {0}", file.getPath()),
					messages.translate("XML..."), JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Export to Excel...: a workbook with a sheet for each diagram. */
	public void updateElements(Component parent, DiagramElement3[] diagrams) {
		if (project() == null) {
			return;
		}
		File file = StartupCommands.chooseFile(frameOf(parent), "Excel...", "Excel (*.xls)", "xls", true);
		if (file == null) {
			return;
		}
		ExportOptions options = new ExportOptions();
		options.setLabelProvider(new LabelProvider());
		// The same options object goes in as both option arguments. A non-null return is an error
		// message shown to the user, and null means the export finished.
		String error = new ModelExporter().exportDiagrams(diagrams, file, options, options);
		if (error != null) {
			JOptionPane.showMessageDialog(frameOf(parent), error, Messages.getInstance().translate("Excel..."), JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Export as Image...: the diagram, opened first when it is not, as an image file. */
	public void removeElement(Component parent, DiagramElement3 diagram) {
		Project project = project();
		if (project == null || diagram == null) {
			return;
		}
		// Opening the diagram first gives it an editor to export from; if it still has none
		// afterwards, nothing is exported.
		if (diagram.getEditor() == null) {
			project.getDiagramProject().openDiagram(diagram);
		}
		DiagramEditor editor = diagram.getEditor();
		if (editor != null) {
			// The action is run directly with a null event, as if its menu item had been chosen.
			new ImageExportAction(new ImageExporter(editor), frameOf(parent)).actionPerformed(null);
		}
	}
}
