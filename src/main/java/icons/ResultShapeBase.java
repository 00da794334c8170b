package icons;

/**
 * Base of shapes whose model element may hold results. Its duplicate is a copy of the shape that
 * shows a duplicate of the model element, made beside the original (see {@link ChangeTask});
 * the duplicate element is not given the original's children. A shape without model element
 * duplicates the view only.
 */
public class ResultShapeBase extends ClassFigure {

	public ResultShapeBase() {
		super();
	}

	protected ResultShapeBase(String shapeType) {
		super(shapeType);
	}

	public ClassFigure duplicate() {
		ClassFigure copy = (ClassFigure) copyView();
		ModelElement2 element = getModelElement();
		if (element != null) {
			ChangeTask task = new ChangeTask();
			task.elements = new ModelElement2[] { element };
			task.execute();
			ModelElement2[] duplicates = task.getDuplicates();
			if (duplicates.length > 0) {
				copy.setModelElement(duplicates[0]);
			}
		}
		return copy;
	}

	/** Whether the shape is drawn and sized by rules of its own rather than as a plain box. */
	public boolean isSpecialShape() {
		return false;
	}
}
