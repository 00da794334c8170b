/*
 * Saves an integer property twice: as text formatted with the project's format settings, and as a
 * raw int under the name plus _internalValue. Loading reads back only the raw int.
 */
package icons;

public class InternalValuePropertyHandler implements PropertyHandler {
	public boolean writeProperty(
		String name,
		ModelProperty property,
		Object value,
		XmlElement props,
		SaveContext context) {
		// Returns false, writing nothing, when the value is not an Integer or when no repository
		// or project can be reached.
		if (value instanceof Integer) {
			ModelRepository repository =
		property.getModelPropertyOwner().getOwnerAsMetaModelElement().getModelRepository();
			if (repository != null) {
		Project resourceBundle = repository.getProject();
				if (resourceBundle != null) {
					int iValue = ((Integer) value).intValue();
					props.setString(name, ValueFormatter.forValue(iValue).format(
																			resourceBundle.getOptions(true).getFormatSettings()));
					props.setInt(name + "_internalValue", iValue);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * When _internalValue is absent, the property keeps its current value, so the cast requires
	 * getValueAsObject to return an Integer.
	 */
	public boolean readProperty(
		String name,
		ModelProperty property,
		XmlElement props,
		LoadReport report,
		LoadStack untilReady) {
		// load internal value.
		int internalValue =
			props.getInt(name + "_internalValue", ((Integer) property.getValueAsObject()).intValue());
		property.setValueFromObject(new Integer(internalValue));
		return true;
	}
}
