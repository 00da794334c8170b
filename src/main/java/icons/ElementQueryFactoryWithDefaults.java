package icons;

/**
 * Create elemental queries with defaults.
 */
public class ElementQueryFactoryWithDefaults extends ElementQueryLoader {
	/**
	 * @see icons.ConditionReader#createHandler()
	 */
	@Override
	protected Condition2 createHandler() {
		// true: the query is created with defaults.
		return new ElementQuery(true);
	}
}
