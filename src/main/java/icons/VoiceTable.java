/*
 * Adds nothing to VoicesSection and builds the same voices section for an element and a report
 * context.
 */
package icons;

/**
 * The voices of an element as a table nested in its property table: the voices section of the
 * element's report page ({@link VoicesSection}).
 */
public class VoiceTable extends VoicesSection {

	public VoiceTable(ModelElement2 element, ReportContext context) {
		super(element, context);
	}
}
