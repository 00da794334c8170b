/*
 * Holds a node's font name, style, size and colour, seeded from the model's font lookup and
 * per-type defaults. Each setter adds a command to the given change set, stores the value and
 * notifies the node of the property by name. The static readers derive these starting values and
 * several other per-type colours.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

public class FontState {

	public static final String DEFAULT_FONT_NAME = "Comic Sans MS";
	public static final int DEFAULT_FONT_STYLE = Font.PLAIN;
	/**
	 * Marks a size not yet chosen; readFontDefaults always returns it as the size.
	 */
	public static final int UNSET_VALUE = -1;
	
	private ComponentNode element;

	private String fontName = DEFAULT_FONT_NAME;
	private int fontStyle = DEFAULT_FONT_STYLE;
	private int fontSize = UNSET_VALUE;

	private Color fontColor;
	
	/**
	 * Needs a non-null node with a model element, since the defaults are read from it; the change
	 * sets used here are not kept.
	 */
	public FontState(ComponentNode element) {
		setElement(element);
		FontDefaults fontDefaults = readFontDefaults(element);
		setFontName(fontDefaults.getName(), new ChangeSet(false));
		setFontStyle(fontDefaults.getStyle(), new ChangeSet(false));
		setFontSize(fontDefaults.getSize(), new ChangeSet(false));
		setFontColor(readFontColor(element), new ChangeSet(false));
	}

	public void setElement(ComponentNode element) {
		this.element = element;
	}

	public ComponentNode getElement() {
		return element;
	}

			/**
			 * The command is added before the field changes, as in the other setters.
			 */
			public void setFontName(String fontName, ChangeSet changeSet) {
				SetFontNameCommand cmd = new SetFontNameCommand(this);
				changeSet.addCommand(cmd);
				this.fontName = fontName;
				getElement().notifyPropertyChanged("fontName");
			}
			
			public String getFontName() {
				return fontName;
			}
			
			public void setFontStyle(int fontStyle, ChangeSet changeSet) {
				SetFontStyleCommand cmd = new SetFontStyleCommand(this);
				changeSet.addCommand(cmd);
				this.fontStyle = fontStyle;
				getElement().notifyPropertyChanged("fontStyle");
			}
			
			public int getFontStyle() {
				return fontStyle;
			}
			
			/**
			 * The size may be UNSET_VALUE (-1) when no size has been chosen.
			 */
			public void setFontSize(int fontSize, ChangeSet changeSet) {
				SetFontSizeCommand cmd = new SetFontSizeCommand(this);
				changeSet.addCommand(cmd);
				this.fontSize = fontSize;
				getElement().notifyPropertyChanged("fontSize");
			}

			public int getFontSize() {
				return fontSize;
			}

			public void setFontColor(Color fontColor, ChangeSet changeSet) {
				SetFontColorCommand cmd = new SetFontColorCommand(this);
				changeSet.addCommand(cmd);
				this.fontColor = fontColor;
				getElement().notifyPropertyChanged("fontColor");
			}

			public Color getFontColor() {
				return fontColor;
			}

			protected void submitCommand(ChangeSet changeSet) {
				getElement().submitCommand(changeSet);
			}

	/**
	 * Looks the font up by the node's font key in its model repository; with no match, the name
	 * and style constants are used instead. The size is always left unset here.
	 */
	public static final FontDefaults readFontDefaults(ComponentNode element) {
		ModelRepository modelRepo = element.getModelElement().getModelRepository();
		FontSpec font = FontLookup.findFont(modelRepo, element.getFontKey(), false);
		String fontName;
		int fontStyle;
		if (font != null) {
			fontName = font.getName();
			fontStyle = font.getStyle();
		} else {
			fontName = DEFAULT_FONT_NAME;
			fontStyle = DEFAULT_FONT_STYLE;
		}
		return new FontDefaults(fontName, fontStyle, UNSET_VALUE);
	}
	
	/**
	 * Reads the type's fontColor default. Only a Long becomes a colour; anything else, including a
	 * missing default, gives null. Example: 16711680 becomes red 255, green 0, blue 0.
	 */
	public static Color readFontColor(ComponentNode element) {
		ModelElement2 modelElement = element.getModelElement();
		String modelType = modelElement.getModelType();
		Object color = ModelDefaults.getDefaultValue(modelType, "fontColor");
		if (color instanceof Long) {
			return new Color(((Long) color).intValue());
		} else {
			return null;
		}
	}
	
	/**
	 * Same conversion for the selectedFontColor default.
	 */
	public static Color readSelectedFontColor(ComponentNode element) {
		ModelElement2 modelElement = element.getModelElement();
		String modelType = modelElement.getModelType();
		Object color = ModelDefaults.getDefaultValue(modelType, "selectedFontColor");
		if (color instanceof Long) {
			return new Color(((Long) color).intValue());
		} else {
			return null;
		}
	}
	
	/**
	 * Same conversion for the emptyTextBackgroundColor default.
	 */
	public static Color readEmptyTextBackgroundColor(ComponentNode element) {
		ModelElement2 modelElement = element.getModelElement();
		String modelType = modelElement.getModelType();
		Object color = ModelDefaults.getDefaultValue(modelType, "emptyTextBackgroundColor");
		if (color instanceof Long) {
			return new Color(((Long) color).intValue());
		} else {
			return null;
		}
	}
	
	/**
	 * Same conversion for selectedEmptyTextBackgroundColor.
	 */
	public static Color readSelectedEmptyTextBackgroundColor(ComponentNode element) {
		ModelElement2 modelElement = element.getModelElement();
		String modelType = modelElement.getModelType();
		Object color = ModelDefaults.getDefaultValue(modelType, "selectedEmptyTextBackgroundColor");
		if (color instanceof Long) {
			return new Color(((Long) color).intValue());
		} else {
			return null;
		}
	}
	
	/**
	 * Same conversion for footerFontColor; null when the type has none.
	 */
	public static Color readFooterFontColor(ComponentNode element) {
		ModelElement2 modelElement = element.getModelElement();
		String modelType = modelElement.getModelType();
		Object color = ModelDefaults.getDefaultValue(modelType, "footerFontColor");
		if (color instanceof Long) {
			return new Color(((Long) color).intValue());
		} else {
			return null;
		}
	}

}
