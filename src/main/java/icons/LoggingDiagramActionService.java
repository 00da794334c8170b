/*
 * Fallback DiagramActionService used when no real service is set. A sequence-diagram request logs
 * an error saying the service is not set, then logs the use case and the description.
 * Component-detail requests do nothing.
 */
package icons;

import java.awt.Component;

class LoggingDiagramActionService implements DiagramActionService {
    final UseCaseDetailsPanel diagram;
    
    LoggingDiagramActionService(UseCaseDetailsPanel diagram) {
        this.diagram = diagram;
    }
    
	public void generateSequenceDiagram(ModelElement2 useCase, ModelElement2 useCaseDescription) {
		ErrorLogger.error("_useCaseDetailsEditorActionService is not set");
        ErrorLogger.info("generateSequenceDiagram ");
        ErrorLogger.info("useCase " + useCase);
        ErrorLogger.info("useCaseDescription " + useCaseDescription);
	}

    public void showComponentDetails(ModelElement2 useCase, int flowOfEventNo, Component flowComponent) {
    }

}
