/*
 * Writes a transition property's string value, then writes each binding of the owner under a child
 * element named after the property. transitFrom uses the from-bindings and any other name uses the
 * to-bindings. Reading is declined by returning false.
 */
package icons;

public class TransitionPropertyHandler implements PropertyHandler {
	public boolean writeProperty(
		String name,
		ModelProperty property,
		Object value,
		XmlElement props,
		SaveContext context) {

		ModelElement2 owner =
			property.getModelPropertyOwner().getOwnerAsMetaModelElement();
		String stringValue = property.getValueAsString();
		if (stringValue != null)
			props.setString(name, stringValue);
		Binding[] bindings;
		if ("transitFrom".equals(property.getName()))
			bindings = BindingResolver.getFromBindings(owner);
		else
			bindings = BindingResolver.getToBindings(owner);
		int count = bindings == null ? 0 : bindings.length;
		// the child element is created only when there is something to write
		XmlElement control = null;
		for (int xx = 0; xx < count; ++xx) {
			Binding binding = bindings[xx];
			// A binding with a target goes through targetWriter. Otherwise, one with a source goes
			// through sourceWriter, and a binding with neither is skipped.
			if (binding.getTarget() != null) {
				if (control == null)
					control = props.createChild(name);
				context.targetWriter.write(
					binding.getTarget(),
					control,
					context);
			} else if (binding.getSource() != null) {
				if (control == null)
					control = props.createChild(name);
				context.sourceWriter.write(
					binding.getSource(),
					control,
					context);
			}
		}

		return true;
	}

	public boolean readProperty(
		String name,
		ModelProperty property,
		XmlElement props,
		LoadReport report,
		LoadStack untilReady) {
		return false;
	}
}
