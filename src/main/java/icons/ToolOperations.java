package icons;

/**
 * The grids, lists, stories and tools operations of the program (see ProgramOperations).
 */
public class ToolOperations {
	/** Registers, under their ribbon ids, the commands of the main window that run these operations. */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
	}

	public void openActorsGrid() {
		ProgramOperations.unavailable("openActorsGrid");
	}

	public void openBusinessRulesGrid() {
		ProgramOperations.unavailable("openBusinessRulesGrid");
	}

	public void openGlossaryGrid() {
		ProgramOperations.unavailable("openGlossaryGrid");
	}

	public void openRequirementsGrid() {
		ProgramOperations.unavailable("openRequirementsGrid");
	}

	public void openUseCasesGrid() {
		ProgramOperations.unavailable("openUseCasesGrid");
	}

	public void showActorList() {
		ProgramOperations.unavailable("showActorList");
	}

	public void showRequirementList() {
		ProgramOperations.unavailable("showRequirementList");
	}

	public void showScenarioList() {
		ProgramOperations.unavailable("showScenarioList");
	}

	public void showUseCaseList() {
		ProgramOperations.unavailable("showUseCaseList");
	}

	public void showUseCaseNoteList() {
		ProgramOperations.unavailable("showUseCaseNoteList");
	}

	public void showStoryboard() {
		ProgramOperations.unavailable("showStoryboard");
	}

	public void showUeXceler() {
		ProgramOperations.unavailable("showUeXceler");
	}

	public void showUseCaseScheduling() {
		ProgramOperations.unavailable("showUseCaseScheduling");
	}

	public void showProjectManagementLookups() {
		ProgramOperations.unavailable("showProjectManagementLookups");
	}

	public void showManageViewpoints() {
		ProgramOperations.unavailable("showManageViewpoints");
	}

	public void showShapeEditor() {
		ProgramOperations.unavailable("showShapeEditor");
	}

	public void showSimulation() {
		ProgramOperations.unavailable("showSimulation");
	}

	public void showVisualDiff() {
		ProgramOperations.unavailable("showVisualDiff");
	}

	public void startAnimation() {
		ProgramOperations.unavailable("startAnimation");
	}

	public void runQualityChecker() {
		ProgramOperations.unavailable("runQualityChecker");
	}

	public void configureDefaultTaggedValues() {
		ProgramOperations.unavailable("configureDefaultTaggedValues");
	}

	public void configureRequirements() {
		ProgramOperations.unavailable("configureRequirements");
	}

	public void customizeUseCaseRanks() {
		ProgramOperations.unavailable("customizeUseCaseRanks");
	}

	public void editStereotypes() {
		ProgramOperations.unavailable("editStereotypes");
	}
}
