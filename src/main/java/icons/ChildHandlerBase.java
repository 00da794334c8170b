/*
 * Turns one Visio shape node into a model element: read fixes the repository from the parent, then
 * calls the overridable steps in a set order. Subclasses choose which child nodes are copied as
 * string properties and whether the shape's text names the element. The repository and label
 * visibility are instance fields set during each read, so they reflect only the shape read last.
 */
package icons;

import java.awt.geom.Point2D;

/**
 * Reads one kind of shape of a drawing (Visio XML) into an element: {@link #read} makes the
 * element ({@link #createElement}), reads the shape into it ({@link #readElement}) and then each
 * child node named by {@link #getChildNames} ({@link #readChild}).
 */
public abstract class ChildHandlerBase {
	private ModelRepository repository;
	private boolean labelVisible = true;

	/** Reads the shape as an element of the type under the parent, and returns it. */
	public ModelElement read(ElementType type, XmlElement shape, ModelElement parent) {
		// Must come before createElement, which builds the element in this repository; a null
		// parent gives the element no repository.
		repository = parent == null ? null : parent.getModelRepository();
		ModelElement element = createElement(type);
		readElement(element, shape, parent);
		String[] names = getChildNames();
		if (names != null) {
			for (String name : names) {
				XmlElement child = shape.getChild(name, 0);
				if (child != null) {
					readChild(name, child, element);
				}
			}
		}
		return element;
	}

	/** A new element of the type, in the repository of the element read into. */
	protected ModelElement createElement(ElementType type) {
		return new ModelElement(type.getName(), repository);
	}

	/**
	 * Reads the shape into the element: whether its label shows (the shape's HideText cell), the
	 * name of its master, its name when the element has one of its own, and adds it to the parent.
	 */
	protected void readElement(ModelElement prop, XmlElement shape, ModelElement parent) {
		// A missing HideText cell counts as false, so the label shows by default.
		labelVisible = !XmlUtils.getBooleanValue(shape, "HideText", false);
		prop.setLocation(number(shape, "PinX", 0), number(shape, "PinY", 0));
		// Only ViewDiagramModel elements whose shape has a BeginX cell get a two-point line from
		// Begin to End; other elements get only the pin location.
		if (prop instanceof ViewDiagramModel && XmlUtils.getStringValue(shape, "BeginX", null) != null) {
			((ViewDiagramModel) prop).setPoints(new Point2D[] {
				new Point2D.Double(number(shape, "BeginX", 0), number(shape, "BeginY", 0)),
				new Point2D.Double(number(shape, "EndX", 0), number(shape, "EndY", 0)) });
		}
		String master = XmlUtils.getMasterName(shape);
		if (master != null) {
			prop.setMasterName(master);
		}
		if (hasOwnName()) {
			String name = XmlUtils.getShapeText(shape);
			// When the shape text is null or empty the shape label is used instead; if both are
			// null the element keeps its current name.
			if (name == null || name.length() == 0) {
				name = XmlUtils.getShapeLabel(shape);
			}
			if (name != null) {
				prop.setName(name);
			}
		}
		// The identity check avoids adding the element again to a parent that already holds it.
		if (parent != null && prop.getParent() != parent) {
			parent.addChild(prop);
		}
	}

	/** The named cell's value as a number; the default when it is missing or no number. */
	private static double number(XmlElement shape, String cell, double defaultValue) {
		String value = XmlUtils.getStringValue(shape, cell, null);
		try {
			// Example: " 12.5 " parses to 12.5, while "abc" or a missing cell gives the default.
			return value == null ? defaultValue : Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** Reads a child node: its text becomes the element's property of the node's name. */
	protected void readChild(String childName, XmlElement child, ModelElement prop) {
		String text = child.getText();
		if (text != null) {
			// The text is trimmed before it is stored; a node without text sets nothing.
			prop.setModelPropertyAsString(childName, text.trim());
		}
	}

	/** The names of the child nodes read; by default none. */
	protected String[] getChildNames() {
		return new String[0];
	}

	/** Whether the shape names its element; by default it does not. */
	protected boolean hasOwnName() {
		return false;
	}

	/** Whether the label of the shape last read is shown. */
	protected boolean isLabelVisible() {
		return labelVisible;
	}
}
