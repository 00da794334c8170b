package icons;

public class FlagUpdater implements ComponentPostProcessor, ComponentFinisher
{
	/**
     * Set the flag from the two values of the component
     *
     *@param component  the current component
     *@param node  the current XML node
     *@param context  the current Context
     */
	public void applyFlag(ComponentState component, XmlElement node,
			ImportContext context, DiagramEntry boundElement) 
	{
		if(component instanceof FlaggedComponent)
		{
			FlaggedComponent entity = (FlaggedComponent)component;
			// The flag becomes 1 only when the primary value is strictly greater; equal values
			// give 0. Other component types are left alone.
			if(entity.getPrimaryValue()>entity.getSecondaryValue())
				entity.setFlag(1);
			else
				entity.setFlag(0);
		}
	}
	public void finish(ComponentState component, ImportContext context,
			XmlElement node) 
	{ }
}
