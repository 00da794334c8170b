/*
 * Moves the grid selection one step forward and refreshes the buttons, and does nothing once the
 * panel is no longer modifiable.
 */
package icons;

/**
 * Runs a deferred move once the active cell edit has ended.
 */
class MoveDownTask implements Runnable {

	final DecisionTablePanel panel;

	MoveDownTask(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void run() {
		if (panel.isModifiable()) {
			panel.getGrid().moveSelection(1);
			panel.updateButtons();
		}
	}

}
