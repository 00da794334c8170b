package icons;

import java.util.Iterator;

public class SubsystemViewImporter implements ComponentViewImporter, ComponentFinisher
{

	/**
	 * Import the views owned by inner subsystem views.
	 *
	 *@param component  the current component
	 *@param node  the current XML node
	 *@param context  the current Context
	 *@param boundElement  the current diagram entry
	 */
	public void importViews(ComponentState component, XmlElement node,
			ImportContext context, DiagramEntry boundElement) 
	{
		importOwnedViews(node, context);
	}

	/**
	 * Walks mdOwnedViews recursively. Children of an InnerSubsystemView's own mdOwnedViews are
	 * imported directly and not searched further; any other view is searched for nested views.
	 */
	private void importOwnedViews(XmlElement node, ImportContext context)
	{
		XmlElement views = node.getChild("mdOwnedViews", 0);
		if(views != null)
		{
			Iterator itor = views.getChildren("mdElement");
			if(itor == null)
				return;
			
			XmlElement view;
			while(itor.hasNext())
			{
				view = (XmlElement) itor.next();
				// The constant is compared first, so a missing elementClass does not throw.
				if("InnerSubsystemView".equals(view.getAttribute("elementClass", null)))
				{
					XmlElement innerViews = view.getChild("mdOwnedViews", 0);
					if(innerViews != null)
					{
						ModelImporter itors = context.getImporter();
						Iterator iter = innerViews.getChildElements();
						while(iter.hasNext())
						{
							XmlElement data = (XmlElement)iter.next();
							itors.importElement(data, context);
						}
					}
				}
				else
				{
					importOwnedViews(view, context);
				}
			}
		}
	}
	public void finish(ComponentState component, ImportContext context,
			XmlElement node)
	{ }

}
