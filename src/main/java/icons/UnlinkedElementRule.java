/*
 * Element rule whose snapshot returns false when the element has any bindings and true otherwise;
 * validate and repair do nothing.
 */
package icons;

public class UnlinkedElementRule implements ElementRule
{

	/**
	 * Snapshot element into cache
	 */
	public boolean snapshot(ModelElement2 element)
	{
		Binding[] bindings = BindingResolver.getBindings(element);
		if(bindings != null && bindings.length > 0)
			return false;
		return true;
	}

	/**
	 * Validate
	 */
	public void validate(ModelElement2 element, XmlElement node, ImportContext context)
	{
	}

	/**
	 * Repair if problem is found
	 */
	public void repair(ModelElement2 element, XmlElement node, ImportContext context)
	{
	}
}
