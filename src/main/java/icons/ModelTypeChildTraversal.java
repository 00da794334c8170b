/*
 * Renders the connections or relations of a parent, selected by model type, as a sequence. When
 * the parent wrapper has a presentation, its connections of those types are wrapped, and the
 * presentation is passed along with them. Otherwise an ElementGroup's relations are looked up with
 * the configured direction. Any other element yields a null chain.
 */
package icons;

public class ModelTypeChildTraversal extends SequenceRenderer {
    private String modelType = null;
    private String[] modelTypes = null;
    private String direction = "";

    public ModelTypeChildTraversal(boolean enableSelectors) {
        super(enableSelectors);
    }

    @Override
    protected void applyToElement(ExportContext state, ElementWrapper parent, ConditionContext ctx, FilterOutput filter) {

        String[] mTypes;

        // An empty modelType counts as unset. For example, "Class" gives {"Class"}, while "" falls
        // back to modelTypes, which may be null.
        if(modelType != null && modelType.length() > 0) {
            mTypes = new String[]{modelType};

        } else {
            mTypes = modelTypes;
        }
        String dir = direction;

        ElementWrapper[] chain;
        PresentationRef presentation = null;

        if(parent.presentation != null) {
            // For presentations the direction argument is the fixed string "all", so the
            // configured direction only affects the element branch.
            AssociationConnection[] relations = ElementLookup.findConnections(parent.presentation, mTypes, "all");
            int len = relations == null ? 0 : relations.length;
            // A null result gives an empty chain, so an empty sequence is still rendered.
            chain = new ElementWrapper[len];

            if(relations != null) {
                for(int i = 0; i < len; i++) {
                    ElementWrapper next = new ElementWrapper(relations[i], parent);
                    chain[i] = next;
                }
            }

            // The parent presentation is wrapped and given to renderArray with the connections. In
            // the element branch it stays null.
            presentation = new PresentationRef(parent.presentation);
        } else {
            // for elements
            ModelElement2 el = parent.element;

            if(el instanceof ElementGroup) {
                ElementGroup sel = (ElementGroup) el;
                // The three flags passed here are false, false, true. The entries are wrapped as
                // returned, unlike ModelTypeTraversal, which passes false, true, false and unwraps
                // each entry to its reference.
                ModelElement2[] entries = ElementLookup.findRelations(sel, mTypes, dir, false, false, true).getElements();
                int len = entries == null ? 0 : entries.length;
                chain = new ElementWrapper[len];

                if(entries != null) {
                    for(int i = 0; i < len; i++) {
                        ModelElement2 entry = entries[i];
                        ElementWrapper next = new ElementWrapper(entry, parent);
                        chain[i] = next;
                    }
                }

            } else {
                // Elements that are not groups, including a null element, render a null chain.
                chain = null;
            }
        }

        super.renderArray(chain, presentation, state, parent, ctx, filter);
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String[] getModelTypes() {
        return modelTypes;
    }

    public void setModelTypes(String[] modelTypes) {
        this.modelTypes = modelTypes;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
