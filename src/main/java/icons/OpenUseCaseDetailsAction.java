package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The spec view's toolbar button: opens the details of the use case of the single selected row.
 */
class OpenUseCaseDetailsAction implements ActionListener {
	final UseCaseCellAdapter adapter;

	OpenUseCaseDetailsAction(UseCaseCellAdapter adapter) {
		this.adapter = adapter;
	}

	public void actionPerformed(ActionEvent e) {
		ModelElement2[] selected = adapter.getView().getSelectedElements();
		if (selected.length == 1) {
			UseCaseCellAdapter.removeElement(selected[0], adapter.getView().getElement());
		}
	}
}
