package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.pushingpixels.flamingo.api.common.JCommandToggleButton;

/**
 * A double click on the Format Copier button runs its action as for a double click
 * (ActionHandler2.executeDefault), which keeps the copier on for more than one paste; a single
 * click is the button's own toggle.
 */
class FormatCopierMouseListener extends MouseAdapter {
	final JCommandToggleButton button;
	final ActionHandler2 handler;

	FormatCopierMouseListener(JCommandToggleButton button, ActionHandler2 handler) {
		this.button = button;
		this.handler = handler;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2 && button.isEnabled() && handler.isEnabled()) {
			handler.executeDefault();
		}
	}
}
