/*
 * Each public method backs one menu command. The working ones take the open project from AppState,
 * ask the user through Swing dialogs, and write the result to the model or to a file. The others
 * only call ProgramOperations.unavailable or show the no-application-server message. Every working
 * operation does nothing when no project is open. The synchronization settings are loaded fresh
 * for each operation and saved back only by selectIgnored, so syncToErd always sees the latest
 * choice.
 */
package icons;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The code, database, ORM and EJB operations of the program (see ProgramOperations): the DDL of
 * the project's tables written to a .sql file (SqlGenerator), Java sources reversed into the
 * model (SourceImporter), the database configuration (SettingsSession), the REST API
 * (RestApiPanel), the tables of the ORM persistable classes (TableSynchronizer) and the classes
 * and entities left out of the synchronization (SyncModel, kept with the project by
 * SyncModelStore). This build has no application server, no reader of databases, DDL or
 * Hibernate mappings and no generator of Java code from the model: those operations say so.
 */
public class CodeOperations {
	/**
	 * Registers, under their ribbon ids, the commands of the main window that run these operations:
	 * the Tools task's Database ("e15", "e11", "e49", "e10"), Hibernate ("e9", "e12", "e35", "e13",
	 * "e14", "e70", "e69", "e16") and Code ("e43", "e44", "e97", "e41",
	 * "InstantReverseJavaToSequenceDiagram", "e98") popups, each enabled by the licensed-edition
	 * check of the toolbar action that runs the same operation (GenerateDatabaseAction,
	 * ReverseCodeAction, InstantReverseAction, GenerateRestApiAction, ...).
	 */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
		// Read once, at registration, and captured by the code generation and code reverse
		// commands below.
		boolean unrestricted = !AppContext.getInstance().isRestricted();
		// Database
		context.registerCommand("e15", new StartupCommands.OperationCommand(Features.orm, () -> actions().generateDatabase()));
		context.registerCommand("e11", new StartupCommands.OperationCommand(Features.orm, () -> actions().reverseDatabase()));
		// This one is enabled by a FeatureFlags flag, while its Database neighbours use Features.
		context.registerCommand("e49", new StartupCommands.OperationCommand(FeatureFlags.reverseDdl, () -> tools().reverseDdl()));
		context.registerCommand("e10", new StartupCommands.OperationCommand(Features.databaseConfig, () -> actions().openDatabaseConfiguration()));
		// Hibernate
		context.registerCommand("e9", new StartupCommands.OperationCommand(Features.orm, () -> actions().openWizards()));
		context.registerCommand("e12", new StartupCommands.OperationCommand(Features.orm, () -> actions().reverseJavaClasses()));
		context.registerCommand("e35", new StartupCommands.OperationCommand(Features.orm, () -> actions().reverseHibernate()));
		context.registerCommand("e13", new StartupCommands.OperationCommand(Features.syncDiagrams, () -> actions().syncToClassDiagram()));
		context.registerCommand("e14", new StartupCommands.OperationCommand(Features.syncDiagrams, () -> actions().syncToErd()));
		context.registerCommand("e70", new StartupCommands.OperationCommand(Features.orm, () -> actions().selectSynchronizeEntities()));
		context.registerCommand("e69", new StartupCommands.OperationCommand(Features.orm, () -> actions().selectSynchronizeClasses()));
		context.registerCommand("e16", new StartupCommands.OperationCommand(Features.orm, () -> actions().generateCode()));
		// Code
		context.registerCommand("e43", new StartupCommands.OperationCommand(unrestricted && FeatureFlags.codeGenEnabled,
				() -> Workspace.getInstance().getProjectWindow().getModelTools().generateCode(null)));
		context.registerCommand("e44", new StartupCommands.OperationCommand(unrestricted && FeatureFlags.reverseCode, () -> tools().reverseCode()));
		context.registerCommand("e97", new StartupCommands.OperationCommand(FeatureFlags.instantReverse, () -> tools().showInstantReverse()));
		context.registerCommand("e41", new StartupCommands.OperationCommand(FeatureFlags.instantGenerator, () -> tools().showInstantGenerator(null)));
		context.registerCommand("InstantReverseJavaToSequenceDiagram", new StartupCommands.OperationCommand(FeatureFlags.instantReverseJavaToSequence,
				() -> tools().showInstantReverseJavaToSequence()));
		context.registerCommand("e98", new StartupCommands.OperationCommand(FeatureFlags.restApiEnabled,
				() -> Workspace.getInstance().getProjectWindow().getModelTools().generateRestApi()));
		// Reverse State Machine Code: the State Machine Code menu's Reverse Code (the code reverse of "e44")
		context.registerCommand("e46", new StartupCommands.ActionCommand(new ToolbarMenuAction(new ReverseCodeAction())));
	}

	/**
	 * Looked up on every call, so the commands always reach the current Workspace's actions.
	 */
	private static Workspace.Actions actions() {
		return Workspace.getInstance().getActions();
	}

	private static Workspace.ToolHandler tools() {
		// Looked up on every call, like actions().
		return Workspace.getInstance().getActionHandlers().getToolHandler();
	}

	/**
	 * Both generateCode overloads only report unavailability, each under its own title.
	 */
	public void generateCode(String outputFolder) {
		ProgramOperations.unavailable("Generate Java Code...");
	}

	public void generateCode() {
		ProgramOperations.unavailable("Generate Code...");
	}

	/** The REST API dialog for the resources of the open project (RestApiPanel). */
	public void generateRestApi() {
		Project project = AppState.getInstance().getProject();
		if (project != null) {
			// The dialog opens on the project's current diagram.
			RestApiPanel.showDialog(ProgramOperations.frame(), project, project.getDiagramProject().getCurrentDiagram());
		}
	}

	public void configureRoundTrip() {
		ProgramOperations.unavailable("Configure Round-trip...");
	}

	/** Reverses the Java sources of a folder or file the user chooses into the model. */
	public void reverseCode() {
		reverseJava("Reverse Code...");
	}

	public void reverseDdl() {
		ProgramOperations.unavailable("Reverse DDL...");
	}

	public void showInstantGenerator(String sourceFolder) {
		ProgramOperations.unavailable("Instant Generator...");
	}

	public void showInstantReverse() {
		// The reverse runs first. The dialog follows only if types came back and the option is on,
		// so a cancelled chooser (null) shows nothing.
		ModelElement[] types = reverseJava("Instant Reverse...");
		// then the form of a class diagram of the reversed types (InstantReverseDialog), as the option says
		if (types != null && types.length > 0 && AppContext2.getInstance().getOptions().isShowDialogAfterReverse()) {
			// The boolean passed is true exactly when more than one type was reversed.
			InstantReverseDialog.openInstantReverseForResources(ProgramOperations.frame(), types, types.length > 1,
					Workspace.getInstance(), new DiagramCreator());
		}
	}

	public void showInstantReverseJavaToSequence() {
		ProgramOperations.unavailable("Instant Reverse Java to Sequence Diagram...");
	}

	public void runGenerator(String folder, String generatorName) {
		ProgramOperations.unavailable(generatorName);
	}

	public void configureApplicationServer() {
		noApplicationServer("Application Server Configuration...");
	}

	/**
	 * Writes the create statements of the project's tables (SqlGenerator) to a .sql file the user
	 * chooses; a project without tables is told so.
	 */
	public void generateDatabase() {
		Project project = AppState.getInstance().getProject();
		if (project == null) {
			return;
		}
		Messages messages = Messages.getInstance();
		String title = messages.translate("Generate Database...");
		// Every element of the DbTable model type in the repository goes into the file, in the
		// order the repository returns them.
		ModelElement[] tables = project.getModelRepository().getElementsOfType(DbTable.MODEL_TYPE);
		if (tables.length == 0) {
			Dialogs.showMessage(ProgramOperations.frame(), messages.translate("The project has no table to generate."), title, JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		// A null file means none was chosen, and nothing is written.
		File file = StartupCommands.chooseFile(ProgramOperations.frame(), "Generate Database...", "SQL (*.sql)", "sql", true);
		if (file == null) {
			return;
		}
		try {
			// The whole script is built in memory and written in one go as UTF-8, replacing any
			// content the file had.
			Files.write(file.toPath(), ddl(tables).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// A failed write is both logged and shown to the user along with the file path.
			ErrorLogger.logException(e);
			Dialogs.showMessage(ProgramOperations.frame(), messages.translate("Failed to write {0}", file.getPath()), title, JOptionPane.ERROR_MESSAGE);
		}
	}

	/** The create statements of the tables, one after another. */
	static String ddl(ModelElement[] tables) {
		SqlGenerator generator = new SqlGenerator();
		StringBuilder out = new StringBuilder();
		for (ModelElement table : tables) {
			// Each statement is followed by a blank line, so two tables give "A\n\nB\n\n". The
			// cast requires every element passed in to be a DbTable.
			out.append(generator.generate((DbTable) table)).append("\n\n");
		}
		return out.toString();
	}

	public void generateDeploymentDescriptor() {
		ProgramOperations.unavailable("Generate Deployment Descriptor...");
	}

	/** The database settings of the open project (SettingsSession). */
	public void openDatabaseConfiguration() {
		Project project = AppState.getInstance().getProject();
		if (project != null) {
			new SettingsSession(project).show(ProgramOperations.frame());
		}
	}

	public void openEjbWizard() {
		ProgramOperations.unavailable("Wizards...");
	}

	public void openWizards() {
		ProgramOperations.unavailable("Wizards...");
	}

	public void reverseDatabase() {
		ProgramOperations.unavailable("Reverse Database...");
	}

	public void reverseHibernate() {
		ProgramOperations.unavailable("Reverse Hibernate...");
	}

	public void reverseJavaClasses() {
		reverseJava("Reverse Java Classes...");
	}

	/** Lets the user choose the ORM persistable classes that synchronizing to the ERD leaves out. */
	public void selectSynchronizeClasses() {
		// true means persistable classes and false means tables; the rest of selectIgnored is
		// shared between the two.
		selectIgnored(true);
	}

	/** Lets the user choose the tables (entities) that synchronizing to the class diagram leaves out. */
	public void selectSynchronizeEntities() {
		selectIgnored(false);
	}

	public void syncToClassDiagram() {
		ProgramOperations.unavailable("Synchronize to Class Diagram");
	}

	public void syncToEjbDiagram() {
		ProgramOperations.unavailable("Synchronize to EJB Diagram");
	}

	/**
	 * Makes or updates the table of each ORM persistable class of the project that is not left out
	 * of the synchronization (TableSynchronizer), and tells the user how many.
	 */
	public void syncToErd() {
		Project project = AppState.getInstance().getProject();
		if (project == null) {
			return;
		}
		// Counts every class handed to the synchronizer, and is 0 when all of them are ignored or
		// there are none.
		int count = syncTables(project);
		Messages messages = Messages.getInstance();
		Dialogs.showMessage(ProgramOperations.frame(), messages.translate("{0} tables synchronized.", String.valueOf(count)),
				messages.translate("Synchronize to Entity Relationship Diagram"), JOptionPane.INFORMATION_MESSAGE);
	}

	/** Synchronizes the table of each persistable, not ignored class; the number of tables. */
	static int syncTables(Project project) {
		ModelRepository repository = project.getModelRepository();
		// Ignored classes are matched with List.contains, so by equals against the repository's
		// elements.
		List ignored = loadSyncModel(project).getIgnoredClasses();
		// A namer that returns null for every element, given to the synchronizer through a
		// supplier.
		CustomNamer generated = element -> null;
		// Two new empty lists and a null last argument go to the synchronizer; nothing here reads
		// the lists afterwards.
		TableSynchronizer synchronizer = new TableSynchronizer(new ModelFactory(repository), new ArrayList(), new ArrayList(), () -> generated, null);
		int count = 0;
		for (ModelElement element : persistableClasses(repository)) {
			if (!ignored.contains(element)) {
				synchronizer.syncTable(element);
				count++;
			}
		}
		return count;
	}

	/** The classes of the repository that are ORM persistable (by type or stereotype). */
	static List<ModelElement> persistableClasses(ModelRepository repository) {
		List<ModelElement> result = new ArrayList<ModelElement>();
		// Two passes over the repository. Elements of the persistable type are taken outright;
		// plain classes are taken only when they carry the persistable stereotype.
		for (String type : new String[] { "Class", ErdClass.PERSISTABLE_TYPE }) {
			for (ModelElement element : repository.getElementsOfType(type)) {
				// A null stereotype collection counts as none, so such a plain class is skipped.
				ElementCollection stereotypes = element.getModelPropertyAsMetaModelElementCollection(ModelElement.STEREOTYPES_PROPERTY, false);
				if (ErdClass.PERSISTABLE_TYPE.equals(element.getModelType())
						|| stereotypes != null && stereotypes.getMetaModelElementByName(ErdClass.PERSISTABLE_STEREOTYPE) != null) {
					result.add(element);
				}
			}
		}
		return result;
	}

	public void deploy(DeploymentTarget target) {
		noApplicationServer("Deploy...");
	}

	/** The application servers of the open project's model. */
	public DeploymentTarget[] getDeployModels() {
		Project project = AppState.getInstance().getProject();
		// Never null: with no open project the result is an empty array.
		return project == null ? new DeploymentTarget[0] : project.getModelRepository().getDeploymentTargets();
	}

	/** Tells the user that this build has no application server to configure or deploy to. */
	private static void noApplicationServer(String title) {
		Messages messages = Messages.getInstance();
		Dialogs.showMessage(ProgramOperations.frame(), messages.translate("There is no application server in this build."),
				messages.translate(title), JOptionPane.INFORMATION_MESSAGE);
	}

	/** Imports the Java sources of a folder or files the user chooses into the open project (SourceImporter). */
	private static ModelElement[] reverseJava(String title) {
		// Null both without a project and on cancel, and showInstantReverse treats either as
		// nothing reversed.
		if (AppState.getInstance().getProject() == null) {
			return null;
		}
		JFileChooser chooser = StartupCommands.fileChooser(title, JFileChooser.FILES_AND_DIRECTORIES, new FileNameExtensionFilter("Java (*.java)", "java"));
		// Several files and folders can be chosen and imported in one run.
		chooser.setMultiSelectionEnabled(true);
		if (chooser.showOpenDialog(ProgramOperations.frame()) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		File[] files = chooser.getSelectedFiles();
		// When getSelectedFiles comes back empty but a single file is selected, that one file is
		// imported.
		if (files.length == 0 && chooser.getSelectedFile() != null) {
			files = new File[] { chooser.getSelectedFile() };
		}
		// One importer collects the types of all chosen files, so getTypes returns them together.
		SourceImporter importer = new SourceImporter();
		for (File file : files) {
			importJava(importer, file);
		}
		return importer.getTypes();
	}

	/** Imports the file, or every file under the folder, into the package each file declares. */
	private static void importJava(SourceImporter importer, File file) {
		// listFiles gives null for anything that is not a listable folder, and such a path is
		// imported as a single file. A folder is walked recursively.
		File[] children = file.listFiles();
		if (children == null) {
			importer.importFile(packageOf(file), file);
			return;
		}
		for (File child : children) {
			importJava(importer, child);
		}
	}

	/** The package a Java file declares ("" for none or an unreadable file). */
	static String packageOf(File file) {
		try {
			// In multiline mode the pattern finds the first line made of optional whitespace then
			// "package name;". For "package a.b;" group 1 is "a.b".
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)\\s*;")
					.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			// A file without a package line goes into the default package, "".
			return m.find() ? m.group(1) : "";
		} catch (IOException e) {
			// A read error also gives "", so the file is still passed to the importer.
			return "";
		}
	}

	/** The synchronization settings kept with the project (ersyn.xml). */
	private static SyncModel loadSyncModel(Project project) {
		// A new model is filled from the project's stored settings on each call, so changes last
		// only after SyncModelStore.save.
		SyncModel model = new SyncModel();
		new SyncModelStore(model).load(project);
		return model;
	}

	/**
	 * Shows the persistable classes (or the tables) of the project, checked when the
	 * synchronization leaves them out; OK keeps the choice with the project.
	 */
	private static void selectIgnored(boolean classes) {
		Project project = AppState.getInstance().getProject();
		if (project == null) {
			return;
		}
		Messages messages = Messages.getInstance();
		String title = messages.translate(classes ? "Ignore Classes when Synchronizing..." : "Ignore Entities when Synchronizing...");
		SyncModel model = loadSyncModel(project);
		// Classes and tables are kept in two separate lists of the same model, and on OK only the
		// one shown here is replaced.
		List ignored = classes ? model.getIgnoredClasses() : model.getIgnoredEntities();
		List<ModelElement> elements = classes ? persistableClasses(project.getModelRepository())
				: java.util.Arrays.asList(project.getModelRepository().getElementsOfType(DbTable.MODEL_TYPE));
		if (elements.isEmpty()) {
			Dialogs.showMessage(ProgramOperations.frame(), messages.translate(classes ? "The project has no persistable class." : "The project has no table."),
					title, JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		JPanel panel = new JPanel();
		panel.setLayout(new javax.swing.BoxLayout(panel, javax.swing.BoxLayout.Y_AXIS));
		List<JCheckBox> boxes = new ArrayList<JCheckBox>();
		for (ModelElement element : elements) {
			// Each box starts checked when its element is already ignored. Boxes stay aligned by
			// index with elements so the choice can be read back.
			JCheckBox box = new JCheckBox(element.getName(), ignored.contains(element));
			boxes.add(box);
			panel.add(box);
		}
		JPanel content = new JPanel(new java.awt.BorderLayout(0, 4));
		content.add(new JLabel(messages.translate("Left out of the synchronization:")), java.awt.BorderLayout.NORTH);
		content.add(new JScrollPane(panel), java.awt.BorderLayout.CENTER);
		// Cancelling or closing the dialog discards the changes, and nothing is saved.
		if (Dialogs.showConfirmDialog(ProgramOperations.frame(), content, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
			return;
		}
		// The new list replaces the old one entirely, so an ignored element that is no longer
		// listed in the project drops out of it.
		List chosen = new ArrayList();
		for (int i = 0; i < elements.size(); i++) {
			if (boxes.get(i).isSelected()) {
				chosen.add(elements.get(i));
			}
		}
		if (classes) {
			model.setIgnoredClasses(chosen);
		} else {
			model.setIgnoredEntities(chosen);
		}
		// The settings are stored with the project first, and then the project is marked as
		// changed.
		new SyncModelStore(model).save(project);
		project.modelChanged();
	}
}
