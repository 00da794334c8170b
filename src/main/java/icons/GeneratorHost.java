/*
 * Unchanging holder of the presenter that code generation reports to; the presenter may be null.
 */
package icons;

/** Where code generation runs: the presenter that shows the generated members (null for none). */
public class GeneratorHost {

	private final BaseElementPresenter presenter;

	public GeneratorHost(BaseElementPresenter presenter) {
		this.presenter = presenter;
	}

	public BaseElementPresenter getPresenter() {
		return presenter;
	}
}
