package icons;

/**
 * Maps an ElementReference to the model element it points to.
 */
public interface ElementResolver
{
	/**
	 * resolve ref to element
	 * @param ref the Reference to resolve
	 * @return the ModelElement2
	 */
	public ModelElement2 resolve(ElementReference ref);

}
