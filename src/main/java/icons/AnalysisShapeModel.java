/*
 * Base of the analysis diagram shapes: the public constructor uses the type "AnalysisShape", while
 * subclasses pass their own type through to ClassFigure.
 */
package icons;

/**
 * The analysis shape shape (type "AnalysisShape").
 */
public class AnalysisShapeModel extends ClassFigure {
	public AnalysisShapeModel() {
		super("AnalysisShape");
	}

	/** An analysis shape of a more specific type, e.g. "AnalysisDiagramNode". */
	protected AnalysisShapeModel(String shapeType) {
		super(shapeType);
	}
}
