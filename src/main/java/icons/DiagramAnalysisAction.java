/*
 * Collects the distinct model elements behind the shapes of the menu's diagram and hands them,
 * with the diagram's project, to a new analysis view, which it then shows.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Runs the impact analysis over the model elements shown on the menu's diagram ("Analysis...").
 */
class DiagramAnalysisAction implements ActionListener {

    final DiagramContextMenu menu;

    DiagramAnalysisAction(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        // Read when the action fires, so it follows whatever diagram the menu holds at that
        // moment.
        final DiagramElement3 diagram = this.menu.diagram;
        // Each element once, in the order of the diagram's shapes.
        final LinkedHashSet<ModelElement2> elements = new LinkedHashSet<ModelElement2>();
        final ComponentState[] shapes = diagram.getComponents();
        // A null component array or shapes without a model element add nothing; an empty diagram
        // still opens the view, with an empty array.
        for (int i = 0; shapes != null && i < shapes.length; i++) {
            final ModelElement2 element = shapes[i].getModelElement();
            if (element != null) {
                elements.add(element);
            }
        }
        final AnalysisView view = AnalysisView.create(this.menu.getRootComponent(), true);
        view.analyze(new AnalysisRequest(diagram.getProject().getProject(),
                new ArrayList<ModelElement2>(elements).toArray(new ModelElement2[elements.size()])));
        view.show();
    }
}
