/*
 * Tests how case-story text carries links and how they are parsed, resolved and rendered. Element
 * and web links sit between pairs of marker characters, and element links carry an address with
 * optional display options after a bar. Glossary terms are matched as whole words and linked to
 * report bookmarks through an id filter. Text typed into a story editor reaches its story only
 * when the controller opens another editor or null.
 */
package icons;

import static org.junit.Assert.*;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

/** Element and web links in case-story text, the story text editor window, glossary term links in reports. */
public class StoryLinkRulesTest {

	/**
	 * A link is the text between two markers, so a lone trailing marker opens no link.
	 */
	private static final char M = ModelLinkToken.MARKER;

	@Test
	public void linksArePairedMarkersInTextOrder() {
		// "see " puts the first marker at index 4; the 12-character URL fills 5 to 16, so end is
		// the closing marker at 17, and the final unpaired marker is ignored.
		String text = "see " + M + "http://x.org" + M + " and " + M + "Model::Pkg::A|img" + M + " tail " + M + "open";
		ModelLinkToken[] links = TextUtils2.parseLinks(text);
		assertEquals(2, links.length);
		assertEquals(4, links[0].start);
		assertEquals(17, links[0].end);
		assertTrue(links[0].isHyperlink);
		assertFalse(links[0].isModelLink);
		assertEquals("Model::Pkg::A|img", links[1].linkText);
		assertTrue(links[1].isModelLink);
		// With no complete pair the parser returns null, not an empty array.
		assertNull(TextUtils2.parseLinks("no links here " + M));
	}

	@Test
	public void elementLinkTextRoundTripsAddressAndOptions() {
		ModelLinkParser link = ModelLinkParser.parse(ModelLinkParser.build("Model::Pkg::A", "img"));
		assertEquals("Model::Pkg::A", link.getAddress());
		assertEquals("img", link.getOptions());
		// Empty options give the bare address with no separator, and parsing a bare address leaves
		// options null.
		assertEquals("Model::Pkg::A", ModelLinkParser.build("Model::Pkg::A", ""));
		assertNull(ModelLinkParser.parse("Model::Pkg::A").getOptions());
	}

	@Test
	public void elementLinkWithDisplayOptionsOpensTheNamedElement() {
		ModelRepository repository = new ModelRepository();
		ModelElement2 element = repository.createElement("Class", true);
		element.setName("Order");
		ModelLinkToken link = TextUtils2.parseLinks(M + "Order|documentation" + M)[0];
		// The options after the bar are not part of the name, so "Order" alone finds the element.
		assertSame(element, new ModelLinkResolver(null, repository).resolve(link));
	}

	@Test
	public void renderedTextShowsLinkTextsInPlaceOfMarkers() {
		String text = "a " + M + "Model::A" + M + " b " + M + "http://x.org" + M + "!";
		// With every extra argument null, each marker pair is replaced by its link text.
		assertEquals("a Model::A b http://x.org!", TextUtils2.render(text, null, null, null, null, null));
	}

	@Test
	public void termsAreFoundAsWholeWordsLongestNameFirst() {
		TermElement user = new TermElement();
		user.setName("User");
		SubTerm alias = new SubTerm();
		alias.setName("End User");
		user.getAliases(true).add(alias);
		// "end user" matches the alias case-insensitively at 4 with length 8, before the shorter
		// "User" inside it; "users" is not a whole word, leaving 2 matches.
		String text = "The end user and users, USER.";
		ItemLinkMatch[] found = ItemLinkFinder.find(text, new TermElement[] { user });
		assertEquals(2, found.length);
		assertEquals(4, found[0].start);
		assertEquals(8, found[0].length);
		assertSame(user, ((TermLinkMatch) found[0]).term);
		assertEquals(text.indexOf("USER"), found[1].start);
	}

	@Test
	public void termLinkPointsAtReportBookmarkUnlessFilteredOut() {
		TermElement term = new TermElement();
		term.setName("Order");
		term.setId("T1");
		DiagramContext context = new DiagramContext(null);
		IdFilter filter = new IdFilter();
		context.setFilter(filter);
		// While the filter holds no ids the term gets no link; adding "T1" gives the bookmark
		// "#T1" with the matched text.
		assertNull(TermRenderer.getLink(term, "order", context));
		filter.addElement("T1");
		TermLink link = TermRenderer.getLink(term, "order", context);
		assertEquals("#T1", link.getHref());
		assertEquals("order", link.getText());
	}

	@Test
	public void openingAnotherEditorSavesThePreviousEditorsText() {
		UserStory first = new UserStory((ModelRepository) null);
		first.setName("First");
		first.setDescription("old");
		UserStory second = new UserStory((ModelRepository) null);
		second.setName("Second");
		StoryDescriptionEditor editor = new StoryDescriptionEditor(first, null);
		StoryDescriptionEditor other = new StoryDescriptionEditor(second, null);
		EditorWindowController controller = new EditorWindowController();
		// Typing changes only the widget; the story's description updates when the controller
		// opens another editor.
		controller.openEditor(editor, null);
		textArea(editor).setText("new text");
		assertEquals("old", first.getDescription());
		controller.openEditor(other, null);
		assertEquals("new text", first.getDescription());
		textArea(other).setText("second text");
		// Opening null still saves the current editor's text.
		controller.openEditor(null, null);
		assertEquals("second text", second.getDescription());
	}

	private static JTextArea textArea(TextEditor editor) {
		// This cast relies on the editor's first child being a scroll pane whose view is the text
		// area.
		return (JTextArea) ((JScrollPane) editor.getComponent(0)).getViewport().getView();
	}
}
