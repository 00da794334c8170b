/*
 * Creates a ReportOptionFilter and copies the element's option and flag attributes onto it.
 */
package icons;

/** Reads a ReportOptionChecker element: "option" (the setting's name) and "flag" (default true). */
public class ReportOptionCheckerFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new ReportOptionFilter();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		ReportOptionFilter filter = (ReportOptionFilter) condition;
		// Each attribute falls back to the filter's current value, so a missing "option" stays
		// null and a missing "flag" stays true.
		filter.setOption(element.getAttribute("option", filter.getOption()));
		filter.setFlag(readBoolean(element, "flag", Boolean.valueOf(filter.isFlag())).booleanValue());
	}
}
