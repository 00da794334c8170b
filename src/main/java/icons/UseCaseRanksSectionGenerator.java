/*
 * Writes the use case ranks section only when isAvailable holds for the project. It writes a named
 * anchor and a Heading1 title, then calls the inherited writeRanks with a DocumentHtmlWriter in
 * direct mode.
 */
package icons;

import com.vp.plugin.model.IProject;

public class UseCaseRanksSectionGenerator extends UseCaseRankReportSection {
    public boolean generate(IProject project, HtmlTable2 generatorOption) {
    	if (isAvailable(project)) {
            writeSectionHeading("Use Case Ranks", generatorOption, project);
    		// A null block makes the writer append straight to the option's HTML and allows
    		// glossary links.
    		final DocumentHtmlWriter writer = new DocumentHtmlWriter(null, generatorOption);
    		return super.writeRanks(project, writer, generatorOption);
    	}
    	// When ranks are unavailable, nothing is written, not even the heading.
    	return false;
    }

    protected void writeSectionHeading(String title, HtmlTable2 generatorOption, IProject project) {
		final HtmlUtils html = generatorOption.getHtml();
		String a = "_use_case_ranks";
		// Outside the root project the anchor is qualified with the project id.
		if (!generatorOption.isRootProject(project)) {
			final String id = project.getId();
			a = DiagramUtil.qualifyId(a, id);
		}
		final HtmlTag anchor = HtmlTag.create();
		anchor.setAttribute("name", a);
		html.append(anchor);
		html.append(anchor.closingTag());
		
		final HtmlTag span = createHeadingSpan();
		html.append(span);
		html.append(title);
		html.append(span.closingTag());
	}
	
	private HtmlTag createHeadingSpan() {
		HtmlTag span = new HtmlTag("span", 0);
		span.setCssClass("Heading1");
		return span;
	}
}
