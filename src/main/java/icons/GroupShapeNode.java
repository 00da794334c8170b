/*
 * Each node field starts as a new empty node, so a getter returns null only after a setter was
 * given null. The setters replace the whole node rather than copying values into the existing one.
 */
package icons;

/**
 * A group shape in a drawing, as {@link GroupSync} reads and writes it: the nodes of its points,
 * offset, fill and transform.
 */
public class GroupShapeNode extends ChildNode {
	private PointsNode points = new PointsNode();
	private LayerNode offset = new LayerNode();
	private FillTarget fillStyle = new FillTarget();
	/**
	 * GroupShapeModel has no transform field that matches this node.
	 */
	private TransformTarget transform = new TransformTarget();

	public PointsNode getPoints() {
		return points;
	}

	public void setPoints(PointsNode points) {
		this.points = points;
	}

	public LayerNode getOffset() {
		return offset;
	}

	public void setOffset(LayerNode offset) {
		this.offset = offset;
	}

	public FillTarget getFillStyle() {
		return fillStyle;
	}

	public void setFillStyle(FillTarget fillStyle) {
		this.fillStyle = fillStyle;
	}

	public TransformTarget getTransform() {
		return transform;
	}

	public void setTransform(TransformTarget transform) {
		this.transform = transform;
	}
}
