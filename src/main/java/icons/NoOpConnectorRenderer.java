package icons;

/**
 * This renderer does not render anything.
 */
public class NoOpConnectorRenderer extends XmlAttributeHandler  {
	/**
	 * The empty body writes nothing under xmlParent and ignores element and context.
	 */
	@Override
	protected void drawNothing(ModelElement2 element, XmlElement xmlParent, XmlContext context) {
	}
}
