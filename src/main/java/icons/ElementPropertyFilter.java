/*
 * Forwards an element or project only when whether it has matching diagrams agrees with flag. For
 * an element reference, the diagrams come from DiagramPropertyState, filtered by property and
 * type. For a project, its diagram list is scanned for one with a positive count, limited to type
 * when type is non-empty.
 */
package icons;

import java.util.Iterator;

public class ElementPropertyFilter extends Condition2
{
	private boolean flag = true;
	private String type = "";
	private String property = null;

	@Override
	protected void process(ExportContext exportContext, ElementRef element,
		ConditionContext checkerContext, FilterOutput filterOutput)
	{
		if (matches(element,checkerContext))
			forward(exportContext,element,checkerContext,filterOutput);
	}
	
	private boolean matches(ElementRef ref,ConditionContext checkerContext)
	{
		boolean hasDiagram = false;
		// A null array and an empty array both mean no diagram, so with flag false such elements
		// pass.
		DiagramElement3[] res = DiagramPropertyState.collectDiagrams( ref.element, property, type );
		if (res != null && res.length > 0)
			hasDiagram = true;
		return (flag == hasDiagram);
	}

	@Override
	protected void process(ExportContext exportContext, Project element,
		ConditionContext checkerContext, FilterOutput filterOutput)
	{
		if (matches(element,checkerContext))
			forward(exportContext,element,checkerContext,filterOutput);
	}
	
	private boolean matches(Project p,ConditionContext checkerContext)
	{
		boolean hasDiagram = false;
		String tt = this.type;
		for(Iterator<DiagramInfo> it = p.getDiagrams().iterator(); it.hasNext(); )
		{
			DiagramInfo d = it.next();
			// Null and empty type both let any diagram type count; e.g. type "X" with an X diagram
			// of count 0 and a Y diagram of count 3 gives no match.
			if (tt != null && tt.length() > 0)
			{
				if (tt.equals(d.getType()))
				{
					if (d.getCount() > 0)
					{
						hasDiagram = true;
						break;
					}
				}
			}
			else
			{
				if (d.getCount() > 0)
				{
					hasDiagram = true;
					break;
				}
			}
		}
		return (flag == hasDiagram);
	}

	public boolean isFlag()
	{
		return flag;
	}

	public void setFlag(boolean t)
	{
		this.flag = t;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String t)
	{
		this.type = t;
	}

	public void setProperty(String value) {
	    this.property = value;
	}

	public String getProperty() {
	    return property;
	}

}
