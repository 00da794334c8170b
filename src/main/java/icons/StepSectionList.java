/*
 * Fills the section list for the step report, starting with a StepTableBuilder made from the
 * context, then extending use cases, overview, steps (given the context), design, category,
 * extension details, relationship, referenced-by and appendix sections, in that order.
 */
package icons;

import java.util.List;

public class StepSectionList extends SectionList {
    @Override
    protected void addSections(List sections, ReportContext context) {
        sections.add(new StepTableBuilder(context));
        sections.add(new ExtendingUseCasesSection());
        sections.add(new OverviewSection());
        sections.add(new StepsSection(context));
        sections.add(new DesignSection());
        sections.add(new CategoryTable());
        sections.add(new ExtensionDetailsSection());
        sections.add(new RelationshipTable());
        sections.add(new ReferencedBySection());
        sections.add(new AppendixSection());
    }
}
