package icons;

/**
 * The export and documents operations of the program (see ProgramOperations).
 */
public class ExportOperations {
	/** Registers, under their ribbon ids, the commands of the main window that run these operations. */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
	}

	public void exportActiveDiagramToExcel() {
		ProgramOperations.unavailable("exportActiveDiagramToExcel");
	}

	public void exportBpmn() {
		ProgramOperations.unavailable("exportBpmn");
	}

	public void exportDiagramElementFormat() {
		ProgramOperations.unavailable("exportDiagramElementFormat");
	}

	public void exportErdToExcel() {
		ProgramOperations.unavailable("exportErdToExcel");
	}

	public void exportXmi() {
		ProgramOperations.unavailable("exportXmi");
	}

	public void exportXml() {
		ProgramOperations.unavailable("exportXml");
	}

	public void exportXpdl() {
		ProgramOperations.unavailable("exportXpdl");
	}

	public void exportUml() {
		ProgramOperations.unavailable("exportUml");
	}

	public void generateHtmlDoc() {
		ProgramOperations.unavailable("generateHtmlDoc");
	}

	public void generatePdfDoc() {
		ProgramOperations.unavailable("generatePdfDoc");
	}

	public void generateWordDoc() {
		ProgramOperations.unavailable("generateWordDoc");
	}

	public void showReportWriter() {
		ProgramOperations.unavailable("showReportWriter");
	}

	public void showProjectPublisher() {
		ProgramOperations.unavailable("showProjectPublisher");
	}
}
