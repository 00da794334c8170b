/*
 * Builds a labelled table with one row per voice of an element, labelled by the voice's nickname
 * and holding a media player block from the context's MediaRenderer.
 */
package icons;

import java.util.Iterator;

public class VoicesSection extends LabeledTable {
    public VoicesSection(ModelElement2 element, ReportContext context) {
        super(context);
        // The voices property has to hold a VoiceCollection, or the cast fails; null or empty adds
        // no rows.
        VoiceCollection voices = (VoiceCollection)element.getModelPropertyAsMetaModelElementCollection("voices", false);
        if (voices != null && !voices.isMetaModelElementEmpty()) {
            Iterator iterator = voices.metaModelElementIterator();

            while(iterator.hasNext()) {
                Voice voice = (Voice)iterator.next();
                this.addVoice(voice, context);
            }

        }
    }

    private void addVoice(Voice voice, ReportContext context) {
        HtmlTableRow row = createLabeledRow(voice.getNickname());
        HtmlTableCell cell = new HtmlTableCell();
        cell.add(this.buildVoiceCell(voice, context));
        row.add(cell);
        appendRow(row);
    }

    private HtmlBlock buildVoiceCell(Voice voice, ReportContext context) {
        MediaRenderer renderer = context.getMediaRenderer();
        // Read before addVoice appends this row, so it counts the earlier rows: even counts pass
        // true, alternating the flag from voice to voice.
        return renderer.createBlock(renderer.createPlayer(voice, context), super.getRowCount() % 2 == 0);
    }
}
