package icons;

public class ElementSpaceHandler extends RelationshipRendererBase implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {

        // a renderable group is written as a single space
        if (super.isRenderable(((ContentGroupItem) source))) {
            // add a new ModelLabel to the sink
            ModelLabel label = new ModelLabel(" ", context);
            // A renderable group adds one space label. A group that is not renderable adds
            // nothing.
            sink.add(label);
        }
    }
}
