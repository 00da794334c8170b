/*
 * Creates MatrixTableBuilder conditions; loadHandler reads nothing because the builder has no
 * settings.
 */
package icons;

/**
 * Creates matrix table builders.
 */
public class MatrixTableFactory extends ConditionReader
{
	@Override
	protected void loadHandler(
		Condition2 condition,
		XmlElement element)
	{
	}
	
	@Override
	protected Condition2 createHandler()
	{
		return new MatrixTableBuilder();
	}
}
