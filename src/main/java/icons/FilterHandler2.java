/*
 * Base for filters that pass a source on unchanged when matches accepts it and drop it otherwise.
 * The same matches test backs rejects and rejectsModel, so a subclass defines its filter once.
 */
package icons;

/**
 * Condition2 which can be contained in a filter pipe.
 *
 */
public abstract class FilterHandler2 extends Condition2 implements FilterSpec {

	private String name = "";
	
	public String getName()
	{
		return name;
	}
	public void setName(
		String newName)
	{
		name = newName;
	}
	
	/**
	 * Final, so subclasses cannot bypass the matches test.
	 */
	@Override
	public final void handleSource(ExportContext exportContext, Object source,
			ConditionContext conditionContext, FilterOutput sink) {
		
		if (matches(source, conditionContext)) {
			super.forward(exportContext, source, conditionContext, sink);
		}
	}
	
	protected abstract boolean matches(Object source, ConditionContext conditionContext);

	public boolean rejects(Presentation presentation, ConditionContext conditionContext) {
		return !matches((Object) presentation, conditionContext);
	}

	public boolean rejectsModel(DiagramElement3 diagram, ConditionContext conditionContext) {
		return !matches((Object) diagram, conditionContext);
	}
}
