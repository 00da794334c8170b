/*
 * Fixes the shape type; all other behaviour comes from ClassFigure.
 */
package icons;

/**
 * The ArchiMate assessment shape (type "ArchiMateAssessment").
 */
public class AssessmentModel extends ClassFigure {
	public AssessmentModel() {
		super("ArchiMateAssessment");
	}
}
