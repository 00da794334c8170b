package icons;

/** Reads an EntityRecords element: "tableWidth". */
public class EntityRecordsFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new EntityRecordsTable();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		EntityRecordsTable table = (EntityRecordsTable) condition;
		table.setWidth(element.getAttribute("tableWidth", table.getWidth()));
	}
}
