/*
 * Splits the host's operations into nested role interfaces, each reached through its own getter,
 * so a caller first fetches a sub-service and then invokes one operation on it. Most operations
 * take nothing and return nothing, leaving the host to open its dialog or run its work. The few
 * with parameters take a path, a folder, a generator name or a deployment target, and a handful of
 * queries (isReady, isEditable, getDeploymentTargets, getDeploymentModel) return state instead of
 * acting.
 */
package icons;

/**
 * The operations the host application offers to the IDE integration's actions (see
 * ServiceLocator): help, tools, model import/export, navigation, diagrams, view settings and EJB.
 * The host that runs the modeller implements it and registers it with ServiceLocator.setService.
 */
public interface ApplicationService {
	Controller getController();

	DiagramActions getDiagramActions();

	DiagramServices getDiagramServices();

	EjbService getEjbService();

	Exporter getExporter();

	HelpActions getHelpActions();

	ModelActions getModelActions();

	Navigation getNavigation();

	Navigator getNavigator();

	Session getSession();

	StyleController getStyleController();

	ToolActions getToolActions();

	ViewSettingsService getViewSettingsService();

	/**
	 * Launches top-level tools, grids, generation and reverse engineering; getDeploymentTargets is
	 * its one query.
	 */
	interface Controller {
		void applicationOptions();

		void applicationServerConfiguration();

		void databaseConfiguration();

		void generateCode();

		void generateDatabase();

		void generateWordDoc();

		void openActorsGrid();

		void openBusinessRulesGrid();

		void openGlossaryGrid();

		void openRequirementsGrid();

		void openUseCasesGrid();

		void reportWriter();

		void reverseCode();

		void reverseDatabase();

		void reverseDdl();

		void reverseHibernate();

		void reverseJavaClasses();

		void savedPasswords();

		void selectSynchronizeClasses();

		void selectSynchronizeEntities();

		void shapeEditor();

		void simulate();

		void synchronizeToClassDiagram();

		void synchronizeToErd();

		void useCaseScheduling();

		void visualDiff();

		void wizards();

		/**
		 * Both this and EjbService.getDeploymentModel return DeploymentTarget arrays; nothing in
		 * this interface ties the two lists to each other.
		 */
		DeploymentTarget[] getDeploymentTargets();
	}

	interface DiagramActions {
		void importTextSequenceDiagram();
	}

	interface DiagramServices {
		void exportActiveDiagramAsImage();

		void exportDiagramsAsImage();

		/**
		 * Reports readiness only; it starts nothing.
		 */
		boolean isReady();

		void print();

		void showProjectProperties();
	}

	interface EjbService {
		void generateDeploymentDescriptor();

		void showWizards();

		void synchronizeToEjbDiagram();

		/**
		 * Takes a single target, such as one element of the array getDeploymentModel returns.
		 */
		void deploy(DeploymentTarget target);

		/** The deployment targets the deploy dialog offers. */
		DeploymentTarget[] getDeploymentModel();
	}

	interface Exporter {
		void checkProjectQuality();

		void exportUml();

		void exportUseCaseToWord();

		void importUml();

		void importUseCaseFromWord();
	}

	interface HelpActions {
		void customizeUi();

		void openHomePage();

		void openOnlineSupport();

		void openUserGuide();

		void showAbout();

		void showHelpContents();

		void showMouseGestures();
	}

	interface ModelActions {
		void configureRequirements();

		void configureRoundTrip();

		void configureTaggedValues();

		void customizeUseCaseRank();

		void editStereotypes();

		void exportActiveDiagramToExcel();

		void exportBpmn();

		void exportDiagramElementFormat();

		void exportExcel();

		void exportXmi();

		void exportXml();

		void exportXpdl();

		/**
		 * Takes a path, unlike the argument-free Controller.generateCode; the two are separate
		 * operations on separate roles.
		 */
		void generateCode(String path);

		void generateHtmlDoc();

		void generateRestApi();

		void importArchi();

		void importBizagi();

		void importBpmn();

		void importDiagramElementFormat();

		void importEnterpriseArchitect();

		void importErwin();

		void importExcel();

		void importNetbeans();

		void importRationalDnx();

		void startAnimation();
	}

	/**
	 * Navigation and Navigator are distinct roles with their own getters: jumping within the
	 * active diagram is here, jumping to any diagram or element is on Navigator.
	 */
	interface Navigation {
		void jumpToElementInActive();

		void openBookmarkDialog();

		void openLink();

		void organizeBookmarks();
	}

	interface Navigator {
		void jumpToDiagram();

		void jumpToElement();

		void showFind();
	}

	/**
	 * Answers only whether the session allows editing.
	 */
	interface Session {
		boolean isEditable();
	}

	interface StyleController {
		void openStyleDialog();
	}

	interface ToolActions {
		void generatePdfDoc();

		void importRationalModel();

		void importRhapsody();

		void importRose();

		void importSystemArchitect();

		void importVisio();

		void importVisualUml();

		void importXmi();

		void importXml();

		void importXpdl();

		/**
		 * Needs both the folder and the generator name, whereas showInstantGenerator takes only
		 * the folder.
		 */
		void runGenerator(String folder, String generatorName);

		void showActorList();

		void showInstantGenerator(String folder);

		void showInstantReverse();

		void showInstantReverseSequence();

		void showKeyManager();

		void showManageViewpoints();

		void showProjectManagementLookups();

		void showProjectOptions();

		void showProjectPublisher();

		void showRequirementList();

		void showScenarioList();

		void showStoryboard();

		void showUeXceler();

		void showUseCaseList();

		void showUseCaseNoteList();
	}
}
