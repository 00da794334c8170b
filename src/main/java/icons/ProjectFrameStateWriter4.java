/*
 * Routes the six FrameStateSetter calls to the tree frame fields of UserSettings.
 * ProjectViewInfoStore.saveFrameState can then store the tree frame's bounds, visibility and
 * maximized flag. Each method writes one setting.
 */
package icons;

class ProjectFrameStateWriter4
implements FrameStateSetter {

	final ProjectViewInfoStore outer;

	ProjectFrameStateWriter4(ProjectViewInfoStore outer) {
		this.outer = outer;
	}

    public void setX(UserSettings userSettings, int n) {
        userSettings.setTreeFrameX(n);
    }

    public void setY(UserSettings userSettings, int n) {
        userSettings.setTreeFrameY(n);
    }

    public void setWidth(UserSettings userSettings, int n) {
        userSettings.setTreeFrameWidth(n);
    }

    public void setHeight(UserSettings userSettings, int n) {
        userSettings.setTreeFrameHeight(n);
    }

    /**
     * Called with false when no tree frame was found, and no other setter is called then.
     */
    public void setVisible(UserSettings userSettings, boolean bl) {
        userSettings.setTreeFrameVisible(bl);
    }

    public void setMaximized(UserSettings userSettings, boolean bl) {
        userSettings.setTreeFrameMaximized(bl);
    }
}
