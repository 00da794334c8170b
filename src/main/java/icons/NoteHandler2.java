package icons;

public class NoteHandler2 extends TableContentRendererBase implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {
        // style the content text of the item and add it to the sink
        String text = super.getContentText(source);
        // Null content adds nothing. The text is styled with a null style before it is added.
        if (text != null) {
            text = context.styleText(text, null);
            ModelString string = new ModelString(text, context);
            sink.add(string);
        }
    }
}
