/*
 * Creates ModelTypeCriterion conditions and sets flag and modelType from XML attributes, passing
 * the condition's current values as defaults.
 */
package icons;

public class ModelTypeCriterionBinding extends ConditionReader
{
	@Override
	protected Condition2 createCondition()
	{
		return new ModelTypeCriterion();
	}
	
	@Override
	protected void readCondition(Condition2 rule, XmlElement rootElement)
	{
		ModelTypeCriterion condition = (ModelTypeCriterion)rule;
		
		condition.setFlag(rootElement.getBooleanAttribute("flag", condition.getFlag()));
		condition.setModelType(rootElement.getAttribute("modelType", condition.getModelType()));
	}
}
