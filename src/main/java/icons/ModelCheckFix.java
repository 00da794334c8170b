/*
 * A deferred load fix that runs the loaded model's own validation against the report.
 */
package icons;

class ModelCheckFix implements ModelFix {
	final SprintHandler context;

	ModelCheckFix(SprintHandler whichcontext) {
		context = whichcontext;
	}

	public void apply(LoadedModel model, LoadReport report) {
		model.validate(report);
	}
}
