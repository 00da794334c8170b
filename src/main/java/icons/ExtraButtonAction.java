/*
 * Wraps a command that flips the application's name completion option, and sets the attached
 * button's selected state from that option. The command reads the option when it runs, so it
 * always inverts the current value rather than the button's state.
 */
package icons;

import javax.swing.AbstractButton;
import javax.swing.Action;

/**
 * Turns name completion (model element names offered while typing in the text editors) on or off;
 * the choice is the application's option, which the button shows.
 */
class ExtraButtonAction extends ToggleAction {

	ExtraButtonAction() {
		super(new NameCompletionCommand());
		putValue(Action.SMALL_ICON, IconLoader.getIcon("icons/toolbar/NameCompletion.png"));
		putValue(Action.SHORT_DESCRIPTION, Messages.getInstance().get("Name Completion"));
	}

	@Override
	public void setButton(AbstractButton button) {
		super.setButton(button);
		button.setSelected(AppContext2.getInstance().getOptions().isNameCompletionEnabled());
	}

	private static class NameCompletionCommand extends AbstractCommand {
		@Override
		public void execute() {
			UserPreferences options = AppContext2.getInstance().getOptions();
			options.setNameCompletionEnabled(!options.isNameCompletionEnabled());
		}
	}
}
