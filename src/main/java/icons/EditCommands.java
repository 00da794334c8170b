/*
 * Registration is static only, and the private constructor blocks instances.
 */
package icons;

/**
 * Registers the Edit commands of the diagram editor that the ribbon names and that no other
 * registrar binds: Duplicate ("c39", "Menu/Edit/Duplicate" in the Copy popup, DuplicateAction),
 * kept in the diagram commands' manager (DiagramCommands) so that it follows the selection, and
 * the clipboard commands ({@link ClipboardCommands}) on the same manager.
 * Runs after DiagramCommands.register.
 */
final class EditCommands {
	private EditCommands() {
	}

	static void register(ProjectContext2 context, MainFrame frame) {
		DiagramActionManager manager = DiagramCommands.getActions();
		// When DiagramCommands has no manager, neither Duplicate nor the clipboard commands are
		// added.
		if (manager == null) {
			return;
		}
		DuplicateAction duplicate = new DuplicateAction(manager);
		// The same action object is stored in the manager and in the context under "c39".
		manager.add("c39", duplicate);
		context.registerCommand("c39", duplicate);
		ClipboardCommands.register(context, manager);
	}
}
