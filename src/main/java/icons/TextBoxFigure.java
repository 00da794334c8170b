/*
 * Creates a component state of shape type TextBox and stores the given HTML under its htmlText
 * property.
 */
package icons;

/**
 * The figure of a text box shape: a box that shows HTML text, kept in its "htmlText" property.
 */
public class TextBoxFigure extends ComponentState {

	public static final String SHAPE_TYPE = "TextBox";

	public TextBoxFigure() {
		super(SHAPE_TYPE);
	}

	public void setHtmlText(String html) {
		setPropertyValue("htmlText", html);
	}
}
