package icons;

import com.vp.plugin.model.IModelElement;

public class ModelObjectHandler implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {
        // write out the model element of the item using the item's options
        ModelObjectItem item = (ModelObjectItem) source;
        IModelElement element = item.getElement();
        ModelObjectWriter objectWriter = new ModelObjectWriter();
        // A new writer is used on each call. The item's own options control how the element is
        // written under target and into sink.
        objectWriter.write(element, target, sink, context, item.getOptions());
    }
}
