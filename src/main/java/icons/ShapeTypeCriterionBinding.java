/*
 * Creates ShapeTypeCriterion conditions and sets flag and shapeType from XML attributes, passing
 * the condition's current values as defaults.
 */
package icons;

public class ShapeTypeCriterionBinding extends ConditionReader
{
	@Override
	protected Condition2 createCondition()
	{
		return new ShapeTypeCriterion();
	}
	
	@Override
	protected void readCondition(Condition2 rule, XmlElement rootElement)
	{
		ShapeTypeCriterion condition = (ShapeTypeCriterion)rule;
		
		condition.setFlag(rootElement.getBooleanAttribute("flag", condition.getFlag()));
		condition.setShapeType(rootElement.getAttribute("shapeType", condition.getShapeType()));
	}
}
