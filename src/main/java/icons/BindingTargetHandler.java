/*
 * Stops an element from being realized during load when getToBindings reports bindings for it;
 * otherwise the inherited decision applies. Init and realize do nothing.
 */
package icons;

public class BindingTargetHandler extends ElementHandler {
	@Override
	public void initElement(
		ModelElement2 newElement,
		XmlElement props,
		SaveContext context) {
	}

	@Override
	public boolean shouldRealize(
		XmlElement props,
		ModelElement2 newElement,
		LoadContext context,
		LoadReport report) {
		Binding[] binding1 = BindingResolver.getToBindings(newElement);
		// A null or empty binding array falls through to the superclass, so only an element with
		// at least one such binding is skipped.
		if (binding1
			!= null
			&& binding1.length
				> 0) {
			return false;
		}
		return super.shouldRealize(props, newElement, context, report);
	}

	@Override
	public void realizeElement(
		XmlElement props,
		ModelElement2 newElement,
		LoadContext context,
		LoadReport report) {
	}
}
