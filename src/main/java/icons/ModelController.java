/*
 * Element controller for a storyboard panel. It wraps each StateScenario in a scenario's element
 * collection that has a classifier in a StoryboardElementHolder, and removes a scenario from both
 * its parent's collection and its classifier's collection. It opens or closes the panel's editor
 * for a holder. The creation and preview hooks return null, and the undo state hooks do nothing.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

public class ModelController implements ElementController {

    private StoryboardPanel adapter;
    
    public ModelController(StoryboardPanel panel) {
        this.adapter = panel;
    }
    
    public Object createElement(UndoManager undoManager, ChangeBatch changeBatch, ModelElement2 parent, StoryboardElementHolder holder) {
        return null;
    }

    public ElementCollection getModelElement(ModelElement2 parent, boolean create) {

        // The parent must be a ScenarioElement; the create flag is passed through unchanged.
        return ((ScenarioElement) parent).getElementCollection(create);
    }

    /**
     * A null collection counts as not containing the holder; the holder must be non-null whenever
     * the collection is.
     */
    public boolean containsSelection(ElementCollection model, StoryboardElementHolder holder) {
        
        if (model != null) {
            return model.containsMetaModelElement(holder.getModelElement());
        }
        else {
            return false;
        }
    }

    public ModelElement2 getElement(StoryboardElementHolder holder, ModelElement2 parent) {
        
        if (holder != null) {
            return holder.getModelElement();
        }
        else {
            return null;
        }
    }

    /**
     * Built from listSelections, so it keeps the same filtering and order.
     */
    public StoryboardElementHolder[] getSelections(ElementCollection model) {
        ArrayList<StoryboardElementHolder> holders = listSelections(model);
        return holders.toArray(new StoryboardElementHolder[holders.size()]);
    }

    public void releaseState(UndoManager m, Object state) {
    }

    public void reorderElements(ElementCollection model, ElementCollection newModel) {
        model.reorderMetaModelElements(newModel);
    }

    /**
     * A null model gives an empty list. Every element must be a StateScenario or the cast throws,
     * and elements with no classifier are left out.
     */
    public ArrayList listSelections(ElementCollection model) {
        ArrayList succs = new ArrayList();
        if (model != null) {
            Iterator ci = model.elements().iterator();
            while (ci.hasNext()) {
                StateScenario me = (StateScenario) ci.next();
                if (me.getClassifier() != null) {
                    succs.add(new StoryboardElementHolder(me));
                }
            }
        }
        return succs;
    }

    public void onSelect(StoryboardElementHolder selection) {
        //Do nothing
    }

    /**
     * The stateScenarios properties of both the parent and the classifier are dropped from the
     * undo manager before either collection changes. The parent must be a ScenarioElement, and the
     * element is deleted only when the classifier has a collection.
     */
    public void removeSelection(UndoManager undoManager, ModelElement2 parent, StoryboardElementHolder holder) {

        ModelElement2 me = holder.getModelElement();
        MetaClass c = holder.getMetaClass();
        
        ModelProperty mpPC = parent.getModelPropertyByName("stateScenarios");
        undoManager.forget(mpPC);
        
        ModelProperty mpCC = c.getModelPropertyByName("stateScenarios");
        undoManager.forget(mpCC);
        
        //Remove from parent's and from children's persistant storage
        ElementCollection parentCollection = getModelElement(parent, false);
        
        if (parentCollection != null)
            parentCollection.removeMetaModelElement(me);
        
        ElementCollection childCollection = c.getElementCollection(false);
        if (childCollection != null) {
            childCollection.removeMetaModelElement(me);
            me.delete(null);
        }
    }
    
    public Object createPreview(UndoManager undoManager, ChangeBatch changeBatch, ElementPreview preview, StoryboardElementHolder holder, PreviewOptions options, ElementCollection model, boolean selected) {
        return null;
    }

    public void restoreState(UndoManager m, Object state) {
    }

    /**
     * Editing needs both feature flags set.
     */
    public boolean canEdit() {
        return FeatureFlags.editEnabled && FeatureFlags.selectionEnabled;
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * A null holder opens the editor with no class.
     */
    public void showWireframe(StoryboardElementHolder holder, boolean persistent) {
        if (holder != null) {
            adapter.openEditor(holder.getMetaClass(), persistent, null);
        }
        else {
            adapter.openEditor(null, persistent, null);
        }
    }
    
    /**
     * Refreshing closes the panel's editor rather than reopening it.
     */
    public void refresh() {
        adapter.closeEditor();
    }
}
