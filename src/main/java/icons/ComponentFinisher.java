/*
 * One callback receives the imported component, the import context and its source XML node.
 */
package icons;

/**
 * A step of a diagram import that runs once a component and everything nested in it has been
 * imported from its XML node.
 */
public interface ComponentFinisher
{
	void finish(ComponentState component, ImportContext context, XmlElement node);
}
