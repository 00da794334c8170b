/*
 * Fills the section list for the full report: a TableBuilder made from the context, then scenario,
 * overview, steps (given the context), design, category, relationship, referenced-by and appendix
 * sections, in that order.
 */
package icons;

import java.util.List;

public class FullSectionList extends SectionList {
    @Override
    protected void addSections(List sections, ReportContext context) {
        sections.add(new TableBuilder(context));
        sections.add(new ScenarioSection());
        sections.add(new OverviewSection());
        sections.add(new StepsSection(context));
        sections.add(new DesignSection());
        sections.add(new CategoryTable());
        sections.add(new RelationshipTable());
        sections.add(new ReferencedBySection());
        sections.add(new AppendixSection());
    }
}
