/*
 * Locates a ZachmanDiagramContainer by the diagramId property found under an XML node's properties
 * child. It first scans the containers already in the project model. It then falls back to the
 * current import's model entries, reading the id from each entry's own XML node, so containers not
 * yet in the model can still be found.
 */
package icons;

import java.util.Iterator;

public class DiagramFinder implements DiagramLocator
{


	/**
	 * Find the element that matches diagramId on the resolution nodes
	 */
	public ModelElement2 findDiagram(XmlElement xlink,ImportContext context)
	{
		String diagramId = this.findProperty(xlink, "diagramId");
		if(diagramId == null)
			return null;
		ModelElement2[] elements = context.getProject().getProjectModel().getElementsByType("ZachmanDiagramContainer");
		int size = elements == null ? 0 : elements.length;
		for(int i = 0; i < size; i++)
		{
			ZachmanDiagramContainer zdc = (ZachmanDiagramContainer) elements[i];
			if(zdc.getDiagramId() != null && diagramId.equals(zdc.getDiagramId()))
				return zdc;
		}
	
		// Entries whose element is not a container, or whose node lacks the property, are skipped;
		// the first match in entry order is returned.
		ImportEntry[] entires = context.getEntries();
		size = entires == null ? 0 : entires.length;
		for(int i = 0; i < size; i++)
		{
			if(entires[i] instanceof ModelEntry)
			{
				ModelEntry entry = (ModelEntry) entires [i];
				if(entry.getElement() instanceof ZachmanDiagramContainer)
				{
					XmlElement node = entry.getNode();
					String cur = this.findProperty(node, "diagramId");
					if(entry.getElement() != null && diagramId.equals(cur))
						return  entry.getElement();
		
				}
			}
		}
		return null;
	}

	/**
	 * Find the value with given name
	 */
	private String findProperty(XmlElement node, String name)
	{
		// Returns the value of the first property child whose name matches. The result is null
		// when there is no properties child, no match, or no value attribute on the match.
		XmlElement props = node.getChild("properties", 0);
	
		if(props != null)
		{
			Iterator iter = props.getChildren("property");
	
			while(iter.hasNext())
			{
				XmlElement prop = (XmlElement) iter.next();
				String pname = prop.getAttribute("name", null);
				if(pname != null && name.equals(pname))
					return prop.getAttribute("value", null);
			}
		}
		return null;
	}


}
