/*
 * Simple action that asks the controller to open the project the same controller reports as
 * current.
 */
package icons;

class OpenProjectAction2 extends SimpleAction {

    final ActionOwner owner;

    OpenProjectAction2(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        owner.controller.openProject(owner.controller.getCurrentProject());
    }
}
