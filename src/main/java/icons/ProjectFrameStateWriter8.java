/*
 * Routes the six FrameStateSetter calls to the use case frame fields of UserSettings.
 * ProjectViewInfoStore.saveFrameState can then store the use case frame's bounds, visibility and
 * maximized flag. Each method writes one setting.
 */
package icons;

class ProjectFrameStateWriter8
implements FrameStateSetter {

	final ProjectViewInfoStore outer;

	ProjectFrameStateWriter8(ProjectViewInfoStore outer) {
		this.outer = outer;
	}

    public void setX(UserSettings userSettings, int n) {
        userSettings.setUseCaseFrameX(n);
    }

    public void setY(UserSettings userSettings, int n) {
        userSettings.setUseCaseFrameY(n);
    }

    public void setWidth(UserSettings userSettings, int n) {
        userSettings.setUseCaseFrameWidth(n);
    }

    public void setHeight(UserSettings userSettings, int n) {
        userSettings.setUseCaseFrameHeight(n);
    }

    /**
     * Called with false when no use case frame was found, and no other setter is called then.
     */
    public void setVisible(UserSettings userSettings, boolean bl) {
        userSettings.setUseCaseFrameVisible(bl);
    }

    public void setMaximized(UserSettings userSettings, boolean bl) {
        userSettings.setUseCaseFrameMaximized(bl);
    }
}
