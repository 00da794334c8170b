package icons;

/** The view options among the user's preferences (the keys starting with "view."). */
public class ViewPreferences {
	public static final String SHOW_MODEL = "view.showModel";

	private final SettingsStore store;

	public ViewPreferences(SettingsStore store) {
		this.store = store;
	}

	/** Whether views show the model they belong to. */
	public boolean isShowModel() {
		return Boolean.parseBoolean(store.getValue(SHOW_MODEL));
	}

	public void setShowModel(boolean show) {
		store.setValue(SHOW_MODEL, String.valueOf(show));
	}
}
