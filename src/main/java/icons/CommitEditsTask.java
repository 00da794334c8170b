/*
 * A Runnable that calls commitEditsNow on the given decision table panel whenever it runs.
 */
package icons;

class CommitEditsTask implements Runnable {

	final DecisionTablePanel panel;

	CommitEditsTask(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void run() {
		panel.commitEditsNow();
	}

}
