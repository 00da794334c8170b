package icons;

/**
 * Registered on an element to replace the values it reports for its properties.
 */
public interface PropertyValueReplacer {

	/** Called with the instance that now stands for the element the value referred to. */
	void replaceValue(MetaModelObject value);
}
