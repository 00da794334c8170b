package icons;

/**
 * The analysis shape shape (type "AnalysisShape").
 */
public class AnalysisShapeModel extends ClassFigure {
	public AnalysisShapeModel() {
		super("AnalysisShape");
	}
}
