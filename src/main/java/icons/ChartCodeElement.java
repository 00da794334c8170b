/*
 * Model element of type "ChartCode", created in a repository. ChartDataFactory gathers these from
 * chart types and relationships to fill chart cells.
 */
package icons;

/**
 * A code of a chart type (model type "ChartCode"), such as one of the letters of a RACI chart: the
 * value a cell of a chart diagram holds for the relationship of its row and column element.
 */
public class ChartCodeElement extends ModelElement {

	public static final String MODEL_TYPE = "ChartCode";

	public ChartCodeElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
