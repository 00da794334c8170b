/*
 * Read handler whose readValue override forwards every call unchanged to the inherited
 * implementation.
 */
package icons;

public class BaseReadHandler extends AbstractReadHandler {
	
	@Override
	protected String readValue(NodeAttribute attribute, 
			ModelElement2 modelElement, String namePrefix, ModelRepository rep) {
		return super.readValue(attribute, modelElement, namePrefix, rep);
	}
	
}
