/*
 * Visitor that gives one diagram editor to each visited window component that is a
 * DiagramComponent; components of any other type are left untouched.
 */
package icons;

import org.openide.windows.TopComponent;

import vpsdenb.component.DiagramComponent;

class ComponentAttacher implements ComponentVisitor
{
	final EditorComponents owner;
	private DiagramEditor diagram;

	public ComponentAttacher(final EditorComponents owner, final DiagramEditor diagram)
	{
		this.owner = owner;
		this.diagram = diagram;
	}

	/**
	 * The same editor instance goes to every matching component this visitor sees.
	 */
	public void attach(final TopComponent component)
	{
		if (component instanceof DiagramComponent)
		{
			((DiagramComponent) component).setEditor(diagram);
		}
	}
}
