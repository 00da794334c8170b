/*
 * Routes the six FrameStateSetter calls to the list frame fields of UserSettings.
 * ProjectViewInfoStore.saveFrameState can then store the list frame's bounds, visibility and
 * maximized flag. Each method writes one setting and reads nothing.
 */
package icons;

class ProjectFrameStateWriter1
implements FrameStateSetter {
	
	final ProjectViewInfoStore outer;

	ProjectFrameStateWriter1(ProjectViewInfoStore outer) {
		this.outer = outer;
	}

    public void setX(UserSettings userSettings, int n) {
        userSettings.setListFrameX(n);
    }

    public void setY(UserSettings userSettings, int n) {
        userSettings.setListFrameY(n);
    }

    public void setWidth(UserSettings userSettings, int n) {
        userSettings.setListFrameWidth(n);
    }

    public void setHeight(UserSettings userSettings, int n) {
        userSettings.setListFrameHeight(n);
    }

    /**
     * Called with false when no list frame was found, and no other setter is called then.
     */
    public void setVisible(UserSettings userSettings, boolean bl) {
        userSettings.setListFrameVisible(bl);
    }

    public void setMaximized(UserSettings userSettings, boolean bl) {
        userSettings.setListFrameMaximized(bl);
    }
}
