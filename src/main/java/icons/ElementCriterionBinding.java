/*
 * Creates ElementCriterion conditions and fills flag, property, modelType and name from XML
 * attributes, using the new condition's values as defaults.
 */
package icons;

public class ElementCriterionBinding extends ConditionReader 
{
	@Override
	protected Condition2 createCondition() 
	{		
		return new ElementCriterion();
	}

	@Override
	protected void readCondition(Condition2 rule,
			XmlElement rootElement) 
	{
		ElementCriterion condition = (ElementCriterion)rule;		
		condition.setFlag(rootElement.getBooleanAttribute("flag", condition.getFlag()));
		condition.setProperty(rootElement.getAttribute("property", condition.getProperty()));
		condition.setModelType(rootElement.getAttribute("modelType", condition.getModelType()));		
		condition.setName(rootElement.getAttribute("name", condition.getName()));
		// Stereotypes get no default from the condition; the raw attribute, with null as its
		// default, goes through toStringArray.
		condition.setStereotypes(toStringArray(rootElement.getAttribute("stereotypes", (String)null)));
	}
}
