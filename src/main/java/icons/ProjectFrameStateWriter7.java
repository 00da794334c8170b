/*
 * Routes the six FrameStateSetter calls to the report frame fields of UserSettings.
 * ProjectViewInfoStore.saveFrameState can then store the report frame's bounds, visibility and
 * maximized flag. Each method writes exactly one setting.
 */
package icons;

class ProjectFrameStateWriter7
implements FrameStateSetter {
	
	final ProjectViewInfoStore outer;

	ProjectFrameStateWriter7(ProjectViewInfoStore outer) {
		this.outer = outer;
	}

    public void setX(UserSettings userSettings, int n) {
        userSettings.setReportFrameX(n);
    }

    public void setY(UserSettings userSettings, int n) {
        userSettings.setReportFrameY(n);
    }

    public void setWidth(UserSettings userSettings, int n) {
        userSettings.setReportFrameWidth(n);
    }

    public void setHeight(UserSettings userSettings, int n) {
        userSettings.setReportFrameHeight(n);
    }

    /**
     * Called with false when no report frame was found, and no other setter is called then.
     */
    public void setVisible(UserSettings userSettings, boolean bl) {
        userSettings.setReportFrameVisible(bl);
    }

    public void setMaximized(UserSettings userSettings, boolean bl) {
        userSettings.setReportFrameMaximized(bl);
    }
}
