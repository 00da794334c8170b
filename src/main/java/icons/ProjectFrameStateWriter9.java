/*
 * Routes the six FrameStateSetter calls to the preview frame fields of UserSettings.
 * ProjectViewInfoStore.saveFrameState can then store the preview frame's bounds, visibility and
 * maximized flag. Each method writes exactly one setting.
 */
package icons;

class ProjectFrameStateWriter9
implements FrameStateSetter {
	
	final ProjectViewInfoStore outer;

	ProjectFrameStateWriter9(ProjectViewInfoStore outer) {
		this.outer = outer;
	}

    public void setX(UserSettings userSettings, int n) {
        userSettings.setPreviewFrameX(n);
    }

    public void setY(UserSettings userSettings, int n) {
        userSettings.setPreviewFrameY(n);
    }

    public void setWidth(UserSettings userSettings, int n) {
        userSettings.setPreviewFrameWidth(n);
    }

    public void setHeight(UserSettings userSettings, int n) {
        userSettings.setPreviewFrameHeight(n);
    }

    /**
     * Called with false when no preview frame was found, and no other setter is called then.
     */
    public void setVisible(UserSettings userSettings, boolean bl) {
        userSettings.setPreviewFrameVisible(bl);
    }

    public void setMaximized(UserSettings userSettings, boolean bl) {
        userSettings.setPreviewFrameMaximized(bl);
    }
}
