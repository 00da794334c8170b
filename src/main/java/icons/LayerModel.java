/*
 * Extends the stored shape with a layer count, the shape's layer index and an x, y offset. These
 * are plain fields, set without checks or notifications.
 */
package icons;

/**
 * Stored layer of a drawn shape: the number of layers, the shape's layer index and the layer
 * offset. It is the stored state of a layer node, so it carries the drawn object's id and type too.
 */
public class LayerModel extends Shape2 {
	private int count;
	private int index;
	private int x, y;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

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
}
