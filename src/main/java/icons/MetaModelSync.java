/*
 * Applies synchronizer inserts and removals to the storyboard's meta model, the data behind the
 * cards, rather than to the Swing list. Each change first consults the editable UndoManager when
 * one exists, passing it the storyboard's stateScenarios property.
 */
package icons;

class MetaModelSync extends AbstractListSync {
    final WireframeListPanel panel;

    MetaModelSync(WireframeListPanel panel) {
        super(panel);
        this.panel = panel;
    }

    protected void insertItem(ScenarioItem2 item, int pos) {
        ScenarioElement scenario = this.panel.getStoryboard();
        UndoManager undoManager = UndoManager.getEditable();
        if (undoManager != null) {
            undoManager.isTopGroup(scenario.getModelPropertyByName("stateScenarios"));
        }
        // getMetaModel(false) is called on every edit, so the current meta model is used, never a
        // stored one.
        MetaModel metaModel = scenario.getMetaModel(false);
        // Negative or out-of-range positions append the card's Screen. Otherwise it is inserted so
        // that it lands at pos.
        if (pos < 0 || pos >= metaModel.metaModelElementCount()) {
            metaModel.add(item.getElement());
        } else {
            metaModel.insert(item.getElement(), pos);
        }
    }

    protected void removeItem(ScenarioItem2 item, int pos) {
        ScenarioElement scenario = this.panel.getStoryboard();
        UndoManager undoManager = UndoManager.getEditable();
        if (undoManager != null) {
            undoManager.isTopGroup(scenario.getModelPropertyByName("stateScenarios"));
        }
        // Removal is by position, so pos must index the meta model the same way it indexes the
        // list.
        scenario.getMetaModel(false).removeMetaModelElementAt(pos);
    }

    @Override
    protected void onRemove(Object obj, int pos) {
        removeItem((ScenarioItem2) obj, pos);
    }

    @Override
    protected void onInsert(Object obj, int pos) {
        insertItem((ScenarioItem2) obj, pos);
    }
}
