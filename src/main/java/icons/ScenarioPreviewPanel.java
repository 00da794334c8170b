/*
 * Preview pane tied to the owning wireframe panel. It has a selection only when that panel's
 * wireframe has a non-empty element collection, and allows editing when the edit flag is set. It
 * opens the wireframe by sending a selection request to the application controller.
 */
package icons;

/**
 * A preview panel with preset state for scenario/wireframe editing.
 *
 */
class ScenarioPreviewPanel extends BasePreviewPanel {
    
    final WireframePanel panel;
    
    ScenarioPreviewPanel(WireframePanel owner) {
        super();
        this.panel = owner;
    }

    @Override
    protected boolean hasSelection() {
        ScenarioElement wf = panel.getWireframe();
        if (wf != null) {
            final ElementCollection ec = wf.getElementCollection(false);
            return ec != null && !ec.isMetaModelElementEmpty();
        }
        else {
            return false;
        }
    }

    @Override
    protected boolean allowsEdit() {
        return FeatureFlags.editEnabled;
    }

    @Override
    protected void openInEditor() {
        SelectionRequest req = new SelectionRequest();
        req.setScenario(panel.getWireframe());
        Application.getInstance().getController().select(req);
    }
}
