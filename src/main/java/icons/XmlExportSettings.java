/*
 * Creates each part once, so every getter returns the same object. A change made through a getter,
 * such as setPrettyPrint on the value formatter, therefore holds for the whole export; XmlWriter
 * takes these parts as separate constructor arguments.
 */
package icons;

/** The settings of an XML export: value formatting, element options and name and type mapping. */
public class XmlExportSettings {
	private final XmlValueFormatter valueFormatter = new XmlValueFormatter();
	private final ElementOptions elementOptions = new ElementOptions();
	private final NameMapper nameMapper = new NameMapper();
	private final TypeMapper typeMapper = new TypeMapper();

	public XmlValueFormatter getValueFormatter() {
		return valueFormatter;
	}

	public ElementOptions getElementOptions() {
		return elementOptions;
	}

	public NameMapper getNameMapper() {
		return nameMapper;
	}

	public TypeMapper getTypeMapper() {
		return typeMapper;
	}
}
