/*
 * Sends every command that the ribbon, the main window and the IDE integrations may call either to
 * one of six family objects or to the main window's action registry. One instance serves every
 * interface, so each getXxx accessor returns this object and callers reach the same methods
 * whichever interface they hold. Several interfaces name the same command differently, and those
 * methods are aliases that run the same call. register must run once, with the main window, before
 * any command shows a dialog, because the window sits in a static field that frame() and
 * unavailable() read.
 */
package icons;

/**
 * The operations that the program offers to its ribbon and to the IDE integrations, in one
 * implementation: the main window's tools and handlers (Workspace.ProjectWindow,
 * Workspace.ActionHandlers, Workspace.Actions) and the service of the NetBeans actions
 * (ApplicationService) and the main frame of the IDE-side import and export actions
 * (WorkspaceManager.CommandFrame). Where both name the same operation, both run the same method of its
 * family: help, licence and options (HelpOperations), import (ImportOperations), export and
 * documents (ExportOperations), code, database, ORM and EJB (CodeOperations), grids, lists,
 * stories and tools (ToolOperations), diagram, format and view (ViewOperations). The project and
 * navigation commands are the main window's (Workspace.MainWindow). StartupLauncher registers it.
 */
public class ProgramOperations implements Workspace.ProjectWindow,
		Workspace.HelpService,
		Workspace.ModelTools,
		Workspace.ProjectTools,
		Workspace.ActionHandlers,
		Workspace.DiagramHandler,
		Workspace.FormatHandler,
		Workspace.ToolHandler,
		Workspace.Actions,
		ApplicationService,
		ApplicationService.Controller,
		ApplicationService.DiagramActions,
		ApplicationService.DiagramServices,
		ApplicationService.EjbService,
		ApplicationService.Exporter,
		ApplicationService.HelpActions,
		ApplicationService.ModelActions,
		ApplicationService.Navigation,
		ApplicationService.Navigator,
		ApplicationService.Session,
		ApplicationService.StyleController,
		ApplicationService.ToolActions,
		ViewSettingsService,
		WorkspaceManager.CommandFrame,
		WorkspaceManager.FrameActionHandler,
		WorkspaceManager.ImportExportHandler {
	/**
	 * Each family object is made with the instance and kept for its life, so every interface view
	 * shares the same six objects.
	 */
	private final HelpOperations help = new HelpOperations();
	private final ImportOperations imports = new ImportOperations();
	private final ExportOperations exports = new ExportOperations();
	private final CodeOperations code = new CodeOperations();
	private final ToolOperations tools = new ToolOperations();
	private final ViewOperations view = new ViewOperations();

	/**
	 * Static so that frame() and unavailable() work from classes that hold no instance; it stays
	 * null until register runs.
	 */
	private static MainFrame frame;

	/** Registers the operations of the main window with the workspace and the service locator. */
	public static void register(MainFrame mainFrame) {
		// The window is stored before anything is registered, so no registered caller can reach
		// the operations while the frame is still unset.
		frame = mainFrame;
		// One instance is registered under every role below, so the workspace, the service locator
		// and the workspace manager all call the same object.
		ProgramOperations operations = new ProgramOperations();
		Workspace.getInstance().setProjectWindow(operations);
		Workspace.getInstance().setActionHandlers(operations);
		Workspace.getInstance().setActions(operations);
		ServiceLocator.getInstance().setService(operations);
		WorkspaceManager.getInstance().setFrame(operations);
		// The pane manager is the one registration that is not this instance.
		Workspace.getInstance().setPaneManager(new MainWindowPanes(mainFrame));
	}

	/** The main window that the operations' dialogs belong to. */
	static MainFrame frame() {
		return frame;
	}

	private static Workspace.ActionRegistry mainWindow() {
		// Looked up on every call rather than kept, so commands reach whatever main window the
		// workspace holds at that moment.
		return Workspace.getInstance().getMainWindow().getActionRegistry();
	}

	/** Tells the user that this build has no class that does the work of the command with the label. */
	static void unavailable(String label) {
		Messages messages = Messages.getInstance();
		// The label is translated on its own and then placed into the translated message, so both
		// parts follow the user's language; the dialog belongs to the registered frame.
		Dialogs.showMessage(frame, messages.translate("{0} is not available in this build.", messages.translate(label)));
	}

	/**
	 * Accessors like this hand back the instance itself, seen through the interface the caller
	 * asked for.
	 */
	public WorkspaceManager.FrameActionHandler getActionHandler() {
		return this;
	}

	public WorkspaceManager.ImportExportHandler getImportExport() {
		return this;
	}

	public void importWordToUseCaseModel() {
		// Alias forwarded to importUseCaseFromWord, so both names run the same import.
		importUseCaseFromWord();
	}

	public void exportUmlModel() {
		// Alias forwarded to exportUml, so both names run exports.exportUml.
		exportUml();
	}

	public Workspace.HelpService getHelpService() {
		// getHelpService, getModelTools and getProjectTools all return this same object.
		return this;
	}

	public Workspace.ModelTools getModelTools() {
		return this;
	}

	public Workspace.ProjectTools getProjectTools() {
		return this;
	}

	public void openHomePage() {
		// Besides help, the help family also owns the options, key manager and saved passwords
		// dialogs.
		help.openHomePage();
	}

	public void showAbout() {
		help.showAbout();
	}

	public void showCustomizeUi() {
		help.showCustomizeUi();
	}

	public void showHelpContents() {
		help.showHelpContents();
	}

	public void showMouseGestures() {
		help.showMouseGestures();
	}

	public void showOnlineSupport() {
		help.showOnlineSupport();
	}

	public void showOnlineUserGuide() {
		help.showOnlineUserGuide();
	}

	public void configureDefaultTaggedValues() {
		tools.configureDefaultTaggedValues();
	}

	public void configureRequirements() {
		tools.configureRequirements();
	}

	/**
	 * Round trip goes to the code family, not the tools family like its neighbours.
	 */
	public void configureRoundTrip() {
		code.configureRoundTrip();
	}

	public void customizeUseCaseRanks() {
		tools.customizeUseCaseRanks();
	}

	public void editStereotypes() {
		tools.editStereotypes();
	}

	public void exportActiveDiagramToExcel() {
		// Exports the active diagram only; exportErdToExcel and exportExcel share the other
		// spreadsheet export.
		exports.exportActiveDiagramToExcel();
	}

	public void exportBpmn() {
		exports.exportBpmn();
	}

	public void exportDiagramElementFormat() {
		exports.exportDiagramElementFormat();
	}

	public void exportErdToExcel() {
		exports.exportErdToExcel();
	}

	public void exportXmi() {
		exports.exportXmi();
	}

	public void exportXml() {
		exports.exportXml();
	}

	public void exportXpdl() {
		exports.exportXpdl();
	}

	/**
	 * Passes the output folder on unchanged; the no-argument generateCode further down is a
	 * separate overload on the same family.
	 */
	public void generateCode(String outputFolder) {
		code.generateCode(outputFolder);
	}

	public void generateHtmlDoc() {
		exports.generateHtmlDoc();
	}

	public void generateRestApi() {
		code.generateRestApi();
	}

	public void importArchi() {
		imports.importArchi();
	}

	public void importBizAgi() {
		imports.importBizAgi();
	}

	public void importBpmn() {
		imports.importBpmn();
	}

	public void importDiagramElementFormat() {
		imports.importDiagramElementFormat();
	}

	public void importErwin() {
		imports.importErwin();
	}

	public void startAnimation() {
		// Animation starts through the tools family, while the animation panel switch lives in
		// ProcedureEditor.
		tools.startAnimation();
	}

	public void importUmlModel() {
		imports.importUmlModel();
	}

	public void runQualityChecker() {
		tools.runQualityChecker();
	}

	public Workspace.DiagramHandler getDiagramHandler() {
		return this;
	}

	public Workspace.FormatHandler getFormatHandler() {
		return this;
	}

	public Workspace.ToolHandler getToolHandler() {
		return this;
	}

	public void importTextBasedSequenceDiagram() {
		// importTextSequenceDiagram later in the class runs this same import.
		imports.importTextBasedSequenceDiagram();
	}

	public void showStyle() {
		view.showStyle();
	}

	public void generatePdfDoc() {
		exports.generatePdfDoc();
	}

	public void generateWordDoc() {
		exports.generateWordDoc();
	}

	public void importEnterpriseArchitect() {
		imports.importEnterpriseArchitect();
	}

	public void importExcel() {
		imports.importExcel();
	}

	public void importRationalDnx() {
		imports.importRationalDnx();
	}

	public void importRationalModel() {
		imports.importRationalModel();
	}

	public void importRhapsody() {
		imports.importRhapsody();
	}

	public void importRose() {
		imports.importRose();
	}

	public void importSystemArchitect() {
		imports.importSystemArchitect();
	}

	public void importVisio() {
		imports.importVisio();
	}

	public void importVisualUml() {
		imports.importVisualUml();
	}

	public void importXmi() {
		imports.importXmi();
	}

	public void importXml() {
		imports.importXml();
	}

	public void importXpdl() {
		imports.importXpdl();
	}

	public void openActorsGrid() {
		tools.openActorsGrid();
	}

	public void openBusinessRulesGrid() {
		tools.openBusinessRulesGrid();
	}

	public void openGlossaryGrid() {
		tools.openGlossaryGrid();
	}

	public void openRequirementsGrid() {
		tools.openRequirementsGrid();
	}

	public void reverseCode() {
		code.reverseCode();
	}

	public void reverseDdl() {
		code.reverseDdl();
	}

	public void showActorList() {
		tools.showActorList();
	}

	public void showApplicationOptions() {
		help.showApplicationOptions();
	}

	public void showInstantGenerator(String sourceFolder) {
		// The source folder is passed on unchanged, with no check here.
		code.showInstantGenerator(sourceFolder);
	}

	public void showInstantReverse() {
		code.showInstantReverse();
	}

	public void showInstantReverseJavaToSequence() {
		code.showInstantReverseJavaToSequence();
	}

	public void showKeyManager() {
		help.showKeyManager();
	}

	public void showManageViewpoints() {
		tools.showManageViewpoints();
	}

	public void showProjectManagementLookups() {
		tools.showProjectManagementLookups();
	}

	public void showProjectOptions() {
		help.showProjectOptions();
	}

	public void showProjectPublisher() {
		exports.showProjectPublisher();
	}

	public void showReportWriter() {
		exports.showReportWriter();
	}

	public void showRequirementList() {
		tools.showRequirementList();
	}

	public void showSavedPasswords() {
		help.showSavedPasswords();
	}

	public void showScenarioList() {
		tools.showScenarioList();
	}

	public void showShapeEditor() {
		tools.showShapeEditor();
	}

	public void showSimulation() {
		tools.showSimulation();
	}

	public void showStoryboard() {
		tools.showStoryboard();
	}

	public void showUeXceler() {
		tools.showUeXceler();
	}

	public void showUseCaseList() {
		tools.showUseCaseList();
	}

	public void showUseCaseNoteList() {
		tools.showUseCaseNoteList();
	}

	public void showUseCaseScheduling() {
		tools.showUseCaseScheduling();
	}

	public void showVisualDiff() {
		tools.showVisualDiff();
	}

	public void configureApplicationServer() {
		code.configureApplicationServer();
	}

	public void generateCode() {
		// The no-argument form; generateCode(String) above also passes an output folder.
		code.generateCode();
	}

	public void generateDatabase() {
		code.generateDatabase();
	}

	public void generateDeploymentDescriptor() {
		code.generateDeploymentDescriptor();
	}

	public void openDatabaseConfiguration() {
		code.openDatabaseConfiguration();
	}

	public void openEjbWizard() {
		code.openEjbWizard();
	}

	public void openUseCasesGrid() {
		tools.openUseCasesGrid();
	}

	public void openWizards() {
		code.openWizards();
	}

	public void reverseDatabase() {
		code.reverseDatabase();
	}

	public void reverseHibernate() {
		code.reverseHibernate();
	}

	public void reverseJavaClasses() {
		code.reverseJavaClasses();
	}

	public void selectSynchronizeClasses() {
		code.selectSynchronizeClasses();
	}

	public void selectSynchronizeEntities() {
		code.selectSynchronizeEntities();
	}

	public void syncToClassDiagram() {
		code.syncToClassDiagram();
	}

	public void syncToEjbDiagram() {
		code.syncToEjbDiagram();
	}

	public void syncToErd() {
		code.syncToErd();
	}

	public void deploy(DeploymentTarget target) {
		code.deploy(target);
	}

	public DeploymentTarget[] getDeployModels() {
		// getDeploymentTargets and getDeploymentModel below return the same code.getDeployModels
		// result under other interface names.
		return code.getDeployModels();
	}

	public ApplicationService.Controller getController() {
		// The ApplicationService views below likewise all return this instance.
		return this;
	}

	public ApplicationService.DiagramActions getDiagramActions() {
		return this;
	}

	public ApplicationService.DiagramServices getDiagramServices() {
		return this;
	}

	public ApplicationService.EjbService getEjbService() {
		return this;
	}

	public ApplicationService.Exporter getExporter() {
		return this;
	}

	public ApplicationService.HelpActions getHelpActions() {
		return this;
	}

	public ApplicationService.ModelActions getModelActions() {
		return this;
	}

	public ApplicationService.Navigation getNavigation() {
		return this;
	}

	public ApplicationService.Navigator getNavigator() {
		return this;
	}

	public ApplicationService.Session getSession() {
		return this;
	}

	public ApplicationService.StyleController getStyleController() {
		return this;
	}

	public ApplicationService.ToolActions getToolActions() {
		return this;
	}

	public ViewSettingsService getViewSettingsService() {
		return this;
	}

	public void applicationOptions() {
		// From here on most methods are second names for the commands above, needed by other
		// interfaces; each forwards to the same family method, so simulate and showSimulation both
		// run tools.showSimulation.
		help.showApplicationOptions();
	}

	public void applicationServerConfiguration() {
		code.configureApplicationServer();
	}

	public void databaseConfiguration() {
		code.openDatabaseConfiguration();
	}

	public void reportWriter() {
		exports.showReportWriter();
	}

	public void savedPasswords() {
		help.showSavedPasswords();
	}

	public void shapeEditor() {
		tools.showShapeEditor();
	}

	public void simulate() {
		tools.showSimulation();
	}

	public void synchronizeToClassDiagram() {
		code.syncToClassDiagram();
	}

	public void synchronizeToErd() {
		code.syncToErd();
	}

	public void useCaseScheduling() {
		tools.showUseCaseScheduling();
	}

	public void visualDiff() {
		tools.showVisualDiff();
	}

	public void wizards() {
		code.openWizards();
	}

	public DeploymentTarget[] getDeploymentTargets() {
		return code.getDeployModels();
	}

	public void importTextSequenceDiagram() {
		imports.importTextBasedSequenceDiagram();
	}

	public void exportActiveDiagramAsImage() {
		// Image export, printing and project properties use no family object and go to the main
		// window's project actions.
		mainWindow().getProjectActions().exportActiveDiagramAsImage();
	}

	public void exportDiagramsAsImage() {
		mainWindow().getProjectActions().exportDiagramsAsImage();
	}

	public boolean isReady() {
		// True only while the main window's project actions report an active diagram.
		return mainWindow().getProjectActions().hasActiveDiagram();
	}

	public void print() {
		mainWindow().getProjectActions().printDiagrams();
	}

	public void showProjectProperties() {
		mainWindow().getProjectActions().showProjectProperties();
	}

	public void showWizards() {
		code.openEjbWizard();
	}

	public void synchronizeToEjbDiagram() {
		code.syncToEjbDiagram();
	}

	public DeploymentTarget[] getDeploymentModel() {
		return code.getDeployModels();
	}

	public void checkProjectQuality() {
		// Runs the same check as runQualityChecker.
		tools.runQualityChecker();
	}

	public void exportUml() {
		// exportUmlModel above also reaches this method.
		exports.exportUml();
	}

	public void exportUseCaseToWord() {
		// Use case export goes through the main window's project actions, while
		// importUseCaseFromWord below uses the import family.
		mainWindow().getProjectActions().exportUseCaseModelToWord();
	}

	public void importUml() {
		imports.importUmlModel();
	}

	public void importUseCaseFromWord() {
		// importWordToUseCaseModel above also reaches this method.
		imports.importUseCaseFromWord();
	}

	public void customizeUi() {
		help.showCustomizeUi();
	}

	public void openOnlineSupport() {
		help.showOnlineSupport();
	}

	public void openUserGuide() {
		help.showOnlineUserGuide();
	}

	public void configureTaggedValues() {
		tools.configureDefaultTaggedValues();
	}

	public void customizeUseCaseRank() {
		tools.customizeUseCaseRanks();
	}

	public void exportExcel() {
		// Runs the same call as exportErdToExcel, not exportActiveDiagramToExcel.
		exports.exportErdToExcel();
	}

	public void importBizagi() {
		imports.importBizAgi();
	}

	public void importNetbeans() {
		// No other method in this class runs imports.importNetbeans.
		imports.importNetbeans();
	}

	public void jumpToElementInActive() {
		// Navigation commands use no family object and go to the main window's navigation actions.
		mainWindow().getNavigationActions().jumpToElementInActiveDiagram();
	}

	public void openBookmarkDialog() {
		mainWindow().getNavigationActions().openBookmarkDialog();
	}

	public void openLink() {
		mainWindow().getNavigationActions().openLink();
	}

	public void organizeBookmarks() {
		mainWindow().getNavigationActions().organizeBookmarks();
	}

	public void jumpToDiagram() {
		mainWindow().getNavigationActions().jumpToDiagram();
	}

	public void jumpToElement() {
		mainWindow().getNavigationActions().jumpToElement();
	}

	public void showFind() {
		// The interface calls this showFind, while the main window's action is named find.
		mainWindow().getNavigationActions().find();
	}

	public boolean isEditable() {
		// View settings are read and written through the view family object, which this instance
		// shares with every caller.
		return view.isEditable();
	}

	public void openStyleDialog() {
		// Opens the same dialog as showStyle, through the view family.
		view.showStyle();
	}

	public void runGenerator(String folder, String generatorName) {
		// Forwards the folder and the generator name unchanged to the code family.
		code.runGenerator(folder, generatorName);
	}

	public void showInstantReverseSequence() {
		code.showInstantReverseJavaToSequence();
	}

	public boolean isResourceCentric() {
		return view.isResourceCentric();
	}

	public void setResourceCentric(boolean resourceCentric) {
		// The setter and the getter use the same view object, whichever interface the caller
		// holds.
		view.setResourceCentric(resourceCentric);
	}

	public boolean isExtraResourceShown() {
		return view.isExtraResourceShown();
	}

	public void setExtraResourceShown(boolean shown) {
		view.setExtraResourceShown(shown);
	}

	public void configureNicknames() {
		view.configureNicknames();
	}
}
