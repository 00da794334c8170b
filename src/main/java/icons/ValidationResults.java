/*
 * A load report that also carries the RuleCollector that rules register themselves in under node
 * ids; the one-argument constructor starts with a fresh, empty collector, while the other shares
 * the one it is given.
 */
package icons;

/**
 * The report that validation rules ({@link ValidationRule}) receive while a read file is
 * validated; it also keeps the rule of each read element.
 */
public class ValidationResults extends LoadReport {
	private final RuleCollector ruleCollector;

	public ValidationResults(ModelRepository model) {
		this(model, new RuleCollector());
	}

	public ValidationResults(ModelRepository model, RuleCollector ruleCollector) {
		super(model);
		this.ruleCollector = ruleCollector;
	}

	public RuleCollector getRuleCollector() {
		return ruleCollector;
	}
}
