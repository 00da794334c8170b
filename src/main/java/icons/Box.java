/*
 * Diagram node that takes part in alignment and snapping. It names a layout policy, defaulting to
 * its type key, and keeps numbered sub-boxes in a TreeMap, so they are held in ascending number
 * order and each one is also added as a child node.
 */
package icons;

import java.awt.Rectangle;
import java.util.Map;
import java.util.TreeMap;

/**
 * A node that takes part in alignment and snapping: it has a type key (naming the layout
 * policy that applies to it) and may hold numbered sub-boxes.
 */
public class Box extends DiagramNode {
	private final String typeKey;
	private String policyName;
	private final Map<Integer, Box> boxes = new TreeMap<Integer, Box>();

	public Box(String typeKey) {
		this.typeKey = typeKey;
	}

	public String getTypeKey() {
		return typeKey;
	}

	/** The layout policy for this box; by default the one named like its type key. */
	public String getPolicyName() {
		// Until setPolicyName is given a non-null value, the type key serves as the policy name;
		// setting null restores that default.
		return policyName != null ? policyName : typeKey;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	/** The bounds that connectors and guides attach to. */
	public Rectangle getAnchorBounds() {
		return getBounds();
	}

	/** The bounds at the box's location with its minimum size. */
	public Rectangle getMinBounds() {
		// Returns a new Rectangle on each call, so callers may change it freely.
		return new Rectangle(getLocation(), getMinimumSize());
	}

	/** The sub-box with the given number, or null. */
	public Box findBox(int index) {
		return boxes.get(index);
	}

	/** Creates the sub-box with the given number (of this box's type) and adds it. */
	public Box addBox(int index) {
		Box box = new Box(typeKey);
		boxes.put(index, box);
		add(box);
		return box;
	}
}
