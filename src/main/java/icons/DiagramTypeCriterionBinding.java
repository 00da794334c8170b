/*
 * Creates DiagramTypeCriterion conditions and fills flag and diagramType from XML attributes,
 * passing the condition's current value as each default; diagramType goes through the
 * readAttribute helper.
 */
package icons;

public class DiagramTypeCriterionBinding  extends ElementFactoryBase 
{
	@Override
	protected Condition2 createCondition()
	{
		return new DiagramTypeCriterion();
	}
	
    @Override
    protected void readCondition(Condition2 rule, XmlElement rootElement)
    {
        DiagramTypeCriterion condition = (DiagramTypeCriterion)rule;       
        condition.setFlag(rootElement.getBooleanAttribute("flag", condition.getFlag()));
        condition.setDiagramType(readAttribute(rootElement,"diagramType", condition.getDiagramType()));
    }
}
