/*
 * Simple action that opens the manage-tags dialog for the project, passing a TeamworkCallback
 * bound to this action.
 */
package icons;

class ShowTeamworkAction extends SimpleAction {

    final ActionOwner owner;

    ShowTeamworkAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        ManageTagsPanel.showDialog(owner.getWindow(), owner.controller.getProject(), new TeamworkCallback(this));
    }
}
