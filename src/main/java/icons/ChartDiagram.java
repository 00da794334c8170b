/*
 * Diagram of type "ChartDiagram" that stores a reference to its chart type; ChartDataFactory reads
 * it to filter cell codes.
 */
package icons;

/**
 * A chart diagram: its elements are laid out in the rows and columns of a chart whose kind is a
 * chart type element of the model, referred to by the chart type reference.
 */
public class ChartDiagram extends DiagramElement3 {
	public static final String TYPE = "ChartDiagram";

	private String chartTypeRef;

	public ChartDiagram() {
		super(TYPE);
	}

	/** The reference of the chart type element, or null when the chart has no type. */
	public String getChartTypeRef() {
		return chartTypeRef;
	}

	public void setChartTypeRef(String chartTypeRef) {
		String old = this.chartTypeRef;
		// Because of the null-safe comparison, setting the same value does nothing. A real change
		// marks the diagram dirty, then fires "chartTypeRef" with the old and new values.
		if (old == null ? chartTypeRef != null : !old.equals(chartTypeRef)) {
			this.chartTypeRef = chartTypeRef;
			markDirty();
			firePropertyChange("chartTypeRef", old, chartTypeRef);
		}
	}
}
