/*
 * Factory that creates an ExportPropertyHandler and, after the base settings are loaded, reads two
 * more attributes into it.
 */
package icons;

/**
 * Reads a StringPropertyText element: the property ("property", or the propertyText child),
 * "plainText" (documentation written as plain text whatever the output) and "fallback" (the text
 * written for an empty value).
 */
public class StringPropertyTextFactory extends PropertyHandlerFactoryBase {

	@Override
	protected Condition2 createRenderer() {
		return new ExportPropertyHandler();
	}

	@Override
	protected void loadSettings(Condition2 renderer, XmlElement settings) {
		super.loadSettings(renderer, settings);
		ExportPropertyHandler handler = (ExportPropertyHandler) renderer;
		// Each attribute falls back to the handler's current value when absent, so a missing
		// plainText or fallback leaves the handler's own default in place.
		handler.setPlainText(readBoolean(settings, "plainText", Boolean.valueOf(handler.isPlainText())).booleanValue());
		handler.setFallback(settings.getAttribute("fallback", handler.getFallback()));
	}
}
