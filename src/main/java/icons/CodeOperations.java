package icons;

/**
 * The code, database, ORM and EJB operations of the program (see ProgramOperations).
 */
public class CodeOperations {
	/** Registers, under their ribbon ids, the commands of the main window that run these operations. */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
	}

	public void generateCode(String outputFolder) {
		ProgramOperations.unavailable("generateCode");
	}

	public void generateCode() {
		ProgramOperations.unavailable("generateCode");
	}

	public void generateRestApi() {
		ProgramOperations.unavailable("generateRestApi");
	}

	public void configureRoundTrip() {
		ProgramOperations.unavailable("configureRoundTrip");
	}

	public void reverseCode() {
		ProgramOperations.unavailable("reverseCode");
	}

	public void reverseDdl() {
		ProgramOperations.unavailable("reverseDdl");
	}

	public void showInstantGenerator(String sourceFolder) {
		ProgramOperations.unavailable("showInstantGenerator");
	}

	public void showInstantReverse() {
		ProgramOperations.unavailable("showInstantReverse");
	}

	public void showInstantReverseJavaToSequence() {
		ProgramOperations.unavailable("showInstantReverseJavaToSequence");
	}

	public void runGenerator(String folder, String generatorName) {
		ProgramOperations.unavailable("runGenerator");
	}

	public void configureApplicationServer() {
		ProgramOperations.unavailable("configureApplicationServer");
	}

	public void generateDatabase() {
		ProgramOperations.unavailable("generateDatabase");
	}

	public void generateDeploymentDescriptor() {
		ProgramOperations.unavailable("generateDeploymentDescriptor");
	}

	public void openDatabaseConfiguration() {
		ProgramOperations.unavailable("openDatabaseConfiguration");
	}

	public void openEjbWizard() {
		ProgramOperations.unavailable("openEjbWizard");
	}

	public void openWizards() {
		ProgramOperations.unavailable("openWizards");
	}

	public void reverseDatabase() {
		ProgramOperations.unavailable("reverseDatabase");
	}

	public void reverseHibernate() {
		ProgramOperations.unavailable("reverseHibernate");
	}

	public void reverseJavaClasses() {
		ProgramOperations.unavailable("reverseJavaClasses");
	}

	public void selectSynchronizeClasses() {
		ProgramOperations.unavailable("selectSynchronizeClasses");
	}

	public void selectSynchronizeEntities() {
		ProgramOperations.unavailable("selectSynchronizeEntities");
	}

	public void syncToClassDiagram() {
		ProgramOperations.unavailable("syncToClassDiagram");
	}

	public void syncToEjbDiagram() {
		ProgramOperations.unavailable("syncToEjbDiagram");
	}

	public void syncToErd() {
		ProgramOperations.unavailable("syncToErd");
	}

	public void deploy(DeploymentTarget target) {
		ProgramOperations.unavailable("deploy");
	}

	public DeploymentTarget[] getDeployModels() {
		return new DeploymentTarget[0];
	}
}
