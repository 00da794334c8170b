/*
 * Renders the elements reached from a parent through relations of chosen model types, following
 * the configured direction. When the parent wrapper has a presentation, the matching connections
 * are wrapped and the presentation is passed on. Otherwise an ElementGroup's relations are found,
 * and each entry is unwrapped to its ElementReference before wrapping. A non-empty modelType takes
 * precedence over the modelTypes list.
 */
package icons;

 public class ModelTypeTraversal extends SequenceRenderer {
    private String modelType = null;
    private String[] modelTypes = null;
    private String direction = "";

    public ModelTypeTraversal(boolean enableSelectors) {
        super(enableSelectors);
    }

    @Override
    protected void applyToElement(ExportContext state, ElementWrapper parent, ConditionContext ctx, FilterOutput filter) {

        String[] mTypes;

        // An empty modelType counts as unset, so the list is used. For example, "" with modelTypes
        // {"A","B"} gives {"A","B"}.
        if(modelType != null && modelType.length() > 0) {
            mTypes = new String[]{modelType};

        } else {
            mTypes = modelTypes;
        }
        String dir = direction;

        ElementWrapper[] chain;
        PresentationRef presentation = null;

        if(parent.presentation != null) {
            // The configured direction is passed through, so the default reaches findConnections
            // as an empty string.
            AssociationConnection[] relations = ElementLookup.findConnections(parent.presentation, mTypes, dir);
            int len = relations == null ? 0 : relations.length;
            // A null result gives an empty chain, not a null one.
            chain = new ElementWrapper[len];

            if(relations != null) {
                for(int i = 0; i < len; i++) {
                    ElementWrapper next = new ElementWrapper(relations[i], parent);
                    chain[i] = next;
                }
            }

            // Only this branch passes a presentation to renderArray.
            presentation = new PresentationRef(parent.presentation);
        } else {
            // for elements
            ModelElement2 el = parent.element;

            if(el instanceof ElementGroup) {
                ElementGroup sel = (ElementGroup) el;
                // The flags passed here are false, true, false. The entries that come back are
                // expected to be ElementEntry objects.
                ModelElement2[] entries = ElementLookup.findRelations(sel, mTypes, dir, false, true, false).getElements();
                int len = entries == null ? 0 : entries.length;
                chain = new ElementWrapper[len];

                if(entries != null) {
                    for(int i = 0; i < len; i++) {
                        // The cast throws ClassCastException for any entry that is not an
                        // ElementEntry. The wrapper holds the entry's reference, not the entry
                        // itself.
                        ElementEntry e = (ElementEntry) entries[i];
                        ElementReference entry = e.getReference();
                        ElementWrapper next = new ElementWrapper(entry, parent);
                        chain[i] = next;
                    }
                }

            } else {
                // Elements that are not groups, including null, render a null chain.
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
