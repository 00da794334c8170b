/*
 * Routes the six FrameStateSetter calls to the chart frame fields of UserSettings.
 * ProjectViewInfoStore.saveFrameState can then store the chart frame's bounds, visibility and
 * maximized flag. Each method writes exactly one setting.
 */
package icons;

class ProjectFrameStateWriter3
implements FrameStateSetter {
	
	final ProjectViewInfoStore outer;

	ProjectFrameStateWriter3(ProjectViewInfoStore outer) {
		this.outer = outer;
	}

    public void setX(UserSettings userSettings, int n) {
        userSettings.setChartFrameX(n);
    }

    public void setY(UserSettings userSettings, int n) {
        userSettings.setChartFrameY(n);
    }

    public void setWidth(UserSettings userSettings, int n) {
        userSettings.setChartFrameWidth(n);
    }

    public void setHeight(UserSettings userSettings, int n) {
        userSettings.setChartFrameHeight(n);
    }

    /**
     * Called with false when no chart frame was found, and no other setter is called then.
     */
    public void setVisible(UserSettings userSettings, boolean bl) {
        userSettings.setChartFrameVisible(bl);
    }

    public void setMaximized(UserSettings userSettings, boolean bl) {
        userSettings.setChartFrameMaximized(bl);
    }
}
