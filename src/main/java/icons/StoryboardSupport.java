/*
 * Migration that builds an element table of type WFScenarioContainer under the project properties
 * root and saves it, passing the conversion log to both calls.
 */
package icons;

public class StoryboardSupport extends ProjectMigration {

	@Override
	protected String getVersionDate() {
		return "20141114";
	}

	public String getDescription() {
		return "Support storyboard";
	}

	@Override
	protected void migrate(Transaction f, ConversionLog log, MigrationOptions opts) throws Exception {
		saveElementTable(f, createElementTable(f, f.getProjectProperties().getRoot(), "WFScenarioContainer", log), log);
	}

}
