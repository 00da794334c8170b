/*
 * Strategy interface chosen by the parameter value's class. keyOf yields a code element's key, and
 * sync writes a value into the template parameter under a given key.
 */
package icons;

/**
 * Writes a kind of parameter value (chosen by the value's class) back into the code of a template
 * parameter, under the key of the code element.
 */
public interface ExtendCodeSupport {

	/** The key of the code element the value is written to. */
	String keyOf(XmlElement code);

	void sync(TemplateParameter parameter, ParameterValue value, String key);
}
