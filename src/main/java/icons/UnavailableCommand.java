/*
 * Implements both the value-source and action-handler sides, so it can stand in where either is
 * expected; every entry point that acts ends in the same translated message dialog.
 */
package icons;

import javax.swing.Icon;

/**
 * A command of the menus and ribbon that the running program does not provide (its part is not
 * installed): it is always disabled, as a push command or as a toggle whose value is off, and
 * running or switching it anyway only tells the user so.
 */
public class UnavailableCommand extends ValueSource implements ActionHandler2 {
	private final String id;

	public UnavailableCommand(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public Object getValue() {
		return Boolean.FALSE;
	}

	@Override
	public void setValue(Object value) {
		// The value is never stored: switching the toggle only shows the message, and getValue
		// keeps answering false.
		execute();
	}

	public void execute() {
		Dialogs.showMessage(null, Messages.getInstance().translate("This command is not available."));
	}

	public void executeDefault() {
		execute();
	}

	public void executeAlternate() {
		execute();
	}

	public String getText() {
		// The raw id is shown as the label, untranslated.
		return id;
	}

	public String getDescription() {
		return null;
	}

	public String getTooltip() {
		return Messages.getInstance().translate("This command is not available.");
	}

	public Icon getIcon() {
		return null;
	}

	public char getMnemonic() {
		return 0;
	}

	public void addObserver(Refreshable observer) {
		// Observers go straight into ValueSource's listener list.
		addListener(observer);
	}

	public void removeObserver(Refreshable observer) {
		removeListener(observer);
	}
}
