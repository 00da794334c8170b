/*
 * Tells whether an element's references collection exists and holds at least one entry; a missing
 * collection counts as none.
 */
package icons;

class ReferenceChecks {
    private ReferenceChecks() {
    }

    public static boolean hasReferences(ModelElement2 e) {
        ElementCollection refCollection = e.getModelPropertyAsCompositeMetaModelElementCollection("references");
        if (refCollection != null) {
            return refCollection.metaModelElementCount() > 0;
        }
        return false;
    }
}
