/*
 * Holds a node's border, background and stroke colours, seeded from per-type defaults at
 * construction. Each setter adds a command to the given change set, stores the colour and notifies
 * the node. The static readers turn stored defaults into colours. Only the three held colours have
 * fallbacks; the selected, header and footer readers convert the stored value directly.
 */
package icons;

import java.awt.Color;

public class FormatColors {

	private ComponentNode element;
	private Color borderColor;
	private Color backgroundColor;
	private Color strokeColor;

	/**
	 * Needs a non-null node with a model element. Each colour is read before its setter runs, and
	 * the initial commands go to change sets that are not kept.
	 */
	public FormatColors(ComponentNode element) {
		setElement(element);
		Color borderColor = readBorderColor(element);
		setBorderColor(borderColor, new ChangeSet(false));
		Color backgroundColor = readBackgroundColor(element);
		setBackgroundColor(backgroundColor, new ChangeSet(false));
		Color strokeColor = readStrokeColor(element);
		setStrokeColor(strokeColor, new ChangeSet(false));
	}

	public void setElement(ComponentNode element) {
		this.element = element;
	}

	public ComponentNode getElement() {
		return element;
	}


	/**
	 * Listeners see this property as formatBorderColor, not borderColor; the other setters use the
	 * same format prefix.
	 */
	public void setBorderColor(Color borderColor, ChangeSet changeSet) {
		SetBorderColorCommand cmd = new SetBorderColorCommand(this);
		changeSet.addCommand(cmd);
		this.borderColor = borderColor;
		getElement().notifyPropertyChanged("formatBorderColor");
	}

	public Color getBorderColor() {
		return borderColor;
	}

	public void setBackgroundColor(Color backgroundColor, ChangeSet changeSet) {
		SetBackgroundColorCommand cmd = new SetBackgroundColorCommand(this);
		changeSet.addCommand(cmd);
		this.backgroundColor = backgroundColor;
		getElement().notifyPropertyChanged("formatBackgroundColor");
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * A null colour is stored as given and still notifies formatStrokeColor.
	 */
	public void setStrokeColor(Color strokeColor, ChangeSet changeSet) {
		SetStrokeColorCommand cmd = new SetStrokeColorCommand(this);
		changeSet.addCommand(cmd);
		this.strokeColor = strokeColor;
		getElement().notifyPropertyChanged("formatStrokeColor");
	}

	public Color getStrokeColor() {
		return strokeColor;
	}

	protected void submitCommand(ChangeSet changeSet) {
		getElement().submitCommand(changeSet);
	}

	/**
	 * The type's default colour of the property; the fallback for a type without one (the
	 * defaults file holds none for most types, and the format of a shape must still be made).
	 */
	private static Color defaultColor(String modelType, String property, Color fallback) {
		// A non-Long value, including null, gives the fallback. For example, a type with no
		// backgroundColor gets Color.white, and a Long of 255 gives pure blue.
		Object value = ModelDefaults.getDefaultValue(modelType, property);
		return value instanceof Long ? new Color(((Long) value).intValue()) : fallback;
	}

	/**
	 * The type's default (a Long); border, background and stroke fall back to black, white and
	 * black for a type without one, the other colours have no fallback. Only the low 24 bits are
	 * used, giving an opaque color.
	 */
	public static Color readBorderColor(ComponentNode element) {
		ModelElement2 modelElement = element.getModelElement();
		String modelType = modelElement.getModelType();
		return defaultColor(modelType, "borderColor", Color.black);
	}
	
	public static Color readBackgroundColor(ComponentNode element) {
		ModelElement2 modelElement = element.getModelElement();
		String modelType = modelElement.getModelType();
		return defaultColor(modelType, "backgroundColor", Color.white);
	}
	
	/**
	 * Expects the type to store this default as a Long: a null value makes the unboxing throw a
	 * NullPointerException, and any other type causes a ClassCastException.
	 */
	public static Color readSelectedBackgroundColor(ComponentNode element) {
		ModelElement2 modelElement = element.getModelElement();
		String modelType = modelElement.getModelType();
		return new Color(((Long) ModelDefaults.getDefaultValue(modelType, "selectedBackgroundColor")).intValue());
	}
	
	public static Color readStrokeColor(ComponentNode element) {
		ModelElement2 modelElement = element.getModelElement();
		String modelType = modelElement.getModelType();
		return defaultColor(modelType, "strokeColor", Color.black);
	}
	
	/**
	 * Same direct conversion for headerBackgroundColor, with the same precondition.
	 */
	public static Color readHeaderBackgroundColor(ComponentNode element) {
		ModelElement2 modelElement = element.getModelElement();
		String modelType = modelElement.getModelType();
		return new Color(((Long) ModelDefaults.getDefaultValue(modelType, "headerBackgroundColor")).intValue());
	}
	
	/**
	 * Same for footerBackgroundColor.
	 */
	public static Color readFooterBackgroundColor(ComponentNode element) {
		ModelElement2 modelElement = element.getModelElement();
		String modelType = modelElement.getModelType();
		return new Color(((Long) ModelDefaults.getDefaultValue(modelType, "footerBackgroundColor")).intValue());
	}
}
