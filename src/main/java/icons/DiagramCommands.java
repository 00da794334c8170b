/*
 * Builds one DiagramActionManager for the main window and fills it with the diagram commands.
 * Those with a ribbon id are also registered with the project context. Snap to Grid and Show Grid
 * are registered as ribbon toggles, and the manager is published for getActions only after every
 * command is in it.
 */
package icons;

/**
 * Registers the diagram editor's arrange, align, group, zoom, order and snap commands (see
 * DiagramActionManager) of the main window, working on its active diagram (the diagram desktop's
 * selected frame, which is its project's current diagram). Under their ribbon ids: align top,
 * bottom, left, right, horizontal and vertical centre ("c15" to "c20", ArrangeAlignAction), the
 * Align Shapes dialog ("c23"), same width, height and size ("c21", "c22", "c40",
 * MatchSizeAction), distribute horizontally and vertically ("c24", "c25", MatchSpacingAction),
 * by edges and centres ("c26" to "c31", DistributeAction), the Distribute Shapes dialog ("c32"),
 * group, ungroup and ungroup all ("c37", "c38", "c47"), deselect ("c13"), select all, all of the
 * same type and inverse ("c11", "c12", "c48": SelectAllAction, SelectSameTypeAction,
 * SelectInverseAction), show grid and snap to
 * grid ("d3", "d4", toggles), the first selected shape's style applied to the others ("h7",
 * ApplyStyleAction) and Import Project ("b8", ImportAction). The commands without a ribbon id are kept in the manager ({@link #getActions()})
 * under their names: ZoomToFit, ZoomToWidth, ZoomToPage, ZoomToActual, ZoomToSelection, ZoomMode,
 * BringForward, SendBackward, Rotate, Flip, JustifyHorizontal, JustifyVertical, SnapToShapes,
 * Snap, Rulers, Guides, AddToView, RemoveFromView, ModifyLocked, SaveProject and SaveProjectAs. The same-size variants that follow the
 * smallest or largest shape ("c51" to "c56") have no command: the editor sizes after the first
 * selected shape only.
 */
public final class DiagramCommands {
	/** The commands of the main window registered last. */
	private static DiagramActionManager actions;

	private DiagramCommands() {
	}

	/** The diagram commands of the main window registered last; null before any. */
	static synchronized DiagramActionManager getActions() {
		return actions;
	}

	public static void register(final ProjectContext2 context, final MainFrame frame) {
		// an editor context of the main window, on the open project (made before the workspace's
		// context, which then installs itself as the window's report service)
		final AppContext4 editor = new AppContext4(frame);
		// The editor gets the current project now and again whenever the application's "connected"
		// property changes.
		editor.setProject(AppState.getInstance().getProject());
		AppState.getInstance().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent event) {
				if ("connected".equals(event.getPropertyName())) {
					editor.setProject(AppState.getInstance().getProject());
				}
			}
		});
		if (OsUtil.isMac()) {
			// the application menu's About, Preferences, Quit and opened files reach this window
			new MacAppMenu(editor);
		}
		DiagramActionManager manager = new DiagramActionManager(editor, frame);
		// Each row is a ribbon id and the mode given to the action; the rows with null map to the
		// dialog commands.
		String[][] align = { { "c15", "top" }, { "c16", "bottom" }, { "c17", "left" }, { "c18", "right" }, { "c19", "center" },
				{ "c20", "middle" }, { "c23", null } };
		for (String[] a : align) {
			ribbon(context, manager, a[0], new ArrangeAlignAction(manager, a[1]));
		}
		String[][] size = { { "c21", "width" }, { "c22", "height" }, { "c40", "both" } };
		for (String[] s : size) {
			ribbon(context, manager, s[0], new MatchSizeAction(manager, s[1]));
		}
		ribbon(context, manager, "c24", new MatchSpacingAction(manager, "horizontal"));
		ribbon(context, manager, "c25", new MatchSpacingAction(manager, "vertical"));
		String[][] distribute = { { "c26", "left" }, { "c27", "center" }, { "c28", "right" }, { "c29", "top" }, { "c30", "middle" },
				{ "c31", "bottom" }, { "c32", null } };
		for (String[] d : distribute) {
			ribbon(context, manager, d[0], new DistributeAction(manager, d[1]));
		}
		ribbon(context, manager, "c37", new GroupShapesAction(manager));
		ribbon(context, manager, "c38", new UngroupShapesAction(manager));
		ribbon(context, manager, "c47", new UngroupAllShapesAction(manager));
		ribbon(context, manager, "c13", new ClearSelectionAction(manager));
		ribbon(context, manager, "c11", new ToolbarMenuAction(new SelectAllAction()));
		ribbon(context, manager, "c12", new ToolbarMenuAction(new SelectSameTypeAction()));
		ribbon(context, manager, "c48", new ToolbarMenuAction(new SelectInverseAction()));
		// Snap to Grid goes into the manager directly and reaches the ribbon wrapped in a
		// ValueCommand, so the ribbon sees a toggle rather than a button.
		ToggleSnapToGridAction snapToGrid = new ToggleSnapToGridAction(manager);
		manager.add("d4", snapToGrid);
		context.registerCommand("d4", new ValueCommand("Snap to Grid", snapToGrid));
		// Show Grid is registered only with the context, so the manager has no entry for "d3".
		context.registerCommand("d3", new ShowGridCommand());
		manager.add("ZoomToFit", new ZoomToFitAction(manager, false));
		manager.add("ZoomToWidth", new ZoomToWidthAction(manager, false));
		manager.add("ZoomToPage", new ZoomToPageAction(manager, false));
		manager.add("ZoomToActual", new ZoomToActualAction(manager, false));
		manager.add("ZoomToSelection", new ZoomToSelectionAction(manager, false));
		manager.add("ZoomMode", new ZoomModeAction(manager, false));
		manager.add("BringForward", new BringForwardAction(manager));
		manager.add("SendBackward", new SendBackwardAction(manager));
		manager.add("Rotate", new RotateShapeAction(manager));
		manager.add("Flip", new FlipShapeAction(manager));
		manager.add("JustifyHorizontal", new GroupAlignAction(manager, "horizontal"));
		manager.add("JustifyVertical", new GroupAlignAction(manager, "vertical"));
		manager.add("SnapToShapes", new ToggleSnapToShapesAction(manager));
		manager.add("Snap", new ToggleSnapAction(manager));
		manager.add("Rulers", new ToggleRulersAction(manager));
		manager.add("Guides", new ToggleGuidesAction(manager));
		// One ActionOwner on the editor context is shared by the view, import and
		// locked-modification actions.
		ActionOwner owner = new ActionOwner(editor);
		manager.add("AddToView", new AddToViewAction(owner));
		manager.add("RemoveFromView", new RemoveFromViewAction(owner));
		// Import is registered only with the context; getActions has no entry for "b8".
		context.registerCommand("b8", new ImportAction(owner));
		ribbon(context, manager, "h7", new ApplyStyleAction(manager, true));
		manager.add("ModifyLocked", new ModifyLockedAction(owner));
		manager.add("SaveProject", new SaveDocumentTask(manager, frame));
		manager.add("SaveProjectAs", new SaveAsTask(manager, frame));
		// the diagram menu's export and print items reach the window's editor context through the relay
		SearchEventRelay.getInstance().setListener(new ActionDispatcher(editor));
		// Assigned last, so getActions never returns a manager that is still being filled.
		synchronized (DiagramCommands.class) {
			actions = manager;
		}
	}

	/** Keeps the command in the manager and registers it under its ribbon id. */
	private static void ribbon(ProjectContext2 context, DiagramActionManager manager, String id, Object action) {
		manager.add(id, action);
		// Swing actions are wrapped in an ActionCommand for the context; any other object is
		// registered as it is.
		context.registerCommand(id, action instanceof javax.swing.Action ? new StartupCommands.ActionCommand((javax.swing.Action) action) : action);
	}

	/** A value of the diagram editor (a ValueSource of the manager) as a toggle of the ribbon. */
	static final class ValueCommand extends StartupCommands.ToggleCommand implements Refreshable {
		/**
		 * The source whose value and enabled state the toggle mirrors.
		 */
		private final ValueSource value;

		ValueCommand(String text, ValueSource value) {
			super(text);
			this.value = value;
			// Listens to the source so the toggle refreshes when the value changes in the editor.
			value.addListener(this);
		}

		@Override
		public Object getValue() {
			// off while there is no diagram to have the setting
			return isEnabled() ? value.getValue() : Boolean.FALSE;
		}

		/**
		 * A change while disabled is ignored, but update still runs so the ribbon falls back to
		 * the current value.
		 */
		@Override
		public void setValue(Object on) {
			if (isEnabled()) {
				value.setValue(on);
			}
			update();
		}

		@Override
		public boolean isEnabled() {
			return value.isEnabled();
		}
	}

	/** Show Grid on the active diagram's editor as a toggle of the ribbon, run by ShowGridAction. */
	private static final class ShowGridCommand extends StartupCommands.ToggleCommand {
		/**
		 * The Show Grid menu action also decides whether this toggle is enabled.
		 */
		private final ToolbarMenuAction action = new ToolbarMenuAction(new ShowGridAction());

		ShowGridCommand() {
			super("Show Grid");
		}

		@Override
		public Object getValue() {
			// The state is read from the active editor each time; with no editor the toggle shows
			// off.
			DiagramEditor editor = AppState.getInstance().getDiagramManager().getActiveEditor();
			return Boolean.valueOf(editor != null && editor.isShowGrid());
		}

		@Override
		public void setValue(Object on) {
			// The action runs only when the requested value differs from the editor's: with the
			// grid shown, a request for TRUE just refreshes.
			if (isEnabled() && !getValue().equals(on)) {
				action.actionPerformed(new java.awt.event.ActionEvent(this, java.awt.event.ActionEvent.ACTION_PERFORMED, null));
			}
			update();
		}

		@Override
		public boolean isEnabled() {
			// The toggle is enabled exactly when the wrapped menu action is.
			return action.isEnabled();
		}
	}
}
