package icons;

public class ModelTreeExporter {

    /**
     * Walks the items once. The progress total is the item count, and the bar advances once for
     * every item.
     */
    public void exportModelTree(ContentTree tree,
                                ModelContext context,
                                ExportProgress progress) {
        // the current ModelList entry we are writing to
        ReportModelList modelList = context.getModelList();
        // The node is read once, so every handler is given the same parent node.
        ModelNode modelNode = modelList.getNode();
        ContentItem[] items = tree.getItems();
        if (items != null) {
            int size = items.length;
            progress.setTotal(size);
            for (int i = 0; i < size; i++) {
                ContentItem item = items[i];

                // separators are only added after content, every other item
                // is mapped to an export handler which adds it to the model
                if (item instanceof Separator2) {
                    // only output the separator if something was output
                    // since the last one
                    boolean render = false;
                    // we look back up the list until we
                    // find the last entry and check to see
                    // if it is anything other than a break
                    // or separator, in which case we should
                    // output the break
                    for (int j = modelList.size() - 1; j >= 0; j--) {
                        // Scans newest first, skipping ModelNode entries. A separator is added
                        // only when the first other entry is content. An empty list, or one
                        // holding only nodes, drops the separator, and back-to-back separators
                        // collapse into one.
                        Object entry = modelList.get(j);
                        if (entry instanceof ModelNode)
                            continue; // skip intermediate nodes
                        else if (entry instanceof ModelSeparator ||
                                entry instanceof ModelBlank) {
                            break; // done
                        } else {
                            render = true;
                            break;
                        }
                    }
                    // render the separator only if there was any content
                    // that preceded is since the last one
                    if (render) {
                        modelList.add(new ModelSeparator());
                    }
                } else {
                    // we have some type of ContentItem
                    ModelExportHandler exporter = ModelHandlerRegistry.getInstance().createHandler(item);
                    if (exporter != null) {
                        // Handlers receive the model list itself as their sink.
                        exporter.handleModel(item, modelNode, context.getModelList(), context);
                    }
                }
                // Advanced for separators and for unhandled items too, so the bar always reaches
                // size.
                progress.advance(i);
            }
        }
    }

}
