/*
 * A plain bean of connector geometry in which every Point2D goes through copy, so the stored
 * object is neither a setter's argument nor a getter's result. A null point passes through as
 * null.
 */
package icons;

import java.awt.geom.Point2D;

/**
 * Stored state of a drawn connector: its kind, start and end points, its two control points
 * and a flag. Points are copied in and out.
 */
public class ConnectorShapeState {
	private int kind;
	private Point2D start;
	private Point2D end;
	private Point2D ctrl1;
	private Point2D ctrl2;
	private boolean flag;

	private static Point2D copy(Point2D p) {
		// clone keeps the runtime subclass, so a Point2D.Double is stored and returned as a
		// Point2D.Double.
		return p == null ? null : (Point2D) p.clone();
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public Point2D getStart() {
		return copy(start);
	}

	public void setStart(Point2D start) {
		this.start = copy(start);
	}

	public Point2D getEnd() {
		return copy(end);
	}

	public void setEnd(Point2D end) {
		this.end = copy(end);
	}

	public Point2D getCtrl1() {
		return copy(ctrl1);
	}

	public void setCtrl1(Point2D ctrl1) {
		this.ctrl1 = copy(ctrl1);
	}

	public Point2D getCtrl2() {
		return copy(ctrl2);
	}

	public void setCtrl2(Point2D ctrl2) {
		this.ctrl2 = copy(ctrl2);
	}

	public boolean isFlag() {
		return flag;
	}

	/** Same as {@link #isFlag()}. */
	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
