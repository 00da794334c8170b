/*
 * Makes a StaticTextElement per element and fills it from the element; the cast in applyAttributes
 * relies on createCondition having made it.
 */
package icons;

/**
 * Reads a StaticText element: the text (its "text" attribute, else the element's own text) and
 * "style".
 */
public class StaticTextFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new StaticTextElement();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		StaticTextElement text = (StaticTextElement) condition;
		text.setText(element.getAttribute("text", element.getText()));
		// The default is the element's current style, null on a fresh one, so a missing attribute
		// leaves it unset.
		text.setStyle(element.getAttribute("style", text.getStyle()));
	}
}
