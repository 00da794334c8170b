package icons;

/**
 * The diagram, format and view operations of the program (see ProgramOperations).
 */
public class ViewOperations {
	/** Registers, under their ribbon ids, the commands of the main window that run these operations. */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
	}

	public void showStyle() {
		ProgramOperations.unavailable("showStyle");
	}

	public boolean isEditable() {
		return false;
	}

	public boolean isResourceCentric() {
		return false;
	}

	public void setResourceCentric(boolean resourceCentric) {
		ProgramOperations.unavailable("setResourceCentric");
	}

	public boolean isExtraResourceShown() {
		return false;
	}

	public void setExtraResourceShown(boolean shown) {
		ProgramOperations.unavailable("setExtraResourceShown");
	}

	public void configureNicknames() {
		ProgramOperations.unavailable("configureNicknames");
	}
}
