/*
 * Forwards an element only when the presence of the configured property agrees with flag. The
 * property is looked up through ElementLookup, and for element references also through the
 * diagrams that DiagramPropertyState collects for that property with a null type. Projects never
 * count as having the property, so they pass only when flag is false. rejects gives the negated
 * test for each element kind.
 */
package icons;

public class NamedValueFilter extends Condition2 implements FilterSpec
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
	
	private boolean matches(ElementRef ref,ConditionContext context)
	{
		ElementWrapper items[] = ElementLookup.find( ref, property, context );
		// Any non-null result counts as found, even an empty array; only a null result leads to
		// the diagram lookup.
		boolean found = items != null;
		if ( !found ) {
			DiagramElement3[] views = DiagramPropertyState.collectDiagrams( ref.element, property, null );
			found = views != null && views.length > 0;
		}
		return (flag == found);
	}

	@Override
	protected void process(ExportContext exportContext, DiagramElement3 element,
			ConditionContext checkerContext, FilterOutput filterOutput) {
		if ( matches( element, checkerContext ) ) {
			passOn( exportContext, element, checkerContext, filterOutput );
		}
	}

	private boolean matches( DiagramElement3 e, ConditionContext checkerContext) {
		ElementWrapper items[] = ElementLookup.find( e, property, checkerContext );
		// Diagram elements are checked through ElementLookup alone, with no diagram fallback.
		boolean found = (items != null);
		return (flag == found);
	}

	@Override
	protected void process(ExportContext exportContext, Project element,
			ConditionContext checkerContext, FilterOutput filterOutput) {
		if ( flag == false ) {
			passOn( exportContext, element, checkerContext, filterOutput );
		}
	}

	public boolean rejects(ElementRef ref,ConditionContext context)
	{
		return !matches(ref,context);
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
