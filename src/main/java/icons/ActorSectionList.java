/*
 * Fills the section list for the actor report, in this order: a TableBuilder made from the
 * context, then actors, overview, steps (also given the context), design, category, relationship,
 * referenced-by and appendix sections.
 */
package icons;

import java.util.List;

public class ActorSectionList extends SectionList {
    @Override
    protected void addSections(List sections, ReportContext context) {
        sections.add(new TableBuilder(context));
        sections.add(new ActorsSection());
        sections.add(new OverviewSection());
        sections.add(new StepsSection(context));
        sections.add(new DesignSection());
        sections.add(new CategoryTable());
        sections.add(new RelationshipTable());
        sections.add(new ReferencedBySection());
        sections.add(new AppendixSection());
    }
}
