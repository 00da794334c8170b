/*
 * Routes the six FrameStateSetter calls to the editor frame fields of UserSettings.
 * ProjectViewInfoStore.saveFrameState can then store the editor frame's bounds, visibility and
 * maximized flag. Each method writes exactly one setting.
 */
package icons;

class ProjectFrameStateWriter6
implements FrameStateSetter {

	final ProjectViewInfoStore outer;

	ProjectFrameStateWriter6(ProjectViewInfoStore outer) {
		this.outer = outer;
	}

    public void setX(UserSettings userSettings, int n) {
        userSettings.setEditorFrameX(n);
    }

    public void setY(UserSettings userSettings, int n) {
        userSettings.setEditorFrameY(n);
    }

    public void setWidth(UserSettings userSettings, int n) {
        userSettings.setEditorFrameWidth(n);
    }

    public void setHeight(UserSettings userSettings, int n) {
        userSettings.setEditorFrameHeight(n);
    }

    /**
     * Called with false when no editor frame was found, and no other setter is called then.
     */
    public void setVisible(UserSettings userSettings, boolean bl) {
        userSettings.setEditorFrameVisible(bl);
    }

    public void setMaximized(UserSettings userSettings, boolean bl) {
        userSettings.setEditorFrameMaximized(bl);
    }
}
