package icons;

/**
 * A step of a diagram import that sets a component's flag from what was read for it.
 */
public interface ComponentPostProcessor
{
	/**
	 * @param boundElement the diagram entry the component was imported for
	 */
	void applyFlag(ComponentState component, XmlElement node, ImportContext context, DiagramEntry boundElement);
}
