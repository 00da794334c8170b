/*
 * Routes the six FrameStateSetter calls to the browser frame fields of UserSettings.
 * ProjectViewInfoStore.saveFrameState can then store the browser frame's bounds, visibility and
 * maximized flag. Each method writes exactly one setting.
 */
package icons;

class ProjectFrameStateWriter5
implements FrameStateSetter {

	final ProjectViewInfoStore outer;

	ProjectFrameStateWriter5(ProjectViewInfoStore outer) {
		this.outer = outer;
	}

    public void setX(UserSettings userSettings, int n) {
        userSettings.setBrowserFrameX(n);
    }

    public void setY(UserSettings userSettings, int n) {
        userSettings.setBrowserFrameY(n);
    }

    public void setWidth(UserSettings userSettings, int n) {
        userSettings.setBrowserFrameWidth(n);
    }

    public void setHeight(UserSettings userSettings, int n) {
        userSettings.setBrowserFrameHeight(n);
    }

    /**
     * Called with false when no browser frame was found, and no other setter is called then.
     */
    public void setVisible(UserSettings userSettings, boolean bl) {
        userSettings.setBrowserFrameVisible(bl);
    }

    public void setMaximized(UserSettings userSettings, boolean bl) {
        userSettings.setBrowserFrameMaximized(bl);
    }
}
