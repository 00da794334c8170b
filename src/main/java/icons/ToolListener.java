/*
 * Callback interface with one method per palette tool; the palette calls the method of the tool
 * whose button fired and passes that button and the event, so one implementation can tell which
 * button it was, for example to read its selected state.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

/**
 * Hears the tool buttons of a palette (see ToolPalette): one call per tool, with the button
 * pressed and its event.
 */
interface ToolListener {

	void cursorActionPerformed(AbstractButton button, ActionEvent event);

	void lockActionPerformed(AbstractButton button, ActionEvent event);

	void handActionPerformed(AbstractButton button, ActionEvent event);

	void specialActionPerformed(AbstractButton button, ActionEvent event);

	void qualityActionPerformed(AbstractButton button, ActionEvent event);

	void eraserActionPerformed(AbstractButton button, ActionEvent event);

	void sweeperActionPerformed(AbstractButton button, ActionEvent event);

	void magnetActionPerformed(AbstractButton button, ActionEvent event);

	void gestureActionPerformed(AbstractButton button, ActionEvent event);
}
