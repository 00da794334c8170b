package icons;

/**
 * Resolves for the source element into another element matching the
 * model type.
 *
 */
public class AncestorByTypeHandler extends Condition2 {
	/**
	 * The empty default means no type filter is applied.
	 */
	private String modelType = "";
	
	/**
	 * @return Returns the modelType.
	 */
	public String getModelType() {
		return modelType;
	}
	/**
	 * @param modelType The modelType to set.
	 */
	public void setModelType(String modelType) {
		this.modelType = modelType;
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
		if (presentation.element != null)
		{
			// The search starts at the parent, so the element itself never matches. With no type
			// set, the direct parent is forwarded.
			ModelElement2 ancestor = presentation.element.getParent();
			
			if (modelType != null
				&& modelType.length() > 0)
			{
				// If no ancestor has the type, ancestor ends as null and that null is still
				// forwarded.
				while (ancestor != null
					&& !ancestor.getModelType().equals(modelType))
				{
					ancestor = ancestor.getParent();
				}	
			}
			
			forwardAncestor(exportContext, ancestor, conditionContext, sink);
		}
	}
	
	/**
	 * @see icons.Condition2#handleModel(icons.ExportContext, icons.DiagramElement3, icons.ConditionContext, icons.FilterOutput)
	 */
	@Override
	protected void handleModel(
		ExportContext exportContext,
		DiagramElement3 diagramElement,
		ConditionContext conditionContext,
		FilterOutput sink)
	{
		// Unlike handleView, the search starts at the root element itself, which can match.
		ModelElement2 ancestor = diagramElement.getRootElement();
		
		if (modelType != null
			&& modelType.length() > 0)
		{
			while (ancestor != null
				&& !ancestor.getModelType().equals(modelType))
			{
				ancestor = ancestor.getParent();
			}	
		}
		
		forwardAncestor(exportContext, ancestor, conditionContext, sink);
	}
	
	/**
	 * Forwards the given ancestor.
	 */
	private void forwardAncestor(
		ExportContext exportContext,
		ModelElement2 ancestor,
		ConditionContext conditionContext,
		FilterOutput sink)
	{
		forward(exportContext, ancestor, conditionContext, sink);
	}
}
