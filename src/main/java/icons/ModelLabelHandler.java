/*
 * Model handler for LabelItem: a ModelNodeWriter over the sink and target node writes the label's
 * text together with its link.
 */
package icons;

public class ModelLabelHandler implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {
        // write out the label text together with its link
        LabelItem label = (LabelItem) source;
        ModelNodeWriter modelWriter = new ModelNodeWriter(sink, target, context);
        // The first argument is null; the text and the link both come from the label.
        modelWriter.write(null, label.getText(), context, label.getLink());
    }
}
