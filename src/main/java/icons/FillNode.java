/*
 * Holds a gradient's centre and radius next to the colour, kind and opacity it inherits; all three
 * are zero until set.
 */
package icons;

/**
 * A gradient fill of a drawn shape: besides colour, kind and opacity its centre (x, y) and
 * radius.
 */
public class FillNode extends FillTarget {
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
