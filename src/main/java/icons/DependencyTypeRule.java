/*
 * Relationship import rule for dependencies, read from the client and supplier properties, that
 * picks the model type from markers in the node's XMI extensions.
 */
package icons;

import java.util.Iterator;

public class DependencyTypeRule extends RelationshipImportRule
{

	/**
	 * Initialize the rule
	 */
	public DependencyTypeRule()
	{
		super("Abstraction", "Foundation.Core.Dependency.client",
			"Foundation.Core.Dependency.supplier");
	}

	/**
	 * Check if it is Realization or Abstraction
	 */
	@Override
	protected void checkType(XmlElement node, ImportContext context)
	{
		// The char '0' means no marker was found. The first extension holding a marker decides,
		// and abstraction is checked before realization within one extension. With no marker the
		// model type is left unchanged.
		int type = '0';
		Iterator itor = node.getChildren("XMI.extension");
		if(itor != null)
		{
			XmlElement tmp;
			while(itor.hasNext())
			{
				tmp = (XmlElement) itor.next();
				if(tmp.getChild("abstraction", 0) != null)
				{
					type = 'a';
					break;
				}
				else if(tmp.getChild("realization", 0) != null)
				{
					type = 'r';
					break;
				}
			}
		}

		if(type == 'a')
			super.setModelType("Abstraction");
		else
			if(type == 'r')
				super.setModelType("Realization");
	}
}
