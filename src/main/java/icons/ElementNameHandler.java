/*
 * Model handler for TextContentItem: the context styles the item's text with the item's own style,
 * and the result is added to the sink as one ModelString.
 */
package icons;

public class ElementNameHandler implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {

        TextContentItem label = (TextContentItem) source;
        String text = context.styleText(label.getText(), label.getStyle());
        // add the styled text to the sink
        ModelString string = new ModelString(text, false, context);
        sink.add(string);
    }
}
