/*
 * Creates ModelFallbackHandler conditions; the XML template is ignored, so every handler behaves
 * the same.
 */
package icons;

public class ModelFallbackFactory
	extends ConditionReader
{
	/**
	 * @see icons.ConditionReader#createHandler()
	 */
	@Override
	protected Condition2 createHandler()
	{
		return new ModelFallbackHandler();
	}

	/**
	 * @see icons.ConditionReader#loadHandler(icons.Condition2, icons.XmlElement)
	 */
	@Override
	protected void loadHandler(Condition2 condition, XmlElement template)
	{
	}
}
