package icons;

/**
 * Creates view ancestor handlers from XML descriptions.
 *
 */
public class ViewAncestorFactory extends ConditionReader
{
	/**
	 * @see icons.ConditionReader#createHandler()
	 */
	@Override
	protected Condition2 createHandler()
	{
		return new ViewAncestorHandler();
	}

	/**
	 * @see icons.ConditionReader#loadHandler(icons.Condition2, icons.XmlElement)
	 */
	@Override
	protected void loadHandler(
		Condition2 condition,
		XmlElement element)
	{
		ViewAncestorHandler ancestorByType = (ViewAncestorHandler) condition;
		// Keeps the current shape type when the attribute is absent.
		ancestorByType.setShapeType(element.getAttribute("shapeType", ancestorByType.getShapeType()));
	}
}
