/*
 * Extends GraphBlock with boxes of one type, made on demand per layout index and kept in a map
 * sorted by index.
 */
package icons;

import java.util.TreeMap;

/**
 * A graph block that keeps the boxes its links are laid out in, one per layout index.
 */
public class GraphBlockBoxes extends GraphBlock {
	private final String boxType;
	private final TreeMap<Integer, Box> boxes = new TreeMap<Integer, Box>();

	/** A block for the given key whose boxes are of the given type. */
	public GraphBlockBoxes(Object key, String boxType) {
		super(key);
		this.boxType = boxType;
	}

	/** The box at the index, made when missing (or when the options ask for a fresh one). */
	public Box getBoxAt(int index, BoxOptions options) {
		Box box = boxes.get(index);
		// A replace option discards the box already at the index, along with whatever it held;
		// null options act as no replace.
		if (box == null || (options != null && options.isReplace())) {
			box = new Box(boxType);
			boxes.put(index, box);
		}
		return box;
	}

	/** The number of boxes made so far. */
	public int getBoxCount() {
		return boxes.size();
	}
}
