package icons;

/**
 * The link from the IDE integration to the modelling side: it shows the model, selects the
 * elements picked in the IDE in the model browser or on diagrams, saves and commits the project,
 * and opens the teamwork client. {@link ModelBridgeRegistry} hands out the one in use.
 */
public interface ModelBridge {
	/** Brings the model window to the front. */
	void showModel();

	/** Selects the elements in the model browser. */
	void selectInModel(Object[] elements);

	/** Selects the elements on the diagrams that show them. */
	void selectInDiagram(Object[] elements);

	/** Saves the open project to the given file. */
	void saveProject(String path) throws Exception;

	/** Commits the open project to its teamwork server. */
	void commitProject() throws Exception;

	/** Opens the teamwork client of the open project. */
	void openTeamworkClient();
}
