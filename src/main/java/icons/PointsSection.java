/*
 * Writes a user story's conversation points into the document and formats each point's line for
 * PointTree. addSection adds a heading from the conversation's escaped nickname at the given
 * level, then a PointTree, which calls buildNote once per point; buildNote returns the line as
 * FormattedText.
 */
package icons;

import java.util.Map;

public class PointsSection {

    /**
     * Nothing is written when the story has no conversation.
     */
    static void addSection(HtmlDocument document, UserStory story, String level, ReportContext context) {
        Conversation points = story.getPoints();
        if (points != null) {
            document.add(new HtmlParagraph());
            document.add(new HtmlHeading(HtmlEscaper.escape(points.getNickname()), level, 0));
            document.add(new PointTree(points, context));
            document.add(new HtmlEmptyLine());
            document.add(new HtmlParagraph());
        }
    }

    /**
     * symbol must be non-null: the check below guards only the span, while the lineIndent loop
     * calls symbol.length() unguarded.
     */
    static FormattedText buildNote(String symbol, int depth, ModelElement2 element, ReportContext context, HtmlConverterBase converter, Map elementNames) {
        String style = TextUtils2.DEFAULT_PROPERTY;
        StringBuffer buffer = new StringBuffer();
        if (symbol != null && symbol.length() > 0) {
            buffer.append("<span class=\"UseCaseNoteIndex\">" + symbol + "</span> ");
        }

        // Points below the top level are set in italics.
        if (depth > 0) {
            buffer.append("<i>");
        }

        // The nickname is escaped before TextUtils2.convert sees it, with the link converter and
        // name map passed along.
        buffer.append(TextUtils2.convert(HtmlEscaper.escape(element.getNickname()), style, element, element.getModelRepository(), converter, null, null));
        if (depth > 0) {
            buffer.append("</i>");
        }

        String indent = "";

        int i;
        // Each level prepends four &nbsp;, so a depth 2 line starts with eight.
        for(i = 0; i < depth; ++i) {
            //noinspection HardCodedStringLiteral
            indent = "&nbsp;&nbsp;&nbsp;&nbsp;" + indent;
        }

        String lineIndent = indent;

        // Wrapped lines get the level indent plus one &nbsp; per symbol character, so depth 2 with
        // "♦" gives 8 + 1 = 9.
        for(i = 0; i < symbol.length(); ++i) {
            //noinspection HardCodedStringLiteral
            lineIndent = lineIndent + "&nbsp;";
        }
        //noinspection HardCodedStringLiteral
        String html = indent + buffer.toString().replaceAll("\n", "<br>" + lineIndent);
        return new FormattedText(html);
    }
}
