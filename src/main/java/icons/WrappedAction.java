/*
 * Adapts a ToolbarAction to the IDE's action system. The constructor seeds the text and icon, and
 * each update refreshes them, sets visibility from availability and sets enabled from availability
 * together with isEnabled. Invoking the action checks both again before running it.
 */
package icons;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;

/**
 * Shows a ToolbarAction as an IDE action: its text (with mnemonic), icon, visibility and enabled
 * state are copied into the presentation on each update, and invoking the action runs the
 * toolbar action's work.
 */
public class WrappedAction extends AnAction {
	private final ToolbarAction action;

	public WrappedAction(ToolbarAction action) {
		super(action.getDisplayText(), null, action.getIcon());
		this.action = action;
	}

	@Override
	public void update(AnActionEvent event) {
		Presentation presentation = event.getPresentation();
		presentation.setText(action.getDisplayText());
		presentation.setIcon(action.getIcon());
		boolean available = action.isAvailable();
		presentation.setVisible(available);
		presentation.setEnabled(available && action.isEnabled(event));
	}

	@Override
	public void actionPerformed(AnActionEvent event) {
		// An unavailable or disabled action does nothing even when it is invoked.
		if (action.isAvailable() && action.isEnabled(event)) {
			action.perform(event);
		}
	}
}
