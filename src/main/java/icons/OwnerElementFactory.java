package icons;

/**
 * Creates instances of <code>OwnerElementHandler</code> from XML descriptions.
 *
 */
public class OwnerElementFactory extends ConditionReader {
	/**
	 * @see icons.ConditionReader#createHandler()
	 */
	@Override
	protected Condition2 createHandler() {
		return new OwnerElementHandler();
	}

	/**
	 * @see icons.ConditionReader#loadHandler(icons.Condition2, icons.XmlElement)
	 */
	@Override
	protected void loadHandler(Condition2 condition, XmlElement element) {
		// The cast only checks the type; no attributes are read.
		OwnerElementHandler handler = (OwnerElementHandler) condition;
	}
}
