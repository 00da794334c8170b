package icons;

/**
 * Creates elemental queries without defaults.
 *
 */
public class ElementQueryFactory extends ElementQueryLoader {
	/**
	 * @see icons.ConditionReader#createHandler()
	 */
	@Override
	protected Condition2 createHandler() {
		// false: the query is created without defaults.
		return new ElementQuery(false);
	}
}
