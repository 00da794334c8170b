/*
 * Adds points, layer and fill style to the style, stroke and settings it inherits from
 * GroupTarget. All of them are plain references, null until set, and the undo records store and
 * swap these same objects; nothing is copied.
 */
package icons;

/**
 * Stored state of a group shape, kept for undo and syncing by {@link GroupSync}: its points,
 * layer offset, fill style and (inherited) style.
 */
public class GroupShapeModel extends GroupTarget {
	private PointsModel points;
	private LayerModel layer;
	private FillStyleModel fillStyle;

	public PointsModel getPoints() {
		return points;
	}

	public void setPoints(PointsModel points) {
		this.points = points;
	}

	public LayerModel getLayer() {
		return layer;
	}

	public void setLayer(LayerModel layer) {
		this.layer = layer;
	}

	public FillStyleModel getFillStyle() {
		return fillStyle;
	}

	public void setFillStyle(FillStyleModel fillStyle) {
		this.fillStyle = fillStyle;
	}
}
