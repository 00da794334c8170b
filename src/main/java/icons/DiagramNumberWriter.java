/*
 * Builds one paragraph in caption style per call, numbered from the figure index a ReportContext
 * keeps; settings of any other kind give index -1 to the prefix.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

import java.util.List;

/**
 * Writes the figure number of a diagram as a paragraph: the numbering prefix for the diagram's
 * place in the figure index, followed by the caption (or the diagram's nickname).
 */
public class DiagramNumberWriter {
	/** The paragraph style of figure numbers. */
	public static final String STYLE = "Caption";

	/**
	 * @param caption the text after the number; null writes the diagram's nickname
	 */
	public void write(IDiagramUIModel diagram, ReportDocument writer, String caption, NumberingSettings settings) {
		int index = getFigureIndex(diagram, settings);
		Paragraph paragraph = new Paragraph();
		paragraph.setStyleName(STYLE);
		paragraph.appendText(settings.getFigureNamePrefix(index));
		paragraph.appendText(caption != null ? caption : diagram.getNickname());
		writer.addParagraph(paragraph);
	}

	/**
	 * The diagram's place (from 0) in the report's figure index, the last entry for it if it was
	 * added more than once; -1 when the settings keep no index or the diagram is not in it.
	 */
	static int getFigureIndex(IDiagramUIModel diagram, NumberingSettings settings) {
		if (!(settings instanceof ReportContext)) {
			return -1;
		}
		List<OutlineEntry> figures = ((ReportContext) settings).getFigureIndex();
		// Searched from the end, so a diagram listed several times gets its latest place; e.g.
		// entries for it at 1 and 4 give 4.
		for (int i = figures.size() - 1; i >= 0; i--) {
			// A diagram without an id never matches, so it gets -1 even when the index has
			// entries.
			if (diagram.getId() != null && diagram.getId().equals(figures.get(i).getTargetId())) {
				return i;
			}
		}
		return -1;
	}
}
