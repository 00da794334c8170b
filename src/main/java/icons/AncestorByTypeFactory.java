/*
 * Creates AncestorByTypeHandler conditions and copies the "modelType" attribute onto each one.
 */
package icons;

/**
 * Creates ancestor-by-type handlers from XML descriptions.
 *
 */
public class AncestorByTypeFactory extends ConditionReader {
	/**
	 * @see icons.ConditionReader#createHandler()
	 */
	@Override
	protected Condition2 createHandler() {
		return new AncestorByTypeHandler();
	}
	/**
	 * @see icons.ConditionReader#loadHandler(icons.Condition2, icons.XmlElement)
	 */
	@Override
	protected void loadHandler(Condition2 condition, XmlElement element) {
		AncestorByTypeHandler ancestorByType = (AncestorByTypeHandler) condition;
		// When the attribute is absent, the handler's current model type is kept.
		ancestorByType.setModelType(element.getAttribute("modelType",
				ancestorByType.getModelType()));
	}
}
