/*
 * Writes the table of contents as a bulleted list inside a single-cell TOCTOFBorder table, headed
 * by a Heading1 span. Entry ids come from the option's TOC entries or, when a ContentTree is
 * supplied, from its items in order. Reserved ids for the stereotypes, use case statements, user
 * stories, scheduling and ranks sections get a fixed title. They appear only when their option is
 * on and the project has matching content. Other path entries are listed by their path label, and
 * remaining entries are looked up as diagrams and dropped when none is found.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

import java.util.ArrayList;

public class TableOfContentsGenerator {
	/**
	 * The titles are looked up through Messages once, when the class is initialized.
	 */
	private final static String tableOfContentsTitle = Messages.getInstance().getString("Table of Contents");
	private final static String stereotypesTitle = Messages.getInstance().getString("Stereotypes");
	private final static String useCaseStatementsTitle = Messages.getInstance().getString("Use Case Statements");
	private final static String generalUserStoriesTitle = Messages.getInstance().getString("General User Stories");
	private final static String useCaseSchedulingTitle = Messages.getInstance().getString("Use Case Scheduling");
	private final static String useCaseRanksTitle = Messages.getInstance().getString("Use Case Ranks");
	
	public void generate(final HtmlTable2 generatorOption, final ContentTree contents) throws Exception {
		final GeneratorOption option = generatorOption.getGeneratorOption();
		if (option != null) {
			String[] entries = option.getTocEntries();
			// A content tree replaces the option's entries entirely. ModelItem2 items contribute
			// their model id, StringItem items their value, and every other item kind is skipped.
			if (contents != null) {
				final ArrayList<String> ids = new ArrayList<String>();
				final int size = contents.size();
				for (int i = 0; i < size; i++) {
					final ContentItem item = contents.get(i);
					if (item instanceof ModelItem2) {
					    ids.add(((ModelItem2)item).getModel().getId());
					}
					else if (item instanceof StringItem) {
						ids.add(((StringItem)item).getValue());
					}
				}
				entries = ids.toArray(new String[ids.size()]);
			}
			HtmlUtils html = generatorOption.getHtml();
			HtmlTag table = new HtmlTag("table", 0);
			table.setCssClass("TOCTOFBorder");
			HtmlTag tr = new HtmlTag("tr", 0);
			HtmlTag td = new HtmlTag("td", 0);
			html.append(table);
			html.append(tr);
			html.append(td);
			
			HtmlTag span = new HtmlTag("span", 0);
			span.setCssClass("Heading1");
			html.append(span);
			html.append(tableOfContentsTitle);
			html.append(span.closingTag());
			
			HtmlTag ul = new HtmlTag("ul", 0);
			html.append(ul);
			
			for (int i = 0; i < entries.length; i++) {
				String entry = entries[i];
				String entryId = null;
				// entryId stays null for a non-path entry, so none of the reserved-id checks match
				// and the entry falls through to the later branches. For a path, the first element
				// from splitPath becomes the id, or the whole entry if splitPath returns null.
				if (DiagramUtil.isPath(entry)) {
					entryId = entry;
					String[] labelAndHierarchy = DiagramUtil.splitPath(entryId);
					if (labelAndHierarchy != null) {
						entryId = labelAndHierarchy[0];
					}
				}

				HtmlTag li = new HtmlTag("li", 0);
				// Reserved items pass the entry as the icon type, with isIcon true. They link to
				// the fixed id, which matches the anchor the section generator writes for the root
				// project.
				if ("_stereotypes".equals(entryId)) {
					if (option.isStereotypesEnabled()) {
						if (ProjectFilters.hasElementsOfType(generatorOption.getProject(), "Stereotype")) {
							html.append(li);
							writeTocItem(html, entry, null, true, 
									stereotypesTitle, "_stereotypes", generatorOption);
							html.append(li.closingTag());
						}
					}
				}
				else if ("_useCaseStatements".equals(entryId)) {
					// Statements and user stories also need FeatureFlags.useCaseSupport.
					// Scheduling needs hasSchedulingSupport and at least one UseCase element.
					if (option.isUseCaseStatementsEnabled() && FeatureFlags.useCaseSupport) {
						if (ProjectFilters.hasUseCaseStatements(generatorOption.getProject())) {
						    html.append(li);
						    writeTocItem(html, entry, null, true, 
									useCaseStatementsTitle, "_useCaseStatements", generatorOption);
							html.append(li.closingTag());
						}
					}
				}
				else if ("_generalUserStories".equals(entryId)) {
					if (option.isUserStoriesEnabled() && FeatureFlags.useCaseSupport) {
						if (ProjectFilters.hasUserStories(generatorOption.getProject())) {
						    html.append(li);
						    writeTocItem(html, entry, null, true, 
									generalUserStoriesTitle, "_generalUserStories", generatorOption);
							html.append(li.closingTag());
						}
					}
				}
				else if ("_use_case_scheduling".equals(entryId)) {
					if (option.isUseCaseSchedulingEnabled() && FeatureFlags.hasSchedulingSupport) {
						if (ProjectFilters.hasElementsOfType(generatorOption.getProject(), "UseCase")) {
						    html.append(li);
						    writeTocItem(html, entry, null, true, 
									useCaseSchedulingTitle, "_use_case_scheduling", generatorOption);
							html.append(li.closingTag());
						}
					}
				}
				else if ("_use_case_ranks".equals(entryId)) {
					// This is the same isAvailable check that
					// UseCaseRanksSectionGenerator.generate makes before writing its section.
					if (option.isUseCaseRanksEnabled() && hasUseCaseRanks(generatorOption)) {
						html.append(li);
						writeTocItem(html, entry, null, true, 
								useCaseRanksTitle, "_use_case_ranks", generatorOption);
						html.append(li.closingTag());
					}
				}
				else if (DiagramUtil.isPath(entryId)) {
					// A non-reserved path links to the full entry. Its icon type is the path name,
					// and its label comes from getPathLabel.
					entryId = DiagramUtil.getPathName(entryId);
					html.append(li);
					writeTocItem(html, entryId, null, false, DiagramUtil.getPathLabel(entry), entry, generatorOption);
					html.append(li.closingTag());
				}
				else {
				    // A diagram entry shows the diagram's nickname with an icon for its type; an
				    // entry that matches no diagram adds no list item.
				    IDiagramUIModel diagram = DiagramUtil.findDiagram(generatorOption.getProject(), entry, true);
				    if (diagram != null) {
				    	html.append(li);
					    final String nickname = diagram.getNickname();
					    writeTocItem(html, diagram.getType(), diagram, false, nickname, entry, generatorOption);
					    html.append(li.closingTag());
				    }
				}
			}
			// The closing tags are appended in the reverse order of the opening tags above.
			html.append(ul.closingTag());
			html.append(td.closingTag());
			html.append(tr.closingTag());
			html.append(table.closingTag());
		} else {
			// The problem is logged rather than thrown, so the output simply has no table of
			// contents.
			String msg = "GeneratorOption is null in project document template";
			ErrorLogger.error(msg);
		}
	}
	
	private boolean hasUseCaseRanks(final HtmlTable2 generatorOption) {
		return UseCaseRankReportSection.isAvailable(generatorOption.getProject());
	}
	
	/**
	 * The image is appended before the anchor and outside it, so only the label is clickable.
	 */
	private void writeTocItem(HtmlUtils html, String type, IDiagramUIModel model, boolean isIcon, String label, String id, HtmlTable2 generator) {
		HtmlTag link = HtmlTag.create();
		link.setAttribute("href", "#" + id);
		link.setCssClass("ItemLink");
		HtmlTag span = new HtmlTag("span", 0);
		if (type != null) {
			HtmlTag imgTag = new HtmlTag("img", 2);
			imgTag.setAttribute("src", generator.getItemLink(type, isIcon, model));
			html.append(imgTag);
		}
		html.append(link);
		html.append(span);
		html.append(label);
		html.append(span.closingTag());
		html.append(link.closingTag());
	}
}
