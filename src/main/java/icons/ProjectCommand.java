/*
 * Single-method callback that the project window runs with the event that fired.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * A command of the project window, run when its action fires.
 */
interface ProjectCommand {

	void execute(ActionEvent event);
}
