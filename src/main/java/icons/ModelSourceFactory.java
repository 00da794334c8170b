/*
 * Creates ModelSourceHandler conditions; loadHandler reads nothing, as the handler has no settings
 * to configure.
 */
package icons;

public class ModelSourceFactory extends ConditionReader {
	/**
	 * @see icons.ConditionReader#createHandler()
	 */
	@Override
	protected Condition2 createHandler() {
		return new ModelSourceHandler();
	}

	/**
	 * @see icons.ConditionReader#loadHandler(icons.Condition2, icons.XmlElement)
	 */
	@Override
	protected void loadHandler(Condition2 condition, XmlElement element) {
	}
}
