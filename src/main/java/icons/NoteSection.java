package icons;

import java.util.Map;

/**
 * Writes each note of a use case as a heading followed by a tree of its points.
 */
public class NoteSection extends ReportSection {
    public NoteSection() {
        super(50);
    }

    @Override
    public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
        // The cast assumes a UseCase. A null note list or array writes nothing.
        NoteList noteList = ((UseCase)element).getNotes(false);
        if (noteList != null) {
            Note[] notes = noteList.toNoteArray();
            if (notes != null) {
                int noteCount = notes.length;

                for(int i = 0; i < noteCount; ++i) {
                    Note note = notes[i];
                    document.add(new HtmlParagraph());
                    document.add(new HtmlHeading(HtmlEscaper.escape(note.getNickname())));
                    document.add(new ActorTree(this, note, context));
                    document.add(new HtmlEmptyLine());
                    document.add(new HtmlParagraph());
                }

            }
        }
    }

    /**
     * Builds one HTML line for a point: an optional symbol span, then the name, in italics below
     * depth 0. Each level adds four &nbsp; of indent.
     */
    static NoteText buildNote(String symbol, int depth, ModelElement2 element, ReportContext context, HtmlConverterBase converter, Map elementNames) {
        String style = TextUtils2.DEFAULT_PROPERTY;
        StringBuffer buffer = new StringBuffer();
        if (symbol != null && symbol.length() > 0) {
            buffer.append("<span class=\"UseCaseNoteIndex\">" + symbol + "</span> ");
        }

        if (depth > 0) {
            buffer.append("<i>");
        }

        buffer.append(TextUtils2.convert(HtmlEscaper.escape(element.getNickname()), style, element, element.getModelRepository(), converter, null, null));
        if (depth > 0) {
            buffer.append("</i>");
        }

        String indent = "";

        int i;
        for(i = 0; i < depth; ++i) {
            //noinspection HardCodedStringLiteral
            indent = "&nbsp;&nbsp;&nbsp;&nbsp;" + indent;
        }

        String lineIndent = indent;

        // Dereferences symbol, so callers must pass it non-null. Wrapped lines get the level
        // indent plus one &nbsp; per symbol character, so depth 1 with "•" gives five.
        for(i = 0; i < symbol.length(); ++i) {
            //noinspection HardCodedStringLiteral
            lineIndent = lineIndent + "&nbsp;";
        }
        //noinspection HardCodedStringLiteral
        String html = indent + buffer.toString().replaceAll("\n", "<br>" + lineIndent);
        return new NoteText(html);
    }
}
