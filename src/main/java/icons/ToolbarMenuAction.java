/*
 * Adapts a ToolbarAction to the Swing-side UmlAction. The constructor copies the text and icon
 * once, while the availability check and perform each build a fresh event whose presentation
 * carries the action's current text and icon.
 */
package icons;

import java.awt.event.ActionEvent;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;

/**
 * Shows a toolbar action (written for the IDE's action system) as a Swing menu action: its text
 * and icon, enabled while the toolbar action is available and enabled, and running its work.
 */
public class ToolbarMenuAction extends UmlAction {
	private final ToolbarAction action;

	public ToolbarMenuAction(ToolbarAction action) {
		super(action.getText(), action.getIcon());
		this.action = action;
	}

	/** The event the toolbar action is asked with: a presentation of its current text and icon. */
	private AnActionEvent createEvent() {
		Presentation presentation = new Presentation(action.getText());
		presentation.setIcon(action.getIcon());
		// The first argument is null, so the presentation is all that the event passes to the
		// toolbar action.
		return new AnActionEvent(null, presentation);
	}

	@Override
	protected boolean isAvailable() {
		return action.isAvailable() && action.isEnabled(createEvent());
	}

	@Override
	protected void perform(ActionEvent e) {
		action.perform(createEvent());
	}
}
