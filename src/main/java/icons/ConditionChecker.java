/*
 * Holds an id and a chain of child conditions. check runs an item through the inherited forward
 * into a new FilterOutput and counts a pass when that output received anything. apply is
 * overridden to do nothing, so a normal template run skips the checker and all of its children.
 */
package icons;

/**
 * A named check defined in a report template (a ValueConditionChecker element). Its child
 * conditions form the check: an item passes when it comes through the chain of children. The
 * checker is a definition, not a step of the report: where it stands in the template it passes
 * nothing on; conditions run it through {@link #check} by its id (see {@link ConditionCheckers}).
 */
public class ConditionChecker extends Condition2 {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Runs the item through the child conditions and tells whether it came out of the chain. A
	 * checker without children lets every item pass. The chain runs on a scratch export context,
	 * since a check writes nothing into the report.
	 */
	public boolean check(Object item, ConditionContext context) {
		FilterOutput output = new FilterOutput();
		// Calls forward directly rather than apply, because apply is emptied in this class.
		forward(new ExportContext(), item, context, output);
		return !output.isEmpty();
	}

	/** A definition takes no part in the run of the template: nothing is passed on. */
	@Override
	public void apply(ExportContext out, Object source, ConditionContext context, FilterOutput output) {
		return;
	}
}
