package icons;

/**
 * A step of a diagram import that imports the views a component's XML node owns.
 */
public interface ComponentViewImporter
{
	/**
	 * @param boundElement the diagram entry the component was imported for
	 */
	void importViews(ComponentState component, XmlElement node, ImportContext context, DiagramEntry boundElement);
}
