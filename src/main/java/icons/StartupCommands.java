package icons;

import java.io.File;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Registers, under their ribbon ids, the commands of the main window that the running program
 * provides: open project ("b1"), undo and redo ("c1", "c2"), full screen ("d12", a toggle), help
 * ("f10") and about ("g4"). Ids without a command show disabled (see ProjectContext2.getAction).
 */
public final class StartupCommands {
	private StartupCommands() {
	}

	public static void register(final ProjectContext2 context, final MainFrame frame) {
		context.registerCommand("b1", new AbstractCommand() {
			@Override
			public void execute() {
				JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));
				chooser.setDialogTitle(Messages.getInstance().translate("Open Project"));
				if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
					File file = chooser.getSelectedFile();
					if (Application.getInstance().openProject(file.getPath())) {
						AppContext2.getInstance().getRecentProjects().add(file.getPath());
					}
				}
			}
		});
		context.registerCommand("c1", new AbstractCommand() {
			@Override
			public boolean isEnabled() {
				UndoManager undo = UndoManager.getActive();
				return undo != null && undo.hasUndo();
			}

			@Override
			public void execute() {
				if (isEnabled()) {
					UndoManager.getActive().undo();
				}
			}
		});
		context.registerCommand("c2", new AbstractCommand() {
			@Override
			public boolean isEnabled() {
				UndoManager undo = UndoManager.getActive();
				return undo != null && undo.hasRedo();
			}

			@Override
			public void execute() {
				if (isEnabled()) {
					UndoManager.getActive().redo();
				}
			}
		});
		context.registerCommand("d12", new FullScreenCommand(frame));
		context.registerCommand("f10", new AbstractCommand() {
			@Override
			public void execute() {
				HelpViewer.getInstance().show(null, frame, true);
			}
		});
		context.registerCommand("g4", new AbstractCommand() {
			@Override
			public void execute() {
				JOptionPane.showMessageDialog(frame, ProductInfo.getTitle() + "\n" + Messages.getInstance().translate("Version {0}", ProductInfo.versionString),
						Messages.getInstance().translate("About"), JOptionPane.INFORMATION_MESSAGE);
			}
		});
	}

	/** Full screen on or off for the main window, as a toggle of the ribbon. */
	private static final class FullScreenCommand extends ValueSource implements ActionHandler2 {
		private final MainFrame frame;

		FullScreenCommand(MainFrame frame) {
			this.frame = frame;
		}

		@Override
		public Object getValue() {
			return Boolean.valueOf(AppContext2.getInstance().getSettings().isFullScreenState());
		}

		@Override
		public void setValue(Object value) {
			frame.setFullScreen(Boolean.TRUE.equals(value));
			update();
		}

		@Override
		public boolean isEnabled() {
			return true;
		}

		public void execute() {
			setValue(Boolean.valueOf(!Boolean.TRUE.equals(getValue())));
		}

		public void executeDefault() {
			execute();
		}

		public void executeAlternate() {
			execute();
		}

		public String getText() {
			return Messages.getInstance().translate("Full Screen");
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
			addListener(observer);
		}

		public void removeObserver(Refreshable observer) {
			removeListener(observer);
		}
	}
}
