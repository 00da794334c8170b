/*
 * Exports model data to XML through the project window's model tools; it is enabled only when a
 * project is open and the XML feature flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "XML..." -- Export model data to XML.
 */
public class ExportXmlAction2 extends ToolbarAction {

    public ExportXmlAction2() {
        super('L', "icons/VPUML/toolbar/ExportXML.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("XML...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().exportXml();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.xmlEnabled;
    }
}
