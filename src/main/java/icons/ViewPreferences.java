/*
 * Reads and writes view preferences as text values in a SettingsStore, one key per option, with no
 * caching, so every getter goes to the store. Setters write String.valueOf of the value. Getters
 * read it back through getInt or getBoolean with a fallback for unset keys, except isShowModel.
 * The fallbacks match the states ViewOptionsPage.resetDefaults shows.
 */
package icons;

/** The view options among the user's preferences (the keys starting with "view."). */
public class ViewPreferences {
	public static final String SHOW_MODEL = "view.showModel";
	public static final String DIAGRAM_NAVIGATOR_SORT = "view.diagramNavigatorSortType";
	public static final String AUXILIARY_NAVIGATOR_SORT = "view.auxiliaryNavigatorSortType";
	public static final String MODEL_EXPLORER_SORT = "view.modelExplorerSortType";
	public static final String SHOW_DATA_TYPES = "view.showDataTypes";
	public static final String SHOW_RELATIONSHIPS = "view.showRelationships";
	public static final String SHOW_SUB_DIAGRAMS = "view.showSubDiagrams";
	public static final String SHOW_ACTIVATION = "view.showActivation";
	public static final String SHOW_PROJECT_PATH = "view.showProjectPath";
	public static final String CASE_SENSITIVE_SORT = "view.caseSensitiveSort";
	public static final String SHOW_CARRIAGE_RETURN = "view.showCarriageReturn";

	private final SettingsStore store;

	public ViewPreferences(SettingsStore store) {
		this.store = store;
	}

	/** Whether views show the model they belong to. */
	public boolean isShowModel() {
		// Boolean.parseBoolean is true only for "true" in any case and false for null, so an unset
		// key reads as false.
		return Boolean.parseBoolean(store.getValue(SHOW_MODEL));
	}

	public void setShowModel(boolean show) {
		store.setValue(SHOW_MODEL, String.valueOf(show));
	}

	/** Diagram Navigator sort: 0 by name (default), 1 by type, 2 customized. */
	public byte getDiagramNavigatorSortType() {
		// The int is cast to byte, so only codes from -128 to 127 come back unchanged; a stored
		// 300 reads as 44.
		return (byte) store.getInt(DIAGRAM_NAVIGATOR_SORT, 0);
	}

	public void setDiagramNavigatorSortType(byte type) {
		// Writes the decimal text, for example 2 as "2".
		store.setValue(DIAGRAM_NAVIGATOR_SORT, String.valueOf(type));
	}

	/** Auxiliary diagram navigator sort: 0 by name (default), 1 as the Diagram Navigator. */
	public byte getAuxiliaryNavigatorSortType() {
		return (byte) store.getInt(AUXILIARY_NAVIGATOR_SORT, 0);
	}

	public void setAuxiliaryNavigatorSortType(byte type) {
		store.setValue(AUXILIARY_NAVIGATOR_SORT, String.valueOf(type));
	}

	/** Model Explorer sort: 0 customized, 1 by name (default), 2 by type. */
	public byte getModelExplorerSortType() {
		// The fallback is 1, unlike the other two sorts, because by name is 1 in this numbering.
		return (byte) store.getInt(MODEL_EXPLORER_SORT, 1);
	}

	public void setModelExplorerSortType(byte type) {
		store.setValue(MODEL_EXPLORER_SORT, String.valueOf(type));
	}

	public boolean isShowDataTypes() {
		// Unset keys read as false here and for every other flag except sub diagrams and carriage
		// return.
		return store.getBoolean(SHOW_DATA_TYPES, false);
	}

	public void setShowDataTypes(boolean show) {
		store.setValue(SHOW_DATA_TYPES, String.valueOf(show));
	}

	public boolean isShowRelationships() {
		return store.getBoolean(SHOW_RELATIONSHIPS, false);
	}

	public void setShowRelationships(boolean show) {
		store.setValue(SHOW_RELATIONSHIPS, String.valueOf(show));
	}

	public boolean isShowSubDiagrams() {
		// One of the two flags whose fallback is true; the other is isShowCarriageReturn.
		return store.getBoolean(SHOW_SUB_DIAGRAMS, true);
	}

	public void setShowSubDiagrams(boolean show) {
		store.setValue(SHOW_SUB_DIAGRAMS, String.valueOf(show));
	}

	public boolean isShowActivation() {
		return store.getBoolean(SHOW_ACTIVATION, false);
	}

	public void setShowActivation(boolean show) {
		store.setValue(SHOW_ACTIVATION, String.valueOf(show));
	}

	public boolean isShowProjectPath() {
		return store.getBoolean(SHOW_PROJECT_PATH, false);
	}

	public void setShowProjectPath(boolean show) {
		store.setValue(SHOW_PROJECT_PATH, String.valueOf(show));
	}

	public boolean isCaseSensitiveSort() {
		return store.getBoolean(CASE_SENSITIVE_SORT, false);
	}

	public void setCaseSensitiveSort(boolean caseSensitive) {
		store.setValue(CASE_SENSITIVE_SORT, String.valueOf(caseSensitive));
	}

	public boolean isShowCarriageReturn() {
		return store.getBoolean(SHOW_CARRIAGE_RETURN, true);
	}

	public void setShowCarriageReturn(boolean show) {
		store.setValue(SHOW_CARRIAGE_RETURN, String.valueOf(show));
	}
}
