/*
 * Undo step for attribute child figures; all of its behaviour comes from ChildFiguresEdit.
 */
package icons;

/**
 * Undo step for the attribute figures of a class figure, recorded before a stereotype change may change them.
 */
public class AttributeEdit extends ChildFiguresEdit {

	public AttributeEdit(ChildFigureSet figures) {
		super(figures);
	}
}
