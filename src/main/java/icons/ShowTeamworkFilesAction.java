/*
 * Command that shows the view keyed TeamworkFiles in the main window.
 */
package icons;

class ShowTeamworkFilesAction extends AbstractCommand {

    final ActionOwner owner;

    ShowTeamworkFilesAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.mainWindow.showView("TeamworkFiles");
    }

    @Override
    public boolean isEnabled() {
        // Enabled only when the application's current project supports the owner's teamwork state.
        return ApplicationModel.getInstance().getCurrentProject().supports(owner.getTeamworkState());
    }
}
