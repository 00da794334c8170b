/*
 * Creates report sheets and registers each with the report's workbook as it is made.
 */
package icons;

/**
 * Makes the sheets of a report workbook.
 */
public final class SheetFactory {
	private SheetFactory() {
	}

	/** A new sheet with the title at the place, added to the report's workbook. */
	public static ReportSheet create(ReportContext context, String title, int order) {
		ReportSheet sheet = new ReportSheet(title, order);
		// Registered before it is returned, so callers need not add it themselves.
		context.addSheet(sheet);
		return sheet;
	}
}
