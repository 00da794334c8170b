/*
 * Model handler for ElementListItem: a ModelNodeWriter bound to the sink, the target node, the
 * context and the item's namespace writes out the item's element.
 */
package icons;

public class LinkHandler implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {
        ElementListItem item = (ElementListItem) source;
        ModelNodeWriter modelWriter = new ModelNodeWriter(sink, target, context, item.getNamespace());
        modelWriter.write(item.getElement(), context);
    }
}
