/*
 * Adds a gradient's centre and radius to the stored fill state; the x, y and radius undo bindings
 * read these when they are built and write them back on undo.
 */
package icons;

/**
 * Stored state of a gradient fill, kept for undo and for syncing with its {@link FillNode}:
 * besides colour, kind and opacity it keeps the centre (x, y) and radius of the gradient.
 */
public class FillModel extends FillStyleState {
	private int x;
	private int y;
	private float radius;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}
}
