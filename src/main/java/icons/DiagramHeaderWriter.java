/*
 * Writes a diagram's heading into the HTML output: an anchor named after the diagram id, an
 * optional second named anchor, a type-label line unless the label mode is NameOnly, and a
 * nickname line. The two shorter methods fill in a null name and index -1. The diagram is
 * registered with the context before anything is written.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

public class DiagramHeaderWriter {

    public void writeHeader(IDiagramUIModel diagram, HtmlTable2 context) {
        writeHeaderWithLabel(diagram, context, (String) null);
    }

    public void writeHeaderWithLabel(IDiagramUIModel diagram, HtmlTable2 context,
                                     String secondaryLabel) {
        // -1 is the index passed to context.getLabel and getNicknameText when the caller gives
        // none.
        final int index = -1;
        writeHeaderWithLabelAndIndex(diagram, context, secondaryLabel, index);
    }

    public void writeHeaderWithLabelAndIndex(IDiagramUIModel diagram, HtmlTable2 context,
                                             String name, int index) {
        final HtmlOutput writer;
        final ExportSettings settings;
        final String typeLabel;
        final String nickname;
        final String id;

        writer = context.getHtmlUtils();
        settings = context.getSettings();
        typeLabel = Messages.getInstance()
                .getMessage(DiagramUtil.getDisplayName(diagram.getType()));
        // With flattening on, only newline characters are replaced, so a nickname of A, newline, B
        // becomes "A B", while carriage returns stay.
        nickname = settings.isFlattenNewlines()
                ? diagram.getNickname().replaceAll("\n", " ")
                : diagram.getNickname();
        id = diagram.getId();

        context.registerDiagram(diagram);

        HtmlTag name1 = HtmlTag.create();
        name1.setAttribute("name", id);
        writer.append(name1);
        writer.append(name1.closeTag());

        // A second anchor is written only when a name is given, so the heading can also be reached
        // by that name.
        if (name != null) {
            HtmlTag name2 = HtmlTag.create();
            name2.setAttribute("name", name);
            writer.append(name2);
            writer.append(name2.closeTag());
        }

        if (settings.getLabelMode() != LabelMode.NameOnly) {
            HtmlTag tag = new HtmlTag("span", 0);
            tag.setText(context.getLabel(index));
            writer.append(tag);
            writer.append(typeLabel);
            writer.append(tag.closeTag());
            writer.lineBreak();
        }

        // The nickname line is written in every label mode.
        HtmlTag tag = new HtmlTag("span", 0);
        tag.setText(context.getNicknameText(index));
        writer.append(tag);
        writer.append(nickname);
        writer.append(tag.closeTag());
        writer.lineBreak();
    }
}
