/*
 * Converts between a model property name and its XML attribute name by changing only the case of
 * the first character; null and empty names pass through unchanged.
 */
package icons;

/**
 * The attribute names under which model properties are written to and read from XML: the
 * property name with its first letter in upper case ("useCaseDiagramId" is written as
 * "UseCaseDiagramId").
 */
public final class XmlKeys {
	private XmlKeys() {
	}

	public static String toKey(String propertyName) {
		if (propertyName == null || propertyName.length() == 0) {
			return propertyName;
		}
		return Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
	}

	/** The property name of an attribute name (the reverse of {@link #toKey}). */
	public static String toPropertyName(String key) {
		if (key == null || key.length() == 0) {
			return key;
		}
		// A round trip restores the property name only when it began in lower case: "URL" gives
		// key "URL" and then property "uRL".
		return Character.toLowerCase(key.charAt(0)) + key.substring(1);
	}
}
