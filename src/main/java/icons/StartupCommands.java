/*
 * Wires the main window's ribbon ids to runnable commands at start-up. register first lets each
 * operation family add its own commands, then adds listeners that refresh command states when a
 * project connects or the active diagram changes. It then adds the commands built here, and
 * MenuCommands registers the main window's own commands last. Most commands extend ProjectCommand,
 * so they work only while a project is open, and they recheck isEnabled in execute; toggles extend
 * ToggleCommand, which flips getValue through setValue.
 */
package icons;

import java.io.File;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Registers, under their ribbon ids, the commands of the main window that the running program
 * provides: new project ("a1"), new diagram ("a24"), new matrix and chart diagram ("a31", "a40")
 * (these four in the enterprise edition only), undo and redo ("c1", "c2"); the import, export
 * and nickname commands of registerImportExport; zoom in, zoom out, zoom 100% and zoom to region
 * ("d13", "d14", "d15", "d17", a toggle) and the Model Indicator toggle ("d22") of
 * registerViewCommands; print diagrams
 * ("b17"), project properties ("b19"), export the active diagram, diagrams and the selection as
 * images ("b13", "b14", "b15"), jump ("c35", "c36", "c43"), bookmarks ("c44", "c46") and open
 * link ("c60") of registerMainWindowCommands. Open, save and save as, print the active diagram,
 * export the project, full screen, help and the panes are the main window's own commands (see
 * MenuCommands); the operations' families register theirs. Ids without a command show disabled (see
 * ProjectContext2.getAction), such as the use case model to Word ("b23"): this build has no
 * Word document generator.
 */
public final class StartupCommands {
	private StartupCommands() {
	}

	/**
	 * Each call adds further listeners to AppState, so calling it twice would refresh the commands
	 * twice per event.
	 */
	public static void register(final ProjectContext2 context, final MainFrame frame) {
		// the commands that run the program's operations (see ProgramOperations), by family
		HelpOperations.registerCommands(context, frame);
		ImportOperations.registerCommands(context, frame);
		ExportOperations.registerCommands(context, frame);
		CodeOperations.registerCommands(context, frame);
		ToolOperations.registerCommands(context, frame);
		ViewOperations.registerCommands(context, frame);
		DiagramCommands.register(context, frame);
		EditCommands.register(context, frame);
		// the project commands follow the opening and closing of projects
		AppState.getInstance().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent event) {
				if ("connected".equals(event.getPropertyName())) {
					// invokeLater defers the refresh until the event is over and runs it on the
					// Swing event thread, whichever thread fired the change.
					javax.swing.SwingUtilities.invokeLater(context::updateCommands);
				}
			}
		});
		context.registerCommand("a1", new AbstractCommand() {
			@Override
			public boolean isEnabled() {
				// as the New Project button: enterprise edition and an unrestricted application only
				return Features.enterpriseEdition && !AppContext.getInstance().isRestricted();
			}

			@Override
			public void execute() {
				// Unsaved changes are offered for saving first; cancelling that prompt, or a
				// failed save, leaves the open project as it was.
				if (!isEnabled() || !saveChanges(frame)) {
					return;
				}
				AppState state = AppState.getInstance();
				state.changeConnection(true, false);
				state.connect(null, new Project());
			}
		});
		context.registerCommand("a24", new ProjectCommand() {
			@Override
			public boolean isEnabled() {
				return Features.enterpriseEdition && super.isEnabled();
			}

			@Override
			public void execute() {
				if (!isEnabled()) {
					return;
				}
				// Only types that DiagramNames2 knows and FeatureRegistry supports are offered, in
				// DIAGRAM_TYPES order; with none the command does nothing, otherwise the first
				// type is preselected.
				java.util.List<DiagramTypeBase> types = new java.util.ArrayList<DiagramTypeBase>();
				for (String key : DiagramNames2.DIAGRAM_TYPES) {
					DiagramTypeBase type = DiagramNames2.getInstance().getType(key);
					if (type != null && FeatureRegistry.getInstance().isSupported(key)) {
						types.add(type);
					}
				}
				if (types.isEmpty()) {
					return;
				}
				Messages messages = Messages.getInstance();
				Object chosen = JOptionPane.showInputDialog(frame, messages.translate("Diagram type"), messages.translate("New Diagram"),
						JOptionPane.PLAIN_MESSAGE, null, types.toArray(), types.get(0));
				// A closed or cancelled dialog returns null, which fails the instanceof test, so
				// no diagram is made.
				if (chosen instanceof DiagramTypeBase) {
					((DiagramTypeBase) chosen).createDiagram(AppState.getInstance().getProject().getDiagramProject());
				}
			}
		});
		// Matrix and chart diagrams go through NewDiagramCommand, which adds their feature flag to
		// the enterprise and open-project checks.
		context.registerCommand("a31", new NewDiagramCommand(MatrixDiagram.DIAGRAM_TYPE, "Matrix Diagram", Features.matrixDiagramEnabled));
		context.registerCommand("a40", new NewDiagramCommand("ChartDiagram", "Chart Diagram", Features.chartDiagramEnabled));
		// Undo and redo wrap toolbar actions, so they are enabled exactly when those actions are.
		context.registerCommand("c1", new ActionCommand(new ToolbarMenuAction(new UndoAction3())));
		context.registerCommand("c2", new ActionCommand(new ToolbarMenuAction(new RedoAction())));
		registerImportExport(context, frame);
		registerViewCommands(context, frame);
		registerMainWindowCommands(context);
		// open ("b1"), save, print, help, export, full screen and the panes run the main window's own commands
		MenuCommands.register(context, frame);
	}

	/** Opens a project file the user chooses, once the open project's changes are dealt with. */
	static void openProject(MainFrame frame) {
		// If the user cancels the save prompt, no file chooser is shown.
		if (!saveChanges(frame)) {
			return;
		}
		JFileChooser chooser = fileChooser("Open Project", JFileChooser.FILES_ONLY, null);
		// A cancelled chooser leaves the open project as it is.
		if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
			openFile(chooser.getSelectedFile().getPath());
		}
	}

	/** Opens the project file in place of the open project; the opened file joins the recent projects. */
	static boolean openFile(String path) {
		// Only a successful open adds the path to the recent projects; a failure returns false and
		// leaves the list alone.
		if (!Application.getInstance().openProject(path)) {
			return false;
		}
		AppContext2.getInstance().getRecentProjects().add(path);
		return true;
	}

	/**
	 * The commands the main window runs through its action registry (see MainWindowActions), as
	 * the toolbar actions run them: print diagrams ("b17", PrintAction2), project
	 * properties ("b19"), export the active diagram, diagrams and the selection as images ("b13",
	 * "b14", "b15"), jump to element in the active diagram, to element and to diagram ("c35",
	 * "c36", "c43"), add and organize bookmarks ("c44", "c46") and open a link ("c60").
	 */
	private static void registerMainWindowCommands(final ProjectContext2 context) {
		context.registerCommand("b17", new ActionCommand(new ToolbarMenuAction(new PrintAction2())));
		context.registerCommand("b19", new ActionCommand(new ToolbarMenuAction(new ProjectPropertiesAction())));
		context.registerCommand("b13", new ActionCommand(new ToolbarMenuAction(new ExportActiveDiagramAction())));
		context.registerCommand("b14", new ActionCommand(new ToolbarMenuAction(new ExportDiagramsAction())));
		context.registerCommand("b15", new ActionCommand(new ToolbarMenuAction(new ExportSelectionAction())));
		context.registerCommand("c35", new ActionCommand(new ToolbarMenuAction(new JumpToActiveDiagramElementAction())));
		context.registerCommand("c36", new ActionCommand(new ToolbarMenuAction(new JumpToElementAction())));
		context.registerCommand("c43", new ActionCommand(new ToolbarMenuAction(new JumpToDiagramAction())));
		context.registerCommand("c44", new ActionCommand(new ToolbarMenuAction(new AddBookmarkAction())));
		context.registerCommand("c46", new ActionCommand(new ToolbarMenuAction(new OrganizeBookmarksAction())));
		context.registerCommand("c60", new ActionCommand(new ToolbarMenuAction(new OpenLinkAction())));
	}

	/**
	 * The commands of the View task: zoom in, zoom out, zoom 100% and zoom to region (a toggle)
	 * on the active diagram ("d13", "d14", "d15", "d17": ZoomInAction, ZoomOutAction,
	 * Zoom100Action, ZoomToRegionAction) and the Model Indicator toggle ("d22"). The panes'
	 * commands are MenuCommands'.
	 */
	private static void registerViewCommands(final ProjectContext2 context, final MainFrame frame) {
		// the zoom commands follow the diagram being edited, undo and redo its edits
		final DiagramEditorListener edits = new DiagramEditorListener() {
			// Any change in the editor refreshes every command, which is how the zoom commands
			// follow edits, undo and redo.
			public void editorChanged(DiagramEditor source) {
				context.updateCommands();
			}

			public void editorOpened(DiagramEditor source) {
			}

			public void editorActivated(DiagramEditor source) {
			}

			public void editorDeactivated(DiagramEditor source) {
			}

			public void editorClosed(DiagramEditor source) {
			}
		};
		final java.beans.PropertyChangeListener currentDiagram = new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent event) {
				if ("currentDiagram".equals(event.getPropertyName())) {
					// The new value is the diagram that became current, or null when there is
					// none.
					final DiagramElement3 diagram = (DiagramElement3) event.getNewValue();
					// once the event is over: a diagram may become current before its editor is made
					javax.swing.SwingUtilities.invokeLater(() -> {
						// Removing before adding keeps the listener from being attached twice when
						// the same diagram becomes current again.
						if (diagram != null && diagram.getEditor() != null) {
							diagram.getEditor().removeListener(edits);
							diagram.getEditor().addListener(edits);
						}
						// Commands refresh even when there is no editor, so they disable once no
						// diagram is current.
						context.updateCommands();
					});
				}
			}
		};
		// The current-diagram listener lives on each project's diagram project, so every newly
		// connected project must get it again.
		AppState.getInstance().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent event) {
				Project project = AppState.getInstance().getProject();
				if ("connected".equals(event.getPropertyName()) && project != null) {
					project.getDiagramProject().addListener(currentDiagram);
				}
			}
		});
		// A project already open at registration time has missed its connected event, so it gets
		// the listener here.
		if (AppState.getInstance().getProject() != null) {
			AppState.getInstance().getProject().getDiagramProject().addListener(currentDiagram);
		}
		context.registerCommand("d13", new ActionCommand(new ToolbarMenuAction(new ZoomInAction())));
		context.registerCommand("d14", new ActionCommand(new ToolbarMenuAction(new ZoomOutAction())));
		context.registerCommand("d15", new ActionCommand(new ToolbarMenuAction(new Zoom100Action())));
		context.registerCommand("d17", new ZoomRegionCommand());
		context.registerCommand("d22", new ModelIndicatorCommand());
	}

	/**
	 * Model Indicator as a toggle of the ribbon: whether the active diagram shows its model element
	 * indicators, switched by the indicator button of its editor's toolbar (IndicatorActionListener
	 * keeps the button's state as the diagram's).
	 */
	private static final class ModelIndicatorCommand extends ToggleCommand {
		ModelIndicatorCommand() {
			super("Model Indicator");
		}

		/**
		 * Null unless the active editor's toolbar is a DiagramToolBar, which both the cast in
		 * setValue and isEnabled rely on.
		 */
		private static DiagramEditor editor() {
			DiagramEditor editor = AppState.getInstance().getDiagramManager().getActiveEditor();
			return editor != null && editor.getToolBar() instanceof DiagramToolBar ? editor : null;
		}

		@Override
		public Object getValue() {
			DiagramEditor editor = editor();
			// Reads as off when there is no suitable editor.
			return Boolean.valueOf(editor != null && editor.getDiagram().isIndicatorSelected());
		}

		@Override
		public void setValue(Object value) {
			// Nothing is clicked when the command is disabled or the diagram already has the
			// value, but update still runs at the end.
			if (isEnabled() && !getValue().equals(value)) {
				DiagramToolBar toolBar = (DiagramToolBar) editor().getToolBar();
				// the button is set against the value, so that its click turns it (and the diagram) to the value
				toolBar.setIndicatorSelected(!Boolean.TRUE.equals(value));
				// doClick runs the button's listeners as a user's click would, so the button and
				// the diagram both flip to the requested value.
				toolBar.getIndicatorButton().doClick();
			}
			update();
		}

		@Override
		public boolean isEnabled() {
			return editor() != null;
		}
	}

	/**
	 * Zoom to Region as a toggle of the ribbon: on while the active diagram's editor waits for the
	 * region to be dragged, which ZoomToRegionAction starts; the zoom to the region ends it.
	 */
	private static final class ZoomRegionCommand extends ToggleCommand {
		/**
		 * The wrapped toolbar action both starts the region zoom and decides isEnabled.
		 */
		private final ToolbarMenuAction action = new ToolbarMenuAction(new ZoomToRegionAction());
		/**
		 * Removes itself on its first zoom event, so it fires once per started region zoom, then
		 * refreshes the toggle so it reads the editor's state again.
		 */
		private final java.beans.PropertyChangeListener zoomed = new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent event) {
				((DiagramEditor) event.getSource()).removePropertyChangeListener("zoom", this);
				update();
			}
		};

		ZoomRegionCommand() {
			super("Zoom to Region");
		}

		@Override
		public Object getValue() {
			DiagramEditor editor = AppState.getInstance().getDiagramManager().getActiveEditor();
			// On only while the active editor reports that it is waiting for a region.
			return Boolean.valueOf(editor != null && editor.isZoomingToRegion());
		}

		@Override
		public void setValue(Object value) {
			// Only a true value starts the region zoom; any other value just refreshes the toggle.
			if (Boolean.TRUE.equals(value) && isEnabled()) {
				action.actionPerformed(new java.awt.event.ActionEvent(this, java.awt.event.ActionEvent.ACTION_PERFORMED, null));
				// Attached after the action starts the wait, to the same active editor, so the
				// next zoom change on it ends the toggle.
				AppState.getInstance().getDiagramManager().getActiveEditor().addPropertyChangeListener("zoom", zoomed);
			}
			update();
		}

		@Override
		public boolean isEnabled() {
			return action.isEnabled();
		}
	}

	/**
	 * A Swing action of the program (such as a toolbar action, see ToolbarMenuAction) as a ribbon
	 * command, enabled as the action is and, for an action without an edition check of its own,
	 * where the licensed edition allows the job.
	 */
	static final class ActionCommand extends AbstractCommand {
		/**
		 * False keeps the command disabled whatever the action's own state is.
		 */
		private final boolean allowed;
		private final javax.swing.Action action;

		ActionCommand(javax.swing.Action action) {
			this(true, action);
		}

		ActionCommand(boolean allowed, javax.swing.Action action) {
			this.allowed = allowed;
			this.action = action;
		}

		@Override
		public boolean isEnabled() {
			return allowed && action.isEnabled();
		}

		@Override
		public void execute() {
			if (isEnabled()) {
				// The event carries the command as its source and no command string.
				action.actionPerformed(new java.awt.event.ActionEvent(this, java.awt.event.ActionEvent.ACTION_PERFORMED, null));
			}
		}

		@Override
		public String getText() {
			// Null when the action has no name set.
			Object name = action.getValue(javax.swing.Action.NAME);
			return name != null ? name.toString() : null;
		}
	}

	/**
	 * The commands of the Import and Export popups and of the Nickname popup: import a Visio
	 * drawing ("b35", ImportOperations.importVisio; Standard edition and up, as
	 * ImportVisioAction), export the active diagram or
	 * all diagrams to Excel ("b33", "b34", ModelExporter; Professional edition and up, as
	 * ExportActiveDiagramToExcelAction) and configure nicknames ("b27", NicknamesDialog; as
	 * ConfigureNicknamesAction).
	 */
	private static void registerImportExport(final ProjectContext2 context, final MainFrame frame) {
		context.registerCommand("b35", new ProjectCommand() {
			@Override
			public boolean isEnabled() {
				return FeatureFlags.importVisio && super.isEnabled();
			}

			@Override
			public void execute() {
				if (isEnabled()) {
					new ImportOperations().importVisio();
				}
			}
		});
		// The flag picks the scope: b33 exports only the active diagram, b34 every diagram of the
		// project.
		context.registerCommand("b33", new ExcelExportCommand(frame, true));
		context.registerCommand("b34", new ExcelExportCommand(frame, false));
		context.registerCommand("b27", new ProjectCommand() {
			@Override
			public boolean isEnabled() {
				return Edition.supportsNicknames && Features.nicknamesSupported && super.isEnabled();
			}

			@Override
			public void execute() {
				if (isEnabled()) {
					// The dialog gets the open project's model repository; isEnabled has just
					// confirmed that a project is open.
					NicknamesDialog.show(frame, AppState.getInstance().getProject().getModelRepository());
				}
			}
		});
	}

	/** A file the user chooses to open, or to save to (the extension added when missing); null when cancelled. */
	static File chooseFile(MainFrame frame, String title, String description, String extension, boolean save) {
		JFileChooser chooser = fileChooser(title, JFileChooser.FILES_ONLY, new javax.swing.filechooser.FileNameExtensionFilter(description, extension));
		// Anything but approval, such as cancelling or closing the dialog, returns null.
		if ((save ? chooser.showSaveDialog(frame) : chooser.showOpenDialog(frame)) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		File file = chooser.getSelectedFile();
		// The check ignores case, so report.SQL keeps its name while report becomes report.sql;
		// files chosen to open are returned as chosen.
		if (save && !file.getName().toLowerCase(java.util.Locale.ENGLISH).endsWith("." + extension)) {
			file = new File(file.getPath() + "." + extension);
		}
		return file;
	}

	/**
	 * A file chooser in the working folder, titled with the translated title, choosing what the
	 * selection mode (a JFileChooser mode) allows, under the filter (none for null).
	 */
	static JFileChooser fileChooser(String title, int mode, javax.swing.filechooser.FileFilter filter) {
		// Starts in the process's working folder, the user.dir system property.
		JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));
		chooser.setDialogTitle(Messages.getInstance().translate(title));
		chooser.setFileSelectionMode(mode);
		if (filter != null) {
			chooser.setFileFilter(filter);
		}
		return chooser;
	}

	/**
	 * Exports the active diagram, or every diagram of the project, as an Excel workbook (a sheet
	 * per diagram); Professional edition and up, as ExportActiveDiagramToExcelAction.
	 */
	static final class ExcelExportCommand extends ProjectCommand {
		private final MainFrame frame;
		private final boolean activeOnly;

		ExcelExportCommand(MainFrame frame, boolean activeOnly) {
			this.frame = frame;
			this.activeOnly = activeOnly;
		}

		@Override
		public boolean isEnabled() {
			// && evaluates left to right, so the current diagram is asked for only after the flag
			// and the open-project check pass, and only for the active-only export.
			return FeatureFlags.erdExportEnabled && super.isEnabled()
					&& (!activeOnly || AppState.getInstance().getProject().getDiagramProject().getCurrentDiagram() != null);
		}

		@Override
		public void execute() {
			if (!isEnabled()) {
				return;
			}
			DiagramProject diagrams = AppState.getInstance().getProject().getDiagramProject();
			// Active-only gives a one-element array holding the current diagram; otherwise every
			// diagram of the project is exported.
			DiagramElement3[] selection = activeOnly ? new DiagramElement3[] { diagrams.getCurrentDiagram() } : diagrams.getDiagrams();
			File file = chooseFile(frame, "Excel...", "Excel (*.xls)", "xls", true);
			if (file != null) {
				// The same options object is passed as both option arguments of exportDiagrams.
				ExportOptions options = new ExportOptions();
				options.setLabelProvider(new LabelProvider());
				String error = new ModelExporter().exportDiagrams(selection, file, options, options);
				// A non-null result is an error message, shown to the user as it is.
				if (error != null) {
					JOptionPane.showMessageDialog(frame, error, Messages.getInstance().translate("Excel..."), JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}

	/** A command that is enabled while a project is open. */
	abstract static class ProjectCommand extends AbstractCommand {
		@Override
		public boolean isEnabled() {
			return AppState.getInstance().isProjectOpen();
		}
	}

	/** A ribbon command that runs an operation while a project is open and the edition offers it. */
	static final class OperationCommand extends ProjectCommand {
		private final boolean allowed;
		private final Runnable operation;

		/**
		 * allowed is fixed at construction, while the open-project check is made again on each
		 * call.
		 */
		OperationCommand(boolean allowed, Runnable operation) {
			this.allowed = allowed;
			this.operation = operation;
		}

		@Override
		public boolean isEnabled() {
			return allowed && super.isEnabled();
		}

		@Override
		public void execute() {
			if (isEnabled()) {
				operation.run();
			}
		}
	}

	/** Creates a diagram of one type in the open project and opens it (enterprise edition only). */
	private static final class NewDiagramCommand extends ProjectCommand {
		private final String diagramType;
		private final String name;
		private final boolean featureEnabled;

		NewDiagramCommand(String diagramType, String name, boolean featureEnabled) {
			this.diagramType = diagramType;
			this.name = name;
			this.featureEnabled = featureEnabled;
		}

		@Override
		public boolean isEnabled() {
			// All three must hold; featureEnabled was read once, when the command was constructed.
			return Features.enterpriseEdition && featureEnabled && super.isEnabled();
		}

		@Override
		public void execute() {
			if (isEnabled()) {
				// The diagram's name is translated before the diagram is created.
				AppState.getInstance().getProject().getDiagramProject().createDiagram(diagramType,
						Messages.getInstance().translate(name), true, true);
			}
		}
	}

	/**
	 * Writes the project to the file, or to a file the user chooses when file is null; false when
	 * the user cancels or the file can not be written (which is reported).
	 */
	static boolean save(MainFrame frame, Project project, File file) {
		Messages messages = Messages.getInstance();
		// Without a file the user picks one, starting in the project file's folder, or in the
		// working folder for a project without a file.
		if (file == null) {
			JFileChooser chooser = new JFileChooser(project.getFile() != null ? project.getFile().getParentFile() : new File(System.getProperty("user.dir")));
			chooser.setDialogTitle(messages.translate("Save Project"));
			if (chooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION) {
				return false;
			}
			file = chooser.getSelectedFile();
			// The extension constant is appended as it is when the lower-cased name does not
			// already end with it.
			if (!file.getName().toLowerCase(java.util.Locale.ENGLISH).endsWith(Application3.PROJECT_EXTENSION)) {
				file = new File(file.getPath() + Application3.PROJECT_EXTENSION);
			}
			// Replacing an existing file needs a Yes; No or closing the dialog returns false
			// without saving. A file passed in by the caller is written without this question.
			if (file.exists() && JOptionPane.showConfirmDialog(frame, messages.translate("{0} exists. Replace it?", file.getName()),
					messages.translate("Save Project"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
				return false;
			}
		}
		try {
			// Only IOException is caught and reported; the file and the recent list are updated
			// only after a successful save.
			project.save(file);
		} catch (java.io.IOException e) {
			ErrorLogger.logException(e);
			JOptionPane.showMessageDialog(frame, messages.translate("Failed to save the project\n{0}", file.getPath()),
					messages.translate("Save Project"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// The project keeps the file, so a later save through project.getFile() writes there
		// without a chooser.
		project.setFile(file);
		AppContext2.getInstance().getRecentProjects().add(file.getAbsolutePath());
		return true;
	}

	/** Offers to save the open project's changes before it closes; false when the user cancels. */
	static boolean saveChanges(MainFrame frame) {
		Project project = AppState.getInstance().getProject();
		// With no project, or no unsaved changes, the caller may go ahead without being asked.
		if (project == null || !project.isDirty()) {
			return true;
		}
		Messages messages = Messages.getInstance();
		int answer = JOptionPane.showConfirmDialog(frame, messages.translate("Save the changes to {0}?", project.getName()),
				ProductInfo.getTitle(), JOptionPane.YES_NO_CANCEL_OPTION);
		if (answer == JOptionPane.YES_OPTION) {
			// Yes saves to the project's file, or asks for one when it has none; a failed or
			// cancelled save stops the caller.
			return save(frame, project, project.getFile());
		}
		// No lets the caller go ahead without saving; Cancel or closing the dialog returns false.
		return answer == JOptionPane.NO_OPTION;
	}

	/** A toggle of the ribbon: running it switches its value on or off. */
	abstract static class ToggleCommand extends ValueSource implements ActionHandler2 {
		private final String text;

		ToggleCommand(String text) {
			this.text = text;
		}

		public void execute() {
			// Anything but Boolean.TRUE counts as off, so a null value switches the toggle on.
			setValue(Boolean.valueOf(!Boolean.TRUE.equals(getValue())));
		}

		/**
		 * The default and alternate runs both just flip the toggle.
		 */
		public void executeDefault() {
			execute();
		}

		public void executeAlternate() {
			execute();
		}

		public String getText() {
			// The text is translated on each call rather than once at construction.
			return Messages.getInstance().translate(text);
		}

		public String getDescription() {
			return null;
		}

		public String getTooltip() {
			return getText();
		}

		public Icon getIcon() {
			return null;
		}

		public char getMnemonic() {
			return 0;
		}

		public void addObserver(Refreshable observer) {
			// Observers go into ValueSource's listener list.
			addListener(observer);
		}

		public void removeObserver(Refreshable observer) {
			removeListener(observer);
		}
	}
}
