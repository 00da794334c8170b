/*
 * Context-menu action of a sub-level flow info view that turns off the showing of in/out flows in
 * the project's display settings. It stops silently if the canvas, diagram element, project or
 * display state is missing.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideFlowsAction implements ActionListener {

    final SubLevelFlowInfoView view;

    HideFlowsAction(final SubLevelFlowInfoView view) {
        this.view = view;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        DiagramCanvas canvas = this.view.getDiagramCanvas();
        if (canvas != null) {
            DiagramElement3 diagramElement = canvas.getDiagramElement();
            if (diagramElement != null) {
                DiagramProject project = diagramElement.getProject();
                if (project != null) {
                    DisplayState displayState =  project.getDisplayState();
                    if (displayState != null) {
                        // The settings change happens inside a change batch: it is begun here,
                        // then any editable change queue gets a flush request, then the flag is
                        // cleared and the batch committed.
                        ChangeBatch changeBatchShowInOutFlows = new ChangeBatch();
                        changeBatchShowInOutFlows.begin(0);
                        ChangeQueue changeQueue =  ChangeQueue.getEditable();
                        if (changeQueue != null) {
                            changeQueue.post(new FlushRequest());
                        }
                        displayState.getSettings().getFlowOptions().setShowInOutFlows(false);
                        changeBatchShowInOutFlows.commit();
                    }
                }
            }
        }
    }

}
