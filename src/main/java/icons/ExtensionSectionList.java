/*
 * Fills the section list for the extension report: a TableBuilder made from the context, then
 * extending use cases, category, extension details, referenced-by and appendix sections, in that
 * order.
 */
package icons;

import java.util.List;

public class ExtensionSectionList extends SectionList {
    @Override
    protected void addSections(List sections, ReportContext context) {
        sections.add(new TableBuilder(context));
        sections.add(new ExtendingUseCasesSection());
        sections.add(new CategoryTable());
        sections.add(new ExtensionDetailsSection());
        sections.add(new ReferencedBySection());
        sections.add(new AppendixSection());
    }
}
