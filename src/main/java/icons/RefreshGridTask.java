/*
 * When run, asks the decision table panel to refresh its grid.
 */
package icons;

class RefreshGridTask implements Runnable {

	final DecisionTablePanel panel;

	RefreshGridTask(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void run() {
		panel.refreshGrid();
	}

}
