/*
 * Report section that writes a use case's flows of events through StepHelper.addFlows, using the
 * Category_Level2 style for the flow headings.
 */
package icons;

/**
 * Writes the flows of events of a use case's page: for each flow that has steps, its name, its
 * numbered steps table and the images attached to its steps. Other elements get no section.
 */
public class StepsSection extends ReportSection {
	/**
	 * One default LocaleInfo serves every page this section writes; steps of user stories instead
	 * take theirs from the story's parent.
	 */
	private final LocaleInfo localeInfo = new LocaleInfo();

	/** The section of the report the context is made for; it writes each page with the page's context. */
	public StepsSection(ReportContext context) {
		super(34);
	}

	@Override
	public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
		// Any element that isn't a use case gets no output.
		if (!(element instanceof UseCase)) {
			return;
		}
		ElementRelationList flows = ((UseCase) element).getFlowOfEvents(false);
		// A use case without a flow list writes nothing.
		if (flows != null) {
			StepHelper.addFlows(document, flows.toScenarioArray(), "Category_Level2", context, localeInfo);
		}
	}
}
