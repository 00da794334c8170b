package icons;

/**
 * Saves and loads a color property, writing the literal word Shared in place of the SHARED
 * converter value and mapping it back on read.
 */
public class ColorPropertyHandler implements PropertyHandler {
	public boolean writeProperty(
		String name,
		ModelProperty property,
		Object value,
		XmlElement props,
		SaveContext context) {
		String color = ((ColorProperty) property).getColor();
		if (ColorConverter.SHARED.getValue().equals(color)) {
			color = "Shared";
		}
		// A null color writes nothing, yet writeProperty still returns true.
		if (color != null) {
			props.setString(name, color.toString());
		}
		return true;
	}

	public boolean readProperty(
		String name,
		ModelProperty property,
		XmlElement props,
		LoadReport report,
		LoadStack untilReady) {
		// A missing attribute yields null, which is handed to setColor unchanged.
		String color = props.getString(name, (String) null);
		if ("Shared".equals(color)) {
			color = ColorConverter.SHARED.getValue();
		}
		((ColorProperty) property).setColor(color);
		return true;
	}
}
