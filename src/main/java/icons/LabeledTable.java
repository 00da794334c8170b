/*
 * Each of its two methods passes its call unchanged to a row method of the property table, so a
 * labeled table is built just as a property table is.
 */
package icons;

/**
 * A property table whose rows are labeled by their own subject (a voice, an attachment...) rather
 * than by property names; its rows are made and added like those of a property table.
 */
public class LabeledTable extends PropertyTable {

	public LabeledTable(ReportContext context) {
		super(context);
	}

	/** Same as {@link #createLabelRow(String)}. */
	public HtmlTableRow createLabeledRow(String label) {
		return createLabelRow(label);
	}

	/** Same as {@link #addTableRow(HtmlTableRow)}. */
	public void appendRow(HtmlTableRow row) {
		addTableRow(row);
	}
}
