/*
 * Fills the section list for the note report: a TableBuilder made from the context, then note,
 * category, referenced-by and appendix sections, in that order.
 */
package icons;

import java.util.List;

public class NoteSectionList extends SectionList {
    @Override
    protected void addSections(List sections, ReportContext context) {
        sections.add(new TableBuilder(context));
        sections.add(new NoteSection());
        sections.add(new CategoryTable());
        sections.add(new ReferencedBySection());
        sections.add(new AppendixSection());
    }
}
