/*
 * Writes the table of figures: a bulleted list of diagram links, in the same single-cell
 * TOCTOFBorder layout as the table of contents. Ids come from the option's TOC entries, or from
 * the DiagramItem entries of a supplied ContentTree. Entries naming the four reserved section ids
 * are skipped. So are ids that match no diagram and TextualAnalysis diagrams. A null generator
 * option logs an error instead.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

import java.util.ArrayList;

public class TableOfFiguresGenerator {
	/**
	 * Used as is; unlike the contents titles, it is not looked up through Messages.
	 */
	private final static String tableOfFiguresTitle = "Table of Figures";
	
	public void generate(HtmlTable2 generatorOption, ContentTree contents) throws Exception {
		GeneratorOption option = generatorOption.getGeneratorOption();
		if (option != null) {
			String[] entries = option.getTocEntries();
			// Only DiagramItem items count here; every other kind of content item is left out.
			if (contents != null) {
				final ArrayList<String> ids = new ArrayList<String>();
				final int size = contents.size();
				for (int i = 0; i < size; i++) {
					final ContentItem item = contents.get(i);
					if (item instanceof DiagramItem) {
					    final IDiagramUIModel diagram = ((DiagramItem)item).getDiagram();
					    ids.add(diagram.getId());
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
			html.append(tableOfFiguresTitle);
			html.append(span.closingTag());
			
			HtmlTag ul = new HtmlTag("ul", 0);
			html.append(ul);
			
			for (int i = 0; i < entries.length; i++) {
				String entry = entries[i];
				String entryId = null;
				// splitPath runs on every entry. When it returns null, entryId stays null and the
				// entry is treated as a diagram id.
				final String[] labelAndHierarchy = DiagramUtil.splitPath(entry);
				if (labelAndHierarchy != null) {
					entryId = labelAndHierarchy[0];
				}
				
				if (!"_stereotypes".equals(entryId) && 
					!"_useCaseStatements".equals(entryId) &&
				!"_generalUserStories".equals(entryId) &&
				!"_use_case_scheduling".equals(entryId)) {
					HtmlTag li = new HtmlTag("li", 0);
					// The full entry, not entryId, is used both for the lookup and as the link
					// target.
					IDiagramUIModel diagram = DiagramUtil.findDiagram(generatorOption.getProject(), entry, true);
					if (diagram != null && !diagram.getType().equals("TextualAnalysis")) {
						html.append(li);
						final String nickname = diagram.getNickname();
						writeTocItem(html, diagram.getType(), diagram, nickname, entry, generatorOption);
						html.append(li.closingTag());
					}
				}
			}
			html.append(ul.closingTag());
			html.append(td.closingTag());
			html.append(tr.closingTag());
			html.append(table.closingTag());
		} else {
			String msg = "GeneratorOption is null in project document template";
			ErrorLogger.error(msg);
		}
	}

	/**
	 * Same markup as a contents item, but the icon comes from the two-argument getItemLink.
	 */
	private void writeTocItem(HtmlUtils html, String type, IDiagramUIModel model, String label, String id, HtmlTable2 generator) {
		HtmlTag link = HtmlTag.create();
		link.setAttribute("href", "#" + id);
		link.setCssClass("ItemLink");
		HtmlTag span = new HtmlTag("span", 0);
		if (type != null) {
			HtmlTag imgTag = new HtmlTag("img", 2);
			imgTag.setAttribute("src", generator.getItemLink(type, model));
			html.append(imgTag);
		}
		html.append(link);
		html.append(span);
		html.append(label);
		html.append(span.closingTag());
		html.append(link.closingTag());
	}
}
