package icons;

public class DiagramTypeCriterion extends ModelViewHandler implements FilterSpec
{
    /**
     * True passes elements shown in a diagram of the type; false passes those not shown in one.
     */
    private boolean flag = true;
    private String diagramType = "";

    @Override
    protected void applyToElement(ExportContext context, ComponentState nird, ConditionContext outputContext, FilterOutput cc)
    {
        if (matchesDiagramType(nird, outputContext))
        {
            continueProcessing(context, nird, outputContext, cc);
        }

    }

    /** A presentation passes when the view it was reached through passes. */
    @Override
    protected void handleView(ExportContext context, Presentation presentation, ConditionContext outputContext, FilterOutput cc)
    {
        if (presentation.component != null && matchesDiagramType(presentation.component, outputContext))
        {
            continueProcessing(context, presentation, outputContext, cc);
        }
    }

    /**
     * Checks whether the model element is shown in a diagram of the given type,
     * compared against the flag.
     * 
     * @param nird
     * @param outputContext
     */
    private boolean matchesDiagramType(ComponentState nird, ConditionContext outputContext)
    {
    	// An item with no model element never passes, whatever the flag.
    	boolean rv = false;
    	ModelElement2 node = nird.modelElement;
 		
        if (node != null)
        {
            boolean contains = false;
            ModelView[] views = ViewUtil.getViews(node, null);
            int numViews = views == null ? 0 : views.length;
            // without a diagram type, any view of the element counts
            if (diagramType == null || diagramType.length() == 0)
            {
                contains = numViews > 0;
            } else
            {
                for (int i = 0; i < numViews; i++)
                {
                    ModelView view = views[i];
                    // The type is compared exactly with equals.
                    ComponentState diagram = view.getViewShape();
                    if(diagram.getDiagram().getDiagramType().equals(diagramType))
                    {
                        contains = true;
                        break;
                    }
                }
            }
            
            rv = flag==contains;    
        }    

        return rv;
    }
    
    public boolean excludesPresentation(ComponentState nird, ConditionContext outputContext) 
    {
    	return !matchesDiagramType(nird, outputContext);
    }

    /**
     * This criterion never excludes a diagram.
     */
    public boolean excludesElement(DiagramElement3 diagram, ConditionContext outputContext)
    {
    	return false;
    }
    
    public boolean getFlag()
    {
        return flag;
    }

    public void setFlag(boolean flag)
    {
        this.flag = flag;    
    }
    
    /**
     * Gets the diagram type to look for.
     * 
     * @return The diagram type
     */
    public String getDiagramType()
    {
        return diagramType;
    }

    /**
     * Sets the diagram type to look for.
     * 
     * @param diagramType
     */
    public void setDiagramType(String diagramType)
    {
        this.diagramType = diagramType;
    }
}
