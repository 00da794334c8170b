package icons;

/** Command that changes the stacking order of the selected shapes of an editable diagram. */
abstract class ShapeOrderCommand extends DiagramCommand {

	ShapeOrderCommand(DiagramActionManager actions) {
		super(actions, true);
	}
}
