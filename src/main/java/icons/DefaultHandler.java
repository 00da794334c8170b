/*
 * Chooses the editor object for a collection property or a term's related elements, and always
 * returns a non-null result. Model collection properties and multi-select terms get a
 * ModelCollectionEditor. All other cases wrap each member in a MemberEntry bound to the current
 * project and hand them to an ActorEditor.
 */
package icons;

class DefaultHandler implements TermHandler {
    public HandlerResult handle(CollectionProperty prop, EditorContext context) {
        if (prop instanceof CollectionModelProperty) {
            return new HandlerResult(new ModelCollectionEditor(prop));
        }
        else {
            DiagramProject env = context.getProject();
            ModelElement2[] members = prop.getValue().toMetaModelElementArray();
            // A null member array is treated as empty, giving an editor with no entries.
            int len = members == null ? 0 : members.length;
            // preprocessing
            MemberEntry[] members2 = new MemberEntry[len];
            for (int i = 0; i < len; i++) {
                ModelElement2 member = members[i];
                members2[i] = new MemberEntry(member, env);
            }
            // The editor is keyed by the id of the element owning the property plus the property
            // name.
            return new HandlerResult(new ActorEditor(prop.getModelPropertyOwner().getOwnerAsMetaModelElement().getId(), prop.getName(), members2));
        }
    }

    /**
     * The links argument is not used here; subclasses may read it.
     */
    public HandlerResult handleTerm(DiagramElement term, String name, DiagramElement[] others, JsonObject[] links, boolean selectMany, EditorContext context) {
        if (selectMany) {
            return new HandlerResult(new ModelCollectionEditor(term, name, others));
        }
        else {
            DiagramProject env = context.getProject();
            // As in handle, null others yields an empty entry array.
            int len = others == null ? 0 : others.length;
            // preprocessing
            MemberEntry[] members2 = new MemberEntry[len];
            for (int i = 0; i < len; i++) {
                DiagramElement member = others[i];
                members2[i] = new MemberEntry(member, env);
            }
            return new HandlerResult(new ActorEditor(term.getId(), name, members2));
        }
    }
}
