package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The spec view's popup menu item: opens the details of the use case it was made for.
 */
class OpenUseCaseDetailsMenuAction implements ActionListener {
	final UseCaseCellAdapter adapter;
	private final ModelElement2 useCase;

	OpenUseCaseDetailsMenuAction(UseCaseCellAdapter adapter, ModelElement2 useCase) {
		this.adapter = adapter;
		this.useCase = useCase;
	}

	public void actionPerformed(ActionEvent e) {
		UseCaseCellAdapter.removeElement(useCase, adapter.getView().getElement());
	}
}
