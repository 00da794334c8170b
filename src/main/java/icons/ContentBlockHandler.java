/*
 * Model handler for NoteItem content: the note's text becomes a single ModelLabel, marked as a
 * block, that is added to the sink.
 */
package icons;

public class ContentBlockHandler implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {
        String value = ((NoteItem) source).getText();
        ModelLabel label = new ModelLabel(value, context);
        label.setBlock(true);
        sink.add(label);
    }
}
