/*
 * Connects ribbon commands to the session's view options, to the application state and to the
 * spell-check setting. registerCommands makes one ViewOperations whose getters and setters reach
 * the ViewOptions of the current session, which is looked up anew on every call. Because of that
 * lookup, the toggles hold no option values of their own. Each toggle's setValue writes first and
 * then calls update().
 */
package icons;

/**
 * The diagram, format and view operations of the program (see ProgramOperations): the session's
 * view options (ViewOptions: resource-centric interface, extra resources, nicknames) and whether
 * the open project may be edited. This build has no style dialog: Style tells the user so.
 */
public class ViewOperations {
	/**
	 * Registers, under their ribbon ids, the commands of the main window that run these
	 * operations: the Resources and Extra Resources toggles of the Resource Centric popup ("d5",
	 * "d6"; enabled as ResourceCentricAction and ShowExtraResourcesAction: a connected workspace
	 * with a diagram open) and Styles ("b38", StyleAction2).
	 */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
		// Both toggles share this instance; the class has no fields, so sharing it carries no
		// state between them.
		final ViewOperations settings = new ViewOperations();
		context.registerCommand("d5", new ViewToggle("Resources") {
			@Override
			public Object getValue() {
				return Boolean.valueOf(settings.isResourceCentric());
			}

			@Override
			public void setValue(Object value) {
				// Boolean.TRUE.equals turns null or any non-Boolean value into false rather than
				// failing on unboxing.
				settings.setResourceCentric(Boolean.TRUE.equals(value));
				update();
			}
		});
		context.registerCommand("d6", new ViewToggle("Extra Resources") {
			@Override
			public Object getValue() {
				return Boolean.valueOf(settings.isExtraResourceShown());
			}

			@Override
			public void setValue(Object value) {
				settings.setExtraResourceShown(Boolean.TRUE.equals(value));
				update();
			}
		});
		// Styles runs StyleAction2 through the toolbar-menu and command wrappers, not through
		// showStyle.
		context.registerCommand("b38", new StartupCommands.ActionCommand(new ToolbarMenuAction(new StyleAction2())));
		// Spell Checker: the spell-check setting, which SpellCheckSettingsListener hands to the spell checker
		context.registerCommand("e57", new StartupCommands.ToggleCommand("Spell Checker") {
			@Override
			public Object getValue() {
				return Boolean.valueOf(AppContext2.getInstance().getSpellCheckSettings().isEnabled());
			}

			@Override
			public void setValue(Object value) {
				// Without Features.enterpriseEdition the stored setting is left alone, but
				// update() runs in both cases.
				if (isEnabled()) {
					AppContext2.getInstance().getSpellCheckSettings().setEnabled(Boolean.TRUE.equals(value));
				}
				update();
			}

			@Override
			public boolean isEnabled() {
				return Features.enterpriseEdition;
			}
		});
	}

	/** The view options of the session. */
	private static ViewOptions viewOptions() {
		// Looked up on every call, so after a session change the next call reaches the new
		// session's options.
		return Workspace.getInstance().getSession().getSettings().getViewOptions();
	}

	public void showStyle() {
		ProgramOperations.unavailable("Styles");
	}

	/** Whether the open project may be changed. */
	public boolean isEditable() {
		return AppState.getInstance().isEditable();
	}

	public boolean isResourceCentric() {
		return viewOptions().isResourceCentric();
	}

	public void setResourceCentric(boolean resourceCentric) {
		viewOptions().setResourceCentric(resourceCentric);
	}

	public boolean isExtraResourceShown() {
		return viewOptions().isShowExtraResources();
	}

	public void setExtraResourceShown(boolean shown) {
		viewOptions().setShowExtraResources(shown);
	}

	/** The nickname sets of the open model (NicknamesDialog); nothing without one. */
	public void configureNicknames() {
		viewOptions().configureNicknames();
	}

	/**
	 * A toggle of the Resource Centric popup: enabled, as the toolbar's resource actions, while the
	 * workspace is connected and a diagram is open.
	 */
	private abstract static class ViewToggle extends StartupCommands.ToggleCommand {
		ViewToggle(String text) {
			super(text);
		}

		@Override
		public boolean isEnabled() {
			// Because && short-circuits, the editor is checked only while the workspace is
			// connected.
			return Workspace.getInstance().isConnected() && Workspace.getInstance().getDiagramManager().getCurrentEditor() != null;
		}
	}
}
