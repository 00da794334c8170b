package icons;

// an interface that is used to describe a class that knows how to
// translate a ContentItem o its analog in the TreeModel
public interface ModelExportHandler {

    /**
     * target may be null. TableHandler passes null with a table cell as the sink.
     */
    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context);
}
