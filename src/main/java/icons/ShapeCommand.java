/*
 * Fixes the second DiagramCommand constructor argument to true for every shape command.
 */
package icons;

/** Command on the focused shape of an editable diagram. */
abstract class ShapeCommand extends DiagramCommand {

	ShapeCommand(DiagramActionManager actions) {
		super(actions, true);
	}
}
