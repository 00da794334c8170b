/*
 * Static entry points for the procedure action bar. The animation switch goes through the
 * application's ProcedureEditor so its listeners are told, and the two document commands only show
 * the not-available message.
 */
package icons;

/**
 * The procedure action bar's operations on a business process diagram. The animation panel is
 * the ProcedureEditor's setting; no class here writes the process document or the to-be copy.
 */
final class ProcedureTools {

	private ProcedureTools() {
	}

	static void setAnimationPanelShown(boolean shown) {
		AppContext2.getInstance().getProcedureEditor().setAnimationPanelShown(shown);
	}

	static void generateProcessDocument(DiagramElement3 diagram) {
		ProgramOperations.unavailable("Generate Business Process Doc.");
	}

	static void createToBeProcess(DiagramElement3 diagram) {
		ProgramOperations.unavailable("Create To-be Process");
	}
}
