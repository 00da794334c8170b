/*
 * Migration that hands the RestResource element type, with the transaction and conversion log, to
 * MindMapNodeConverter.convertElements, which does all of the conversion.
 */
package icons;

public class RestResourceSupport extends ProjectMigration {

	@Override
	protected String getVersionDate() {
		return "20141127";
	}

	public String getDescription() {
		return "Support rest resource";
	}

	@Override
	protected void migrate(Transaction f, ConversionLog log, MigrationOptions opts) throws Exception {
		// update all RestResource elements
		MindMapNodeConverter.convertElements(f, log, new String[] { "RestResource" });
	}

}
