/*
 * Fills the section list for the minimal report: a TableBuilder made from the context, then
 * scenario, category, referenced-by and appendix sections, in that order.
 */
package icons;

import java.util.List;

public class MinimalSectionList extends SectionList {
    @Override
    protected void addSections(List sections, ReportContext context) {
        sections.add(new TableBuilder(context));
        sections.add(new ScenarioSection());
        sections.add(new CategoryTable());
        sections.add(new ReferencedBySection());
        sections.add(new AppendixSection());
    }
}
