package icons;

/**
 * Undo step for the operation figures of a figure, recorded before a stereotype change may change them.
 */
public class OperationEdit extends ChildFiguresEdit {

	public OperationEdit(ChildFigureSet figures) {
		super(figures);
	}
}
