/*
 * Callbacks that generate a use case's sequence diagram and show the details of one numbered flow
 * of events.
 */
package icons;

import java.awt.Component;

public interface DiagramActionService {
	void generateSequenceDiagram(ModelElement2 useCase, ModelElement2 useCaseDescription);
    void showComponentDetails(ModelElement2 useCase, int flowOfEventNo, Component flowComponent);
}
