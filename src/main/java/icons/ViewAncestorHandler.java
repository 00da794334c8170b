/*
 * Finds an ancestor shape of the source's class figure, optionally the nearest one with a given
 * shape type, and forwards it.
 */
package icons;

/**
 * Resolves for the source element into an ancestor shape.
 *
 */
public class ViewAncestorHandler extends Condition2
{
	private String shapeType = "";
	
	/**
	 * @return Returns the shapeType.
	 */
	public String getShapeType() {
		return shapeType;
	}
	/**
	 * @param method The shapeType to set.
	 */
	public void setShapeType(String method) {
		this.shapeType = method;
	}

	/**
	 * @see icons.Condition2#handleView(icons.ExportContext, icons.Presentation, icons.ConditionContext, icons.FilterOutput)
	 */
	@Override
	protected void handleView(
		ExportContext exportContext,
		Presentation presentation,
		ConditionContext conditionContext,
		FilterOutput sink)
	{
		ComponentState diagram = presentation.component;
		
		// A presentation with only a model element falls back to that element's views. The view
		// with the master view id is tried first, then the first view whose component is a
		// ClassFigure.
		if (diagram == null
			&& presentation.element != null)
		{
			ModelView[] modelViews = ViewUtil.getViews(presentation.element, null);
				
			if (modelViews != null)
			{
				String authoritativeId = presentation.element.getMasterModelViewId();

				if (authoritativeId != null)
				{
					for (int index = 0; index < modelViews.length; ++index)
					{
						ModelView modelView = modelViews[index];
	
						if (authoritativeId.equals(modelView.getViewId()))
						{
							diagram = modelView.getComponent();
							break;
						}
					}
				}
				
				if (diagram == null
					|| !(diagram instanceof ClassFigure))
				{
					for (int v = 0; v < modelViews.length; ++v)
					{
						ComponentState modelDiagram = modelViews[v].getComponent();
						
						if (modelDiagram instanceof ClassFigure)
						{
							diagram = modelDiagram;
							break;
						}
					}
				}
			}
		}
		
		// Nothing is forwarded when no ClassFigure was found; otherwise even a null ancestor is
		// forwarded.
		if (diagram instanceof ClassFigure)
		{
			ComponentState ancestor = ((ClassFigure) diagram).getParentDiagram();
			
			// Example: with shapeType "lane" and parents pool then lane, the pool is skipped and
			// the lane forwarded. A non-ClassFigure parent that does not match ends the climb with
			// null, and an empty shapeType forwards the direct parent.
			if (shapeType != null
				&& shapeType.length() > 0)
			{
				while (ancestor != null
					&& !ancestor.getShapeType().equals(shapeType))
				{
					if (ancestor instanceof ClassFigure)
					{
						ancestor = ((ClassFigure) ancestor).getParentDiagram();
					}
					else
					{
						ancestor = null;
					}
				}	
			}
			
			forwardView(exportContext, ancestor, conditionContext, sink);
		}
	}
	
	/**
	 * Forwards the given ancestor view.
	 */
	private void forwardView(
		ExportContext exportContext,
		ComponentState ancestor,
		ConditionContext conditionContext,
		FilterOutput sink)
	{
		forward(exportContext, ancestor, conditionContext, sink);
	}
}
