/*
 * Holds one element kind: its name, the key of the kind it belongs under, the look of its line
 * (color, weight, bend points) and its child kinds grouped by key. Every setter, and an addChild
 * that adds a child, calls the single change listener, which lets the holder store the kind.
 * upgradeAll fills in missing keys and weights for all kinds of a ModelSettings, and so fires that
 * listener as well.
 */
package icons;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import v.ModelSettings;

/**
 * A kind of element, known by its name (such as "Association"). A kind kept in the model settings
 * also has the line it is drawn with (color, weight and bend points) and a key naming the kind it
 * belongs under; the kinds re-linked under it are its children.
 */
public class ElementType {

	private String name;

	private String key;

	private Color color;

	/**
	 * Defaults to 1, the same weight that upgradeAll gives to kinds with a weight of zero or less.
	 */
	private float weight = 1f;

	private float[] points;

	/**
	 * Children grouped by the key they were found with, in the order the keys first appeared;
	 * getChildren flattens them in that order.
	 */
	private final Map<String, List<ElementType>> children = new LinkedHashMap<String, List<ElementType>>();

	private Runnable changeListener;

	public ElementType() {
	}

	/**
	 * A name set here fires no change, since no listener can be set yet.
	 */
	public ElementType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		changed();
	}

	/** The name of the kind this one belongs under; null when it is not linked. */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
		changed();
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
		changed();
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
		changed();
	}

	/** The bend points of the line as x, y pairs; null for a straight line. */
	public float[] getPoints() {
		// The array is copied on the way in and out, so callers cannot change the stored points.
		return points == null ? null : points.clone();
	}

	public void setPoints(float[] points) {
		this.points = points == null ? null : points.clone();
		changed();
	}

	/** Links the kind under this one by the key it was found with; a kind is never its own child. */
	public void addChild(String key, ElementType child) {
		// The check against this compares identity, so another object with the same name is still
		// accepted here.
		if (child == null || child == this) {
			return;
		}
		List<ElementType> list = children.get(key);
		if (list == null) {
			list = new ArrayList<ElementType>();
			children.put(key, list);
		}
		// contains uses equals, which compares names only, so a second kind with the same name
		// under the same key is not added and fires no change.
		if (!list.contains(child)) {
			list.add(child);
			changed();
		}
	}

	public ElementType[] getChildren() {
		List<ElementType> all = new ArrayList<ElementType>();
		for (List<ElementType> list : children.values()) {
			all.addAll(list);
		}
		return all.toArray(new ElementType[all.size()]);
	}

	/** Told after each change, so that the holder of the kind can store it. */
	public void setChangeListener(Runnable listener) {
		this.changeListener = listener;
	}

	private void changed() {
		// Every setter calls this, so upgradeAll fires the listener once for each key or weight it
		// fixes.
		if (changeListener != null) {
			changeListener.run();
		}
	}

	/**
	 * Brings the kinds of the model to the current form: a kind without a key is keyed by its own
	 * name, and a kind without a line weight gets the default weight 1.
	 */
	public static void upgradeAll(ModelSettings model) {
		ElementType[] types = model.getElementTypes();
		if (types == null) {
			return;
		}
		for (ElementType type : types) {
			// Example: a kind named "Association" with key "" gets key "Association", and a weight
			// of 0 or -2 becomes 1.
			if (type.getKey() == null || type.getKey().length() == 0) {
				type.setKey(type.getName());
			}
			if (type.getWeight() <= 0) {
				type.setWeight(1f);
			}
		}
	}

	public boolean equals(Object object) {
		// Kinds are equal by name alone; key, line and children do not count, and hashCode agrees
		// with this.
		return object instanceof ElementType && java.util.Objects.equals(name, ((ElementType) object).name);
	}

	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	public String toString() {
		return name;
	}
}
