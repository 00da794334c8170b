/*
 * Notifier that routes an event for its owner. An event whose target name equals this node's name
 * goes straight to the owner. Any other event makes the owner accept a node looked up by this
 * name, or the owner's own node when the name is null, and a warning is logged when none is found.
 * dispatch runs in every case.
 */
package icons;

public class ParentedNoteNode extends Notifier {
    public ParentedNoteNode(ModelElement4 owner, String parentName) {
        super(owner, parentName);
    }

    @Override
    public boolean handle(InputEvent2 e) {
        boolean done = false;

        if (e.getTargetName().equals(getName())) {
            getOwner().accept(e);
            done = true;
        }
        else {
            ModelNode3 node = getOwner().getNode();

            if (getName() != null) {
                node = ElementLookup2.findNode(getName(), e);

            }

            if (node != null) {
                getOwner().accept(node);
                done = true;
            } else {
                ErrorLogger.warn("plm---------------------> name=" + getOwner().getName() + "; parent=" + getName());
            }
        }

        dispatch(e);

        return done;
    }
}
