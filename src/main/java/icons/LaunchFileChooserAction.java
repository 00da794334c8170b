/*
 * Command that dismisses menus and shows a file chooser with an all-files filter over the owner's
 * window.
 */
package icons;

class LaunchFileChooserAction extends AbstractCommand {

    final ActionOwner owner;

    LaunchFileChooserAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.dismissMenus();
        FileChooser chooser = FileChooser.create(owner.getWindow(), false);
        chooser.setFilter(new AllFilesFilter());
        chooser.showChooser();
    }

    @Override
    public boolean isEnabled() {
        // Disabled whenever the application context is read-only, regardless of any other state.
        return !AppContext.getInstance().isReadOnly();
    }
}
