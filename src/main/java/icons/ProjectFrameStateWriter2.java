/*
 * Routes the six FrameStateSetter calls to the table frame fields of UserSettings.
 * ProjectViewInfoStore.saveFrameState can then store the table frame's bounds, visibility and
 * maximized flag. Each method writes exactly one setting.
 */
package icons;

class ProjectFrameStateWriter2
implements FrameStateSetter {

	final ProjectViewInfoStore outer;

	ProjectFrameStateWriter2(ProjectViewInfoStore outer) {
		this.outer = outer;
	}

    public void setX(UserSettings userSettings, int n) {
        userSettings.setTableFrameX(n);
    }

    public void setY(UserSettings userSettings, int n) {
        userSettings.setTableFrameY(n);
    }

    public void setWidth(UserSettings userSettings, int n) {
        userSettings.setTableFrameWidth(n);
    }

    public void setHeight(UserSettings userSettings, int n) {
        userSettings.setTableFrameHeight(n);
    }

    /**
     * Called with false when no table frame was found, and no other setter is called then.
     */
    public void setVisible(UserSettings userSettings, boolean bl) {
        userSettings.setTableFrameVisible(bl);
    }

    public void setMaximized(UserSettings userSettings, boolean bl) {
        userSettings.setTableFrameMaximized(bl);
    }
}
