package icons;

/** Reads a RuleFamilyTable element: "tableWidth". */
public class RuleFamilyTableFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new RuleFamilyTableReport();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		RuleFamilyTableReport table = (RuleFamilyTableReport) condition;
		table.setWidth(element.getAttribute("tableWidth", table.getWidth()));
	}
}
