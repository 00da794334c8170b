/*
 * Passes an element or project on only when the presence of a named property agrees with flag:
 * true lets through what has the property, and false lets through what lacks it. Each element kind
 * has its own matches check. The rejects methods return the negation of that check, so callers can
 * test an element without forwarding it.
 */
package icons;

public class ElementFilter extends Condition2 implements FilterSpec
{
	private boolean flag = true;
	private String property = "";
	
	public boolean isFlag()
	{
		return flag;
	}

	public void setFlag(boolean flag)
	{
		this.flag = flag;
	}

	public String getProperty()
	{
		return property;
	}

	public void setProperty(String property)
	{
		this.property = property;
	}

	@Override
	protected void process(ExportContext exportContext,ElementRef element,
		ConditionContext checkerContext,FilterOutput filterOutput)
	{
		if (matches(element,checkerContext))
			passOn(exportContext,element,checkerContext,filterOutput);
	}
	
	private boolean matches(ElementRef s,ConditionContext context)
	{
		// A non-null result counts as found even when the array is empty; only a null result falls
		// back to the views resolved for the property.
		ItemWrapper items[] = ElementFinder.find( s, property, context );
		boolean flag2 = items != null;
		if ( !flag2 ) {
			ComponentState[] views = ForeachPropertyState.resolveViews( s, property );
			flag2 = views != null && views.length > 0;
		}
		return (flag == flag2);
	}
	
	@Override
	protected void process(ExportContext exportContext, DiagramElement3 element,
			ConditionContext checkerContext, FilterOutput filterOutput) {
		if ( matches( element, checkerContext ) ) {
			passOn( exportContext, element, checkerContext, filterOutput );
		}
	}

	private boolean matches(DiagramElement3 e, ConditionContext checkerContext) {
		// Diagram elements are checked through ElementFinder alone, with no fallback to views.
		ItemWrapper l[] = ElementFinder.find( e, property, checkerContext );
		boolean flag2 = (l != null);
		return (flag == flag2);
	}

	@Override
	protected void process(ExportContext exportContext, Project element,
			ConditionContext checkerContext, FilterOutput filterOutput) {
		// A project is never looked up, so it passes only when flag is false.
		if ( flag == false ) {
			passOn( exportContext, element, checkerContext, filterOutput );
		}
	}

	public boolean rejects(ElementRef s,ConditionContext context)
	{
		return !matches(s,context);
	}

	public boolean rejects(DiagramElement3 e,ConditionContext context)
	{
		return !matches(e,context);
	}
	
	private void passOn(ExportContext exportContext, Object element,
			ConditionContext checkerContext, FilterOutput filterOutput) {
		super.forward(exportContext, element, checkerContext, filterOutput);
	}
}
