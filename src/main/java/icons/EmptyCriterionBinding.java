/*
 * Creates EmptyCriterion conditions; readCondition only casts the rule, since the criterion reads
 * no XML attributes.
 */
package icons;

public class EmptyCriterionBinding  extends ConditionReader 
{
	@Override
	protected Condition2 createCondition() 
	{		
		return new EmptyCriterion();
	}

	@Override
	protected void readCondition(Condition2 rule,
			XmlElement rootElement) 
	{
		EmptyCriterion condition = (EmptyCriterion)rule;
	}
}
