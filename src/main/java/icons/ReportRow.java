/*
 * Immutable pair of a label and a value for one row; both are stored as given, null included.
 */
package icons;

/**
 * One row of a details report: a label and the value shown beside it.
 */
public class ReportRow {

	private final String label;

	private final String value;

	public ReportRow(String label, String value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}
}
