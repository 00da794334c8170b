package icons;

/** Reads a DecisionTableDiagram element: "tableWidth". */
public class DecisionTableDiagramFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new DecisionTableReport();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		DecisionTableReport table = (DecisionTableReport) condition;
		table.setWidth(element.getAttribute("tableWidth", table.getWidth()));
	}
}
