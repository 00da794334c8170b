/*
 * Menu action that creates an AnalysisView under the popup's root component and builds an
 * AnalysisRequest for the element's project that holds just this element. It then runs the
 * analysis and shows the view.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AnalysisListener implements ActionListener {
	final ElementPopupMenu owner;

	AnalysisListener(ElementPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		Component rootComponent = owner.getRootComponent();
		AnalysisView view = AnalysisView.create(rootComponent, true);
		ModelRepository modelRepository = owner.metaModelElement.getModelRepository();
		Project project = modelRepository.getProject();
		AnalysisRequest request = new AnalysisRequest(project, new ModelElement2[] { owner.metaModelElement });
		view.analyze(request);
		view.show();
	}
}
