package icons;

public class NoOpHandler implements ModelExportHandler {
    /**
     * Registered for Separator2, so a separator lookup returns a handler and logs nothing.
     */
    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {
        /* nothing to export for a Separator2 */
    }
}
