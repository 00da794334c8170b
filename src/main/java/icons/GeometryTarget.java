/*
 * Mutable holder for one connector segment's geometry: an integer kind, four points set together
 * by setPoints, and a boolean flag. The point getters return null until setPoints has run.
 */
package icons;

/**
 * The geometry of one drawn connector segment, as the syncing adapters see it (see
 * {@link ConnectorShapeAdapter}): its kind (straight, curved...), start and end points, two
 * control points and a flag.
 */
public class GeometryTarget {
	private int kind;
	private PointConverter start;
	private PointConverter end;
	private PointConverter ctrl1;
	private PointConverter ctrl2;
	private boolean flag;

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	/** Sets the four points at once: start, end, first and second control, each x then y. */
	public void setPoints(double startX, double startY, double endX, double endY, double ctrl1X,
			double ctrl1Y, double ctrl2X, double ctrl2Y) {
		// Coordinates are narrowed to float, so doubles lose precision. Each call builds new point
		// objects rather than changing the old ones.
		start = new PointConverter((float) startX, (float) startY);
		end = new PointConverter((float) endX, (float) endY);
		ctrl1 = new PointConverter((float) ctrl1X, (float) ctrl1Y);
		ctrl2 = new PointConverter((float) ctrl2X, (float) ctrl2Y);
	}

	public PointConverter getStart() {
		return start;
	}

	public PointConverter getEnd() {
		return end;
	}

	public PointConverter getCtrl1() {
		return ctrl1;
	}

	public PointConverter getCtrl2() {
		return ctrl2;
	}

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
