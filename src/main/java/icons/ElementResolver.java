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


	/**
	 * The element of the repository that stands for the given one: the element with its id; when
	 * there is none and searchByName is set, the first of the same type and name. Null when the
	 * repository has neither (or nothing is given).
	 */
	public static ModelElement2 resolve(java.awt.Component parent, ModelRepository repository, ModelElement2 element, boolean searchByName)
	{
		if (repository == null || element == null) {
			return null;
		}
		ModelElement2 found = repository.getElementById(element.getId());
		if (found == null && searchByName && element.getName() != null) {
			found = repository.findElement(element.getModelType(), element.getName());
		}
		return found;
	}
}
