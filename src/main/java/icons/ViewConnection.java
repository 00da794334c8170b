/*
 * Mutable holder that the importer fills for one connector: the aggregation, an arrow text for
 * each end, and the line points. Points are cloned on the way in and out, so the stored array is
 * never shared, although its Point2D entries are.
 */
package icons;

import java.awt.geom.Point2D;

/**
 * An association read from an imported drawing: a connector whose end markings (the arrows
 * drawn at its source and target) tell the aggregation of each end. The aggregation read for the
 * whole connector (e.g. "Composited" for a composition shape) marks the source end, the whole
 * side, unless an arrow was read for that end.
 */
public class ViewConnection extends ModelElement {
	private String aggregation;
	private String sourceArrow;
	private String targetArrow;
	private Point2D[] points;

	public ViewConnection(ElementType type) {
		super(type);
	}

	/** The points of the connector's line (start first), or null when none were read. */
	public Point2D[] getPoints() {
		return points == null ? null : points.clone();
	}

	public void setPoints(Point2D[] points) {
		this.points = points == null ? null : points.clone();
	}

	/** The aggregation read for the connector, e.g. "Composited", or null. */
	public String getAggregation() {
		return aggregation;
	}

	public void setAggregation(String aggregation) {
		this.aggregation = aggregation;
	}

	/** The marking at the source end: its arrow, else the connector's aggregation. */
	public String getSourceArrow() {
		// With aggregation "Composited" and no source arrow this gives "Composited"; setting a
		// source arrow overrides that, and setting it back to null brings the fallback back.
		return sourceArrow != null ? sourceArrow : aggregation;
	}

	public void setSourceArrow(String sourceArrow) {
		this.sourceArrow = sourceArrow;
	}

	/** The marking at the target end, or null. */
	public String getTargetArrow() {
		// Unlike the source end, the target end has no fallback to the aggregation.
		return targetArrow;
	}

	public void setTargetArrow(String targetArrow) {
		this.targetArrow = targetArrow;
	}
}
