/*
 * Implements the Import menu commands. registerCommands binds each command id to a method
 * reference guarded by a feature flag. Most of the methods only report their format as
 * unavailable. importArchi and importVisio ask for a file and read it into the open project's
 * model repository; on a runtime failure they log it and show an error dialog naming the file.
 * Choosing a file is refused when no project is open, so both methods then return without doing
 * anything.
 */
package icons;

import java.io.File;

/**
 * The import operations of the program (see ProgramOperations). Each asks for the file as the
 * program's import dialogs do and runs the reader of its format into the open project: Visio
 * drawings (ModelImporter with VisioDocumentReader) and Archi models (ArchiModelReader with
 * ArchiMateDiagramReader). The formats that no class of the program reads tell the user so.
 */
public class ImportOperations {
	/**
	 * Registers, under their ribbon ids, the commands of the Import menu that run these
	 * operations, enabled while a project is open by the licensed-edition check of the import
	 * action that runs the same operation (ImportArchiAction, ImportXmiAction, ...). ("b35",
	 * Visio, is the start's own command; StartupCommands runs importVisio for it.)
	 */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
		// A single instance backs every method reference registered below; the class has no
		// fields, so sharing it changes nothing.
		final ImportOperations operations = new ImportOperations();
		// Each command pairs the flag that enables it with the operation it runs; the id is the
		// key the menu looks the command up by.
		context.registerCommand("b58", new StartupCommands.OperationCommand(FeatureFlags.archiEnabled, operations::importArchi));
		context.registerCommand("b9", new StartupCommands.OperationCommand(FeatureFlags.importRose, operations::importRose));
		context.registerCommand("b56", new StartupCommands.OperationCommand(FeatureFlags.importEnterpriseArchitect, operations::importEnterpriseArchitect));
		context.registerCommand("b10", new StartupCommands.OperationCommand(FeatureFlags.importXmi, operations::importXmi));
		context.registerCommand("b21", new StartupCommands.OperationCommand(FeatureFlags.importXml, operations::importXml));
		context.registerCommand("b43", new StartupCommands.OperationCommand(FeatureFlags.diagramElementFormatEnabled, operations::importDiagramElementFormat));
		context.registerCommand("b48", new StartupCommands.OperationCommand(FeatureFlags.bpmnEnabled, operations::importBpmn));
		context.registerCommand("b46", new StartupCommands.OperationCommand(FeatureFlags.importXpdl, operations::importXpdl));
		context.registerCommand("b25", new StartupCommands.OperationCommand(FeatureFlags.erwinEnabled, operations::importErwin));
		context.registerCommand("b26", new StartupCommands.OperationCommand(FeatureFlags.importRhapsody, operations::importRhapsody));
		context.registerCommand("b29", new StartupCommands.OperationCommand(FeatureFlags.importSystemArchitect, operations::importSystemArchitect));
		context.registerCommand("b30", new StartupCommands.OperationCommand(FeatureFlags.importRationalModel, operations::importRationalModel));
		context.registerCommand("b37", new StartupCommands.OperationCommand(FeatureFlags.importRationalDnx, operations::importRationalDnx));
		context.registerCommand("b41", new StartupCommands.OperationCommand(FeatureFlags.importVisualUml, operations::importVisualUml));
		context.registerCommand("b42", new StartupCommands.OperationCommand(FeatureFlags.bizagiEnabled, operations::importBizAgi));
		context.registerCommand("b55", new StartupCommands.OperationCommand(FeatureFlags.importTextSequenceDiagram, operations::importTextBasedSequenceDiagram));
		context.registerCommand("b24", new StartupCommands.OperationCommand(Features.wordModel, operations::importUseCaseFromWord));
		context.registerCommand("b32", new StartupCommands.OperationCommand(FeatureFlags.importExcel, operations::importExcel));
		context.registerCommand("b36", new StartupCommands.OperationCommand(ApplicationSettings.netbeansEnabled, operations::importNetbeans));
	}

	/** Imports the model of an Archi file the user chooses. */
	public void importArchi() {
		// chooseFile returns null both when the user cancels and when no project is open, so
		// nothing happens in either case.
		File file = chooseFile("Archi...", "Archi (*.archimate)", "archimate");
		if (file != null) {
			importArchi(file);
		}
	}

	/**
	 * Reads the Archi file into the open project; false (the user told why) when it can not be
	 * read.
	 */
	boolean importArchi(File file) {
		// Only RuntimeException is caught: a failed read ends in the dialog and a false result,
		// while Errors still propagate.
		try {
			// Takes the project at call time; if getProject returned null, the
			// NullPointerException is caught below like any read failure.
			Project project = AppState.getInstance().getProject();
			new ArchiModelReader().read(file, project.getModelRepository());
			// the model explorer and the diagram navigator show the project again
			project.refresh();
			// True only when both the read and the refresh finished without throwing.
			return true;
		} catch (RuntimeException e) {
			failed(file, e);
			return false;
		}
	}

	/**
	 * Formats with no reader here only tell the user, passing the menu label to
	 * ProgramOperations.unavailable.
	 */
	public void importBizAgi() {
		ProgramOperations.unavailable("Bizagi...");
	}

	public void importBpmn() {
		ProgramOperations.unavailable("BPMN 2.0...");
	}

	public void importDiagramElementFormat() {
		ProgramOperations.unavailable("Default Diagram Element Format...");
	}

	public void importErwin() {
		ProgramOperations.unavailable("ERwin Project (XML)...");
	}

	public void importUmlModel() {
		ProgramOperations.unavailable("UML Model...");
	}

	public void importEnterpriseArchitect() {
		ProgramOperations.unavailable("Enterprise Architect...");
	}

	public void importExcel() {
		ProgramOperations.unavailable("Excel...");
	}

	public void importRationalDnx() {
		ProgramOperations.unavailable("Rational DNX...");
	}

	public void importRationalModel() {
		ProgramOperations.unavailable("Rational Model...");
	}

	public void importRhapsody() {
		ProgramOperations.unavailable("Rational Rhapsody Project...");
	}

	public void importRose() {
		ProgramOperations.unavailable("Rose Project...");
	}

	public void importSystemArchitect() {
		ProgramOperations.unavailable("Rational System Architect...");
	}

	/**
	 * Imports the pages of a Visio XML drawing the user chooses (ModelImporter: the pages are
	 * confirmed in its selection dialog and imported in the background).
	 */
	public void importVisio() {
		File file = chooseFile("Visio...", "Visio XML Drawing (*.vdx)", "vdx");
		if (file != null) {
			// A new importer and fresh ImportOptions are made for each run, so page choices and
			// the cancel state never carry over from one import to the next.
			try {
				// Unlike importArchi, this method neither refreshes the project nor reports
				// success; only a RuntimeException thrown before importModel returns reaches
				// failed.
				new ModelImporter().importModel(ProgramOperations.frame(), file,
						AppState.getInstance().getProject().getModelRepository(), new ImportOptions());
			} catch (RuntimeException e) {
				failed(file, e);
			}
		}
	}

	public void importVisualUml() {
		ProgramOperations.unavailable("Visual UML...");
	}

	public void importXmi() {
		ProgramOperations.unavailable("XMI...");
	}

	public void importXml() {
		ProgramOperations.unavailable("XML...");
	}

	public void importXpdl() {
		ProgramOperations.unavailable("XPDL 2.1...");
	}

	public void importNetbeans() {
		ProgramOperations.unavailable("NetBeans UML Project...");
	}

	public void importUseCaseFromWord() {
		ProgramOperations.unavailable("MS Word to Use Case Model...");
	}

	public void importTextBasedSequenceDiagram() {
		ProgramOperations.unavailable("Text Based Sequence Diagram...");
	}

	/** The file to import that the user chooses while a project is open; null when cancelled. */
	private static File chooseFile(String title, String description, String extension) {
		// Checked before any dialog opens, so no chooser appears without an open project.
		if (!AppState.getInstance().isProjectOpen()) {
			return null;
		}
		return StartupCommands.chooseFile(ProgramOperations.frame(), title, description, extension, false);
	}

	/** Tells the user that the file could not be imported. */
	private static void failed(File file, RuntimeException e) {
		// The exception is logged first and then shown to the user with the file's name and the
		// exception's message; a null message is passed to translate as it is.
		ErrorLogger.logException(e);
		Messages messages = Messages.getInstance();
		Dialogs.showMessageDialog(ProgramOperations.frame(), messages.translate("Failed to import {0}\n{1}", file.getName(), e.getMessage()),
				messages.translate("Import"), javax.swing.JOptionPane.ERROR_MESSAGE);
	}
}
