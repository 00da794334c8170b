/*
 * Forwards search events about one diagram element to the owner's element actions. Show, hide and
 * update wrap the element in a one-item array for the array-based calls, and remove passes it
 * alone. Close goes straight to the owner, and resolve hands every argument to
 * ElementResolver.resolve and returns its result unchanged.
 */
package icons;

import java.awt.Component;

class ActionDispatcher implements SearchEventListener {

    final AppContext4 owner;

    ActionDispatcher(AppContext4 owner) {
        this.owner = owner;
    }

    @Override
    public void notifyShow(Component parent, DiagramElement3 node) {
        owner.getElementActions().showElements(parent, new DiagramElement3[]{node});
    }

    @Override
    public void notifyHide(Component parent, DiagramElement3 node) {
        owner.getElementActions().hideElements(parent, new DiagramElement3[]{node});
    }

    @Override
    public void notifyUpdate(Component parent, DiagramElement3 node) {
        owner.getElementActions().updateElements(parent, new DiagramElement3[]{node});
    }

    public void notifyRemove(Component parent, DiagramElement3 node) {
        owner.getElementActions().removeElement(parent, node);
    }

    public void notifyClose(DiagramElement3 node) {
        owner.closeElement(node);
    }

    public ModelElement2 resolve(Component parent, ModelRepository project, ModelElement2 child, boolean searchKids) {
        return ElementResolver.resolve(parent, project, child, searchKids);
    }
}
