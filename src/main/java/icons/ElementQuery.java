/*
 * Runs a configurable element search from the current source and renders the hits as a sequence.
 * handleSource copies the query's settings into a new ValueMatcher and asks it for matches
 * relative to the unwrapped source. It wraps model hits as Presentation objects and hands the
 * array to the SequenceRenderer base's renderArray, along with a scope built from the source.
 * ElementQueryLoader fills the setters before any call.
 */
package icons;

/**
 * Finds elements matching the specified criteria relative to the source.
 */
public class ElementQuery extends SequenceRenderer {

	/**
	 * Matching criteria, each copied unchanged into the ValueMatcher on every call, so changes
	 * take effect on the next handleSource.
	 */
	private String               elementType      = "";
	private String[]             modelTypes       = null;
	private String[]             stereotypes      = null;
	private String               name;
	private boolean              filterHidden     = false;
	private boolean              allLevel         = false;
	private boolean              includeConnector = false;
	private boolean              byBounds         = false;
	private boolean              byBoundsInAllLevel     = false;

	private String identifier = null;

	/**
	 * includeDefaults goes straight to SequenceRenderer; ElementQueryFactoryWithDefaults passes
	 * true and ElementQueryFactory passes false.
	 */
	public ElementQuery(boolean includeDefaults) {
		super(includeDefaults);
	}

    /**
     * @see icons.Condition2#handleSource(icons.ExportContext, java.lang.Object, icons.ConditionContext, icons.FilterOutput)
     */
    @Override
    public void handleSource(ExportContext exportContext, Object source, ConditionContext conditionContext, FilterOutput sink)
    {
    	// Unwrapping first means the instanceof checks below see the underlying diagram or
    	// presentation.
    	source = SequenceRenderer.unwrap(source);
    	
		// A fresh matcher per call keeps no state between sources.
		ValueMatcher valueMatcher = new ValueMatcher();
		valueMatcher.setElementType(this.elementType);
		valueMatcher.setModelTypes(this.modelTypes);
		valueMatcher.setStereotypes(this.stereotypes);
		valueMatcher.setFilterHidden(filterHidden);
		valueMatcher.setAllLevel(allLevel);
		valueMatcher.setIncludeConnector(includeConnector);
		valueMatcher.setName(name);
		valueMatcher.setByBounds(byBounds);
		valueMatcher.setByBoundsInAllLevel(byBoundsInAllLevel);
		
    	Object[] array = valueMatcher.findMatches(source, conditionContext);

    	// The scope stays null when there are no matches, or when the source is neither a diagram
    	// nor a presentation with a component.
    	ElementScope domain = null;
    	
    	if (array != null)
    	{
        	if (source instanceof DiagramElement3)
        	{
        		domain = new ElementScope((DiagramElement3) source);
        	}
    		else if (source instanceof Presentation)
            {
            	Presentation presentation = (Presentation) source; 
            	
            	if (presentation.component != null)
            	{
               		domain = new ElementScope(presentation.component);
            	}
            }

        	int length = array.length;
        	
        	// Results go into a new array, so the matcher's array is never modified.
        	Object[] list = new Object[length];
        	
        	for (int n = 0; n < length; ++n)
        	{
        		Object e = array[n];
        		
   	    		// ComponentState and ModelElement2 hits become Presentation objects, with the
   	    		// source Presentation as the second argument when there is one and null otherwise;
   	    		// any other hit is kept as is.
   	    		if (e instanceof ComponentState)
            	{
   	                if (source instanceof Presentation)
   	                {
   	    				e = new Presentation((ComponentState) e, (Presentation) source);
   	                }
   	                else
   	                {
    					e = new Presentation((ComponentState) e, null);
   	                }
            	}
            	else if (e instanceof ModelElement2)
            	{
            		if (source instanceof Presentation)
                    {
                		e = new Presentation((ModelElement2) e, (Presentation) source);
                    }
                    else
                    {
                    	e = new Presentation((ModelElement2) e, null);
                    }
            	}
        		
        		list[n] = e;
        	}
        	
        	array = list;
    	}
        
    	// This is called even when findMatches returned null; the base renderer then gets a null
    	// array and a null scope.
    	super.renderArray(array, domain, exportContext, source, conditionContext, sink);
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
	
	/**
	 * @return Returns the elementType.
	 */
	public String getElementType() {
		return elementType;
	}
	/**
	 * @param elementType The elementType to set.
	 */
	public void setElementType(String elementType) {
		this.elementType = elementType;
	}

	/**
	 * @return Returns the modelTypes.
	 */
	public String[] getModelTypes() {
		return modelTypes;
	}
	/**
	 * @param modelTypes The modelTypes to set.
	 */
	public void setModelTypes(String[] modelTypes) {
		this.modelTypes = modelTypes;
	}
	/**
	 * @return Returns the stereotypes.
	 */
	public String[] getStereotypes() {
		return stereotypes;
	}
	/**
	 * @param stereotypes The stereotypes to set.
	 */
	public void setStereotypes(String[] stereotypes) {
		this.stereotypes = stereotypes;
	}
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
    /**
     * @return Returns the filterHidden.
     */
    public boolean isFilterHidden() {
        return filterHidden;
    }
    /**
     * @param filterHidden The filterHidden to set.
     */
    public void setFilterHidden(boolean filterHidden) {
        this.filterHidden = filterHidden;
    }
    public boolean isAllLevel() {
        return allLevel;
    }
    public void setAllLevel(boolean allLevel) {
        this.allLevel = allLevel;
    }
	public boolean isIncludeConnector()
	{
		return includeConnector;
	}
	public void setIncludeConnector(
		boolean newIncludeConnector)
	{
		includeConnector = newIncludeConnector;
	}
	
	public boolean isByBounds()
	{
		return byBounds;
	}

	public void setByBounds(
		boolean newByBounds)
	{
		byBounds = newByBounds;
	}

	/**
	 * @return Returns the byBoundsInAllLevel.
	 */
	public boolean isByBoundsInAllLevel() {
		return byBoundsInAllLevel;
	}
	/**
	 * @param byBoundsInAllLevel The byBoundsInAllLevel to set.
	 */
	public void setByBoundsInAllLevel(boolean byBoundsInAllLevel) {
		this.byBoundsInAllLevel = byBoundsInAllLevel;
	}
}
