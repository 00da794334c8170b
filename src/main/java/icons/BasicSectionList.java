/*
 * Fills the section list for the basic report: a TableBuilder made from the context, then
 * overview, design, category, relationship, referenced-by and appendix sections, in that order.
 */
package icons;

import java.util.List;

public class BasicSectionList extends SectionList {
    @Override
    protected void addSections(List sections, ReportContext context) {
        sections.add(new TableBuilder(context));
        sections.add(new OverviewSection());
        sections.add(new DesignSection());
        sections.add(new CategoryTable());
        sections.add(new RelationshipTable());
        sections.add(new ReferencedBySection());
        sections.add(new AppendixSection());
    }
}
