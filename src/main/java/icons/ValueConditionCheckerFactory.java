/*
 * Plugs into ConditionReader: createCondition makes a ConditionChecker, and applying the
 * attributes gives it the element's id and registers it with the template's checkers.
 */
package icons;

/**
 * Reads a ValueConditionChecker element of a report template: a checker with the element's id,
 * registered with the template so that conditions can run it by that id.
 */
public class ValueConditionCheckerFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new ConditionChecker();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		ConditionChecker checker = (ConditionChecker) condition;
		checker.setId(element.getAttribute("id", (String) null));
		// Registration happens even when the id attribute is missing, leaving a checker with a
		// null id.
		template.getCheckers().register(checker);
	}
}
