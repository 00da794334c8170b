/*
 * The tool's name, kept by DragRenderer, serves as the element type. getElement builds the spec
 * once through the overridable createElement and keeps it. createBehavior hands the tool itself to
 * a NodeToolBehavior. The two flags are plain state that nothing in this class reads.
 */
package icons;

/**
 * A palette tool that creates node specs: the element spec of its element type (a
 * {@link StereotypedNodeSpec}) is made once, when first asked for. A tool may be hidden from the
 * palette and may be kept out of the palette customization.
 */
public class SpecFactory extends DragRenderer {
	private ElementSpec element;
	private boolean customizable = true;
	private boolean visible = true;

	/** @param elementName the short type name of the elements created, e.g. "Enumeration" */
	public SpecFactory(String elementName) {
		// getElementName and getType both read this name back through getName.
		super(elementName);
	}

	/** The short type name of the elements created. */
	public String getElementName() {
		return getName();
	}

	/** The model type of the elements created (the element name). */
	public String getType() {
		return getElementName();
	}

	/** The spec of the elements created, made by {@link #createElement()} on the first call. */
	public ElementSpec getElement() {
		// Built on first call and reused, so an override of createElement runs once per tool,
		// unless it returns null, when the next call asks again.
		if (element == null) {
			element = createElement();
		}
		return element;
	}

	/** Makes the spec of the elements created; subclasses may set it up further. */
	protected ElementSpec createElement() {
		return new StereotypedNodeSpec(getElementName());
	}

	/** A press on the diagram makes a node of the tool's element spec (see {@link NodeToolBehavior}). */
	@Override
	protected PaletteBehavior createBehavior() {
		return new NodeToolBehavior(this);
	}

	public boolean isCustomizable() {
		return customizable;
	}

	/** Whether the user may add or remove the tool when customizing the palette. */
	public void setCustomizable(boolean customizable) {
		this.customizable = customizable;
	}

	public boolean isVisible() {
		return visible;
	}

	/** Whether the tool is shown in the palette. */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
