/*
 * Always-enabled command that dismisses menus and toggles teamwork through the controller's
 * teamwork object.
 */
package icons;

class ToggleTeamAction extends AbstractCommand {

    final ActionOwner owner;

    ToggleTeamAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void perform() {
        owner.dismissMenus();
        owner.controller.getTeamwork().toggleTeamwork();
    }
}
