/*
 * Is the load report type handed to conversion rules, built on the model being filled.
 */
package icons;

/**
 * The report that conversion rules ({@link BaseRule}) receive while a file is converted into a
 * model.
 */
public class RuleContext extends LoadReport {
	public RuleContext(ModelRepository model) {
		super(model);
	}
}
