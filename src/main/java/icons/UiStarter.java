/*
 * Defers application start to the Swing event dispatch thread by queuing a UiStartTask.
 */
package icons;

import javax.swing.SwingUtilities;

class UiStarter implements Startable {

	final Application3 app;

	UiStarter(Application3 _app) {
		this.app = _app;
	}

	@Override
	public void runOnEdt() {
		SwingUtilities.invokeLater(new UiStartTask(this));
	}
}
