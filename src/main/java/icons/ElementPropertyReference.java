/*
 * Resolves a named property of the current source to another model element and forwards it to the
 * next stage. For a view, it first tries the component's own property lookup. It then tries a few
 * component-type special cases and the component's string property as an element id. Last comes
 * resolveProperty on the presentation's model element. For a diagram, it tries the property
 * lookup, the chart-type and viewpoint cases, then an id lookup. An empty modelProperty disables
 * both paths.
 */
package icons;

/**
 * Forwards to a referenced element specified as a model property of the
 * source element.
 *
 */
public class ElementPropertyReference extends Condition2
{
	/**
	 * Names the property to resolve; ElementPropertyReferenceFactory sets it, and the empty
	 * default makes both handlers forward nothing.
	 */
	private String modelProperty = "";
	private Object property = null;
	private String identifier = "";
	
	/**
	 * Resolves name on element in three steps: the meta-model property itself, then type-specific
	 * fallbacks, then the property's string value used as an element id in the element's
	 * repository. Each later step runs only while result is still null, so a direct property
	 * always wins. Returns null if every step fails.
	 */
	public static ModelElement2 resolveProperty(
		ModelElement2 element,
		String name)
	{
		ModelElement2 result = element.getModelPropertyAsMetaModelElement(name);
		
		if (result == null)
		{
			// Example: "pkColumn" on a DbColumn whose meta-model property is empty yields
			// getPrimaryKeyColumn(); the same name on any other element type skips straight to the
			// id lookup.
			if ("pkColumn".equals(name)
				&& element instanceof DbColumn)
			{
				result = ((DbColumn) element).getPrimaryKeyColumn();
			}
			else if ("fkColumn".equals(name)
				&& element instanceof DbColumn)
			{
				result = ElementCriterion.findReferencingElement(
					element, "foreignKeyConstraints");
			}
			else if ("url".equals(name)
				&& element instanceof ReferenceElement)
			{
				ReferenceElement urlElement = (ReferenceElement) element;
				
				// Without a target id neither kind is looked up, and any target kind other than 4
				// or 5 also leaves result null for the id fallback below.
				if (urlElement.getTargetId() != null)
				{
					// 4: diagram target, 5: model element target
					if (urlElement.getTargetKind() == 4)
					{
						ComponentState diagram = DiagramLookup.findDiagram(
							urlElement.getModelRepository().getRootPath(), urlElement.getTargetId());
						
						// A diagram without a meta element leaves result null rather than
						// forwarding the diagram state itself.
						if (diagram != null
							&& diagram.getMetaElement() != null)
						{
							result = diagram.getMetaElement();
						}
					}
					else if (urlElement.getTargetKind() == 5)
					{
						result = urlElement.getModelRepository().findElement(
							urlElement.getTargetId());
					}
				}
			}
			else if ("sprint".equals(name)
				&& element instanceof UserStory)
			{
				result = ElementNamer.findNamedElement(element, "Sprint", "userStories");
			}
		}

		if (result == null)
		{
			// Last resort: the property's string value is treated as an element identifier.
			String identifier = element.getModelPropertyAsString(name);
			
			if (identifier != null)
			{
				result = element.getModelRepository().findElement(identifier);
			}
		}
		
		return result;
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
		// An empty property name means nothing was configured, so nothing is forwarded.
		if (!modelProperty.equals(""))
		{
			ModelElement2 element = null;
			
			// Component lookups apply only when the presentation shows a component; otherwise only
			// the model-element fallback at the end can resolve.
			if (presentation.component != null)
			{
				element = presentation.component.getElementByProperty(modelProperty);
				
				if (element == null)
				{
					// The glossary cases read a fact type name from the component and look it up
					// with findByIdentifier, not with findElement as in the generic id fallback
					// below.
					if ("toGlossaryFactTypeAssociationModel".equals(modelProperty)
						&& presentation.component instanceof GlossaryFactTypeAssociationModel)
					{
						String identifier =
							((GlossaryFactTypeAssociationModel) presentation.component).getTargetFactTypeName();
						
						element = presentation.component.getOwnerElement().getProjectContext()
							.getRepository().getElementLookup().findByIdentifier(identifier);
					}
					else if ("fromGlossaryFactTypeAssociationModel".equals(modelProperty)
						&& presentation.component instanceof GlossaryFactTypeAssociationModel)
					{
						String identifier =
							((GlossaryFactTypeAssociationModel) presentation.component).getSourceFactTypeName();
						
						element = presentation.component.getOwnerElement().getProjectContext()
							.getRepository().getElementLookup().findByIdentifier(identifier);
					}
					else if ("state".equals(modelProperty)
						&& presentation.component instanceof BpDataObjectElement)
					{
						element = ((BpDataObjectElement) presentation.component).getStateElement();
					}
					else if ("state".equals(modelProperty)
						&& presentation.component instanceof BpStateElement)
					{
						element = ((BpStateElement) presentation.component).getStateElement();
					}
					else if ("state".equals(modelProperty)
						&& presentation.component instanceof BpStateNode)
					{
						element = ((BpStateNode) presentation.component).getStateElement();
					}
				}
			
				if (element == null)
				{
					// Generic fallback for any component: the raw property value is taken as an
					// element id in the owner's project repository.
					String identifier = presentation.component.getPropertyValue(modelProperty);
	
					if (identifier != null)
					{
						element = presentation.component.getOwnerElement().getProjectContext().
							getRepository().getElementLookup().findElement(identifier);
					}
				}
			}
			
 			// Also reached when a component exists but none of its lookups matched, so the model
 			// element gets the last chance.
 			if (element == null
 				&& presentation.element != null)
 			{
				element = resolveProperty(presentation.element, modelProperty);
 			}
			
			// Nothing is forwarded when every lookup fails.
			if (element != null)
			{
				forward(exportContext, element, conditionContext, sink);
			}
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
		if (!modelProperty.equals(""))
		{
			ModelElement2 element = diagramElement.getElementByProperty(modelProperty);

			if (element == null)
			{
				if ("chartType".equals(modelProperty)
					&& diagramElement instanceof ChartDiagram)
				{
					element = ElementCriterion.resolveChartType((ChartDiagram) diagramElement);
				}
				else if ("viewpoint".equals(modelProperty))
				{
					element = ElementCriterion.resolveViewpoint(diagramElement);
				}
			}
			
			if (element == null)
			{
				String identifier = diagramElement.getPropertyValue(modelProperty);

				if (identifier != null)
				{
					element = diagramElement.getProjectContext().getRepository().getElementLookup().findElement(identifier);
				}
			}
			
			// Unlike handleView, this forwards even when no lookup matched, so the next stage
			// receives a null element.
			forward(exportContext, element, conditionContext, sink);
		}
	}

	/**
	 * @return Returns the modelProperty.
	 */
	public String getModelProperty() {
		return modelProperty;
	}
	/**
	 * @param modelProperty The modelProperty to set.
	 */
	public void setModelProperty(String modelProperty) {
		this.modelProperty = modelProperty;
	}

	/**
	 * @return Returns the property.
	 */
	public Object getProperty() {
		return property;
	}
	/**
	 * @param property The property to set.
	 */
	public void setProperty(Object property) {
		this.property = property;
	}
	public String getIdentifier()
	{
		return identifier;
	}
	public void setIdentifier(
		String newIdentifier)
	{
		identifier = newIdentifier;
	}
}
