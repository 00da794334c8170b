/*
 * Every element passes while the dialog's filter is inactive. Otherwise the dialog's filter field
 * decides.
 */
package icons;

import java.util.function.Predicate;

/**
 * The test that a filtered element chooser adds to its filter model: while its selection filter
 * is enabled, an element is offered only when the filter accepts it.
 */
public class SelectionFilterPredicate implements Predicate<ModelElement> {

	private final FilteredDialog dialog;

	public SelectionFilterPredicate(FilteredDialog dialog) {
		this.dialog = dialog;
	}

	public boolean test(ModelElement element) {
		// The filter field is read on every test, so a filter assigned to the dialog later applies
		// to the next test without rebuilding this predicate.
		return !dialog.isFilterActive() || dialog.filter.accept(element);
	}
}
