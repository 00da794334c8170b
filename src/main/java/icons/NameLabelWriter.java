/*
 * Writes a diagram's caption according to the report's figure-name option. Both type-and-name
 * modes write a type caption and then the name, NameOnly writes the name alone, and any other
 * value writes nothing. The four-argument overload passes an index of -1, which is forwarded to
 * the prefix lookups.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

public final class NameLabelWriter {

    public void writeName(ReportDocument writer, IDiagramUIModel diagram, String nick, NumberingSettings settings) {
        writeName(writer, diagram, nick, settings, -1);
    }

    public void writeName(ReportDocument writer, IDiagramUIModel diagram, String nick, NumberingSettings settings, int index) {
    	FigureNameIncluded figNameIncluded = settings.getOptions().getFigureNameIncluded();
        // A null option throws NullPointerException at this switch.
        switch (figNameIncluded) {
            case TypeAndName:
            case HeadingTypeAndName:
            	writeTypeLabel(writer, diagram, settings, index);
            	writeNameLabel(writer, diagram, nick, settings, index);
            	break;
            case NameOnly:
            	writeNameLabel(writer, diagram, nick, settings, index);
            	break;
        }
    }
    
    private void writeNameLabel(ReportDocument writer, IDiagramUIModel diagram, String nick, NumberingSettings settings, int index) {
        String figNamePrefix = settings.getFigureNamePrefix(index);
        Paragraph nameLabel = new Paragraph();
        nameLabel.appendText(figNamePrefix);
        // The visible text is the diagram's nickname, while the bookmark uses the nick argument,
        // which every caller here fills with the diagram id.
        nameLabel.addBookmarkedRun(new TextRun(diagram.getNickname()), nick, settings);
		writer.addParagraph(nameLabel);
    }
    

    private void writeTypeLabel(ReportDocument writer, IDiagramUIModel diagram, NumberingSettings settings, int index) {
        String figNamePrefix = settings.getFigureTypePrefix(index);
        // The type caption shows the readable type name that DiagramUtil derives from the
        // diagram's type, after the prefix for this index.
        String diagramType = DiagramUtil.getTypeName(diagram.getType());
        DocumentUtil.writeTypeCaption(writer, diagramType, figNamePrefix);
    }
}
