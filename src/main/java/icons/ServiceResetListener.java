/*
 * On each action event, resets the shared ServiceLocator2 instance; the event itself is ignored.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ServiceResetListener implements ActionListener {

	final Application3 app;

	ServiceResetListener(Application3 _app) {
		this.app = _app;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ServiceLocator2.getInstance().reset();
	}
}
