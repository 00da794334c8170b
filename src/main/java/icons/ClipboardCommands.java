/*
 * Called with the project context and the diagram action manager. Cut and copy are created once
 * and registered both with the manager and as commands. The paste and export actions are
 * registered only as commands, each wrapped in a ToolbarMenuAction.
 */
package icons;

/**
 * Registers the clipboard commands of the diagram being edited under their ribbon ids: cut
 * ("c3", CutShapesAction), copy ("c33" Default Copy and "c4" Within Application,
 * CopyShapesAction) and paste view ("c8", PasteAction). The editor's commands are kept by the
 * diagram action manager too (see DiagramActionManager.refreshDiagramActions). The active diagram
 * goes to the system clipboard as an image (JPG "c6", EMF "c7" and PDF "c50": CopyAsJpgAction,
 * CopyAsEmfAction, CopyAsPdfAction) and as XML ("c49" Traditional, CopyAsXmlAction, Standard
 * edition and up).
 */
final class ClipboardCommands {
	private ClipboardCommands() {
	}

	static void register(ProjectContext2 context, DiagramActionManager actions) {
		CutShapesAction cut = new CutShapesAction(actions);
		CopyShapesAction copy = new CopyShapesAction(actions);
		// One CopyShapesAction instance serves both copy ids, so the two ids behave identically.
		actions.add("c3", cut);
		actions.add("c33", copy);
		actions.add("c4", copy);
		context.registerCommand("c3", new StartupCommands.ActionCommand(cut));
		context.registerCommand("c33", new StartupCommands.ActionCommand(copy));
		context.registerCommand("c4", new StartupCommands.ActionCommand(copy));
		// These actions are not added to the manager, so only their command ids reach them.
		context.registerCommand("c8", new StartupCommands.ActionCommand(new ToolbarMenuAction(new PasteAction())));
		context.registerCommand("c6", new StartupCommands.ActionCommand(new ToolbarMenuAction(new CopyAsJpgAction())));
		context.registerCommand("c7", new StartupCommands.ActionCommand(new ToolbarMenuAction(new CopyAsEmfAction())));
		context.registerCommand("c50", new StartupCommands.ActionCommand(new ToolbarMenuAction(new CopyAsPdfAction())));
		context.registerCommand("c49", new StartupCommands.ActionCommand(new ToolbarMenuAction(new CopyAsXmlAction())));
	}
}
