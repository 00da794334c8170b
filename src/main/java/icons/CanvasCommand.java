/*
 * Canvas commands share one constructor, which always passes false to DiagramCommand.
 */
package icons;

/** Command on the canvas of the active diagram; the diagram need not be editable. */
abstract class CanvasCommand extends DiagramCommand {

	CanvasCommand(DiagramActionManager actions) {
		super(actions, false);
	}
}
