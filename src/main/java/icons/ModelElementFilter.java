/*
 * Decides whether a value passes by handing this filter's type, stereotype and visibility settings
 * to a new ValueMatcher, then comparing whether the matcher found anything with flag. An optional
 * checker, looked up by id among the condition's checkers, can further demand that at least one
 * matched item passes it. process unwraps the value before testing and forwarding it, and the
 * rejects methods expose the negated test.
 */
package icons;

public class ModelElementFilter extends Condition2 implements FilterSpec
{
	/**
	 * Kept as text; any value other than exactly "true" or "false" makes every test fail.
	 */
	private String flag="true";
	private String modelType="";
	private String[] modelTypes = null;
	private String[] stereotypes = null;
	private boolean filterHidden = false;
	private boolean allLevel = false;
	private boolean includeConnector = false;
	private String valueConditionCheckerId;
	
	@Override
	public void process(ExportContext context,Object value,ConditionContext checkerContext,FilterOutput output)
	{
		value = Condition2.unwrap(value);
		if (matches(value,checkerContext))
			super.forward(context,value,checkerContext,output);
	}
	
	private boolean matches(Object value,ConditionContext checkerContext)
	{
		if (!(flag.equals("true") || flag.equals("false")))
			return false;
		boolean wantMatch = flag.equals("true");
		// A fresh matcher is built on each call, so setter changes on this filter apply to the
		// next test.
		ValueMatcher m = new ValueMatcher();
		m.setModelType( modelType );
		m.setModelTypes( modelTypes );
		m.setStereotypes( stereotypes );
		m.setFilterHidden( filterHidden );
		m.setAllLevel( allLevel );
		m.setIncludeConnector( includeConnector );
		Object[] list = m.match( value, checkerContext );
		boolean hasMatch = (list != null && list.length > 0);
		if (hasMatch != wantMatch)
			return false;
		boolean b = true;
		// When the id is set and a checker is found, at least one matched item must pass that
		// checker; an id that finds no checker is ignored. With flag "false", a value that passes
		// the first test has no matched items, so a found checker then rejects it.
		if ( valueConditionCheckerId != null ) {
			ConditionChecker c = getCheckers().findChecker( valueConditionCheckerId );
			if ( c != null ) {
				b = false;
				if ( list != null ) {
					for ( Object item : list ) {
						if ( c.check( item, checkerContext ) ) {
							b = true;
						}
					}
				}
			}
		}
		if ( b ) {
			return true;
		}
		return false;
	}

	public boolean rejects(ElementRef s,ConditionContext context)
	{
		return !matches(s,context);
	}

	public boolean rejects(DiagramElement3 e,ConditionContext context)
	{
		return !matches(e,context);
	}

	public String getFlag()
	{
		return flag;
	}

	public void setFlag(String t)
	{
		this.flag = t;
	}

	public String getModelType()
	{
		return modelType;
	}

	public void setModelType(String v)
	{
		this.modelType = v;
	}

	public String[] getModelTypes()
	{
		return modelTypes;
	}

	public void setModelTypes(String[] v)
	{
		this.modelTypes = v;
	}

	public String[] getStereotypes() {
		return stereotypes;
	}

	public void setStereotypes(String[] stereotypes) {
		this.stereotypes = stereotypes;
	}

	public boolean isFilterHidden()
	{
		return filterHidden;
	}

	public void setFilterHidden(boolean filterHidden)
	{
		this.filterHidden = filterHidden;
	}

	public boolean isAllLevel() {
		return allLevel;
	}

	public void setAllLevel(boolean allLevel) {
		this.allLevel = allLevel;
	}

	public boolean isIncludeConnector() {
		return includeConnector;
	}

	public void setIncludeConnector(boolean includeConnector) {
		this.includeConnector = includeConnector;
	}

	public String getValueConditionCheckerId()
	{
		return valueConditionCheckerId;
	}

	public void setValueConditionCheckerId(String valueConditionCheckerId)
	{
		this.valueConditionCheckerId = valueConditionCheckerId;
	}
}
