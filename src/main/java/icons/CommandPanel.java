/*
 * Dialog content that asks to confirm a command. The command is executed only from the OK handler,
 * which returns true after it runs, and it remains available through getCommand.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JLabel;

/**
 * The content of the dialog a command runs in when the program is a plugin: OK runs the command,
 * Cancel closes the dialog without running it.
 */
public class CommandPanel extends DialogContent {

	private final Command command;

	public CommandPanel(Command command) {
		this.command = command;
		setTitle(Messages.getInstance().translate("Run Command"));
		setLayout(new BorderLayout(8, 8));
		add(new JLabel(Messages.getInstance().translate("Run the command?")), BorderLayout.CENTER);
		add(createOkCancelButtons(() -> {
			command.execute();
			return true;
		}), BorderLayout.SOUTH);
	}

	public Command getCommand() {
		return command;
	}
}
