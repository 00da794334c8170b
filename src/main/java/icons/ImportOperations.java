package icons;

/**
 * The import operations of the program (see ProgramOperations).
 */
public class ImportOperations {
	/** Registers, under their ribbon ids, the commands of the main window that run these operations. */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
	}

	public void importArchi() {
		ProgramOperations.unavailable("importArchi");
	}

	public void importBizAgi() {
		ProgramOperations.unavailable("importBizAgi");
	}

	public void importBpmn() {
		ProgramOperations.unavailable("importBpmn");
	}

	public void importDiagramElementFormat() {
		ProgramOperations.unavailable("importDiagramElementFormat");
	}

	public void importErwin() {
		ProgramOperations.unavailable("importErwin");
	}

	public void importUmlModel() {
		ProgramOperations.unavailable("importUmlModel");
	}

	public void importEnterpriseArchitect() {
		ProgramOperations.unavailable("importEnterpriseArchitect");
	}

	public void importExcel() {
		ProgramOperations.unavailable("importExcel");
	}

	public void importRationalDnx() {
		ProgramOperations.unavailable("importRationalDnx");
	}

	public void importRationalModel() {
		ProgramOperations.unavailable("importRationalModel");
	}

	public void importRhapsody() {
		ProgramOperations.unavailable("importRhapsody");
	}

	public void importRose() {
		ProgramOperations.unavailable("importRose");
	}

	public void importSystemArchitect() {
		ProgramOperations.unavailable("importSystemArchitect");
	}

	public void importVisio() {
		ProgramOperations.unavailable("importVisio");
	}

	public void importVisualUml() {
		ProgramOperations.unavailable("importVisualUml");
	}

	public void importXmi() {
		ProgramOperations.unavailable("importXmi");
	}

	public void importXml() {
		ProgramOperations.unavailable("importXml");
	}

	public void importXpdl() {
		ProgramOperations.unavailable("importXpdl");
	}

	public void importNetbeans() {
		ProgramOperations.unavailable("importNetbeans");
	}

	public void importUseCaseFromWord() {
		ProgramOperations.unavailable("importUseCaseFromWord");
	}

	public void importTextBasedSequenceDiagram() {
		ProgramOperations.unavailable("importTextBasedSequenceDiagram");
	}
}
