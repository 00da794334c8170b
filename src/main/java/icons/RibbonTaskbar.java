package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Timer;

/**
 * Keeps the buttons of the main window's tool bars in step with their actions: twice a second,
 * while any of them is showing, each button is enabled as its action is and, for a value source
 * holding a Boolean, selected as that value is. One is shared by all bars.
 */
class RibbonTaskbar implements ActionListener {
	private final List<AbstractButton> buttons = new ArrayList<AbstractButton>();
	private final List<ActionHandler2> actions = new ArrayList<ActionHandler2>();
	private final Timer timer = new Timer(500, this);

	void add(AbstractButton button, ActionHandler2 action) {
		buttons.add(button);
		actions.add(action);
		if (!timer.isRunning()) {
			timer.start();
		}
	}

	public void actionPerformed(ActionEvent e) {
		for (int i = 0; i < buttons.size(); i++) {
			AbstractButton button = buttons.get(i);
			if (!button.isShowing()) {
				continue;
			}
			ActionHandler2 action = actions.get(i);
			button.setEnabled(action.isEnabled());
			if (action instanceof ValueSource) {
				Object value = ((ValueSource) action).getValue();
				button.setSelected(Boolean.TRUE.equals(value));
			}
		}
	}
}
