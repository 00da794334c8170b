/*
 * Extends the element chooser with a caller-supplied SelectionFilter: a predicate wrapping this
 * dialog joins the inherited filter model, and filtering counts as active only while that filter
 * is enabled.
 */
package icons;

class FilteredDialog extends ElementChooserDialog {

    final SelectionFilter filter;
    final EditorBridge bridge;

    FilteredDialog(EditorBridge argBridge, ModelElement argElement, DiagramDocument argDiagram, SelectionFilter argFilter) {
        super(argElement, argDiagram);
        bridge = argBridge;
        filter = argFilter;

    }

    @Override
    protected FilterModel createFilterModel() {
        // The base model is kept and extended, so its own predicates still apply.
        FilterModel model = super.createFilterModel();
        model.addPredicate(new SelectionFilterPredicate(this));
        return model;
    }

    @Override
    protected boolean isFilterActive() {
        return filter.isEnabled();
    }
}
