/*
 * Dispatches named property-change events to the details panel. Some open a tab, some drive
 * selection and highlighting in the flow-of-events tab, and two use the event's new value as an
 * out-parameter for a reply. Names are matched exactly, and unknown names are ignored. Events
 * aimed at the flow or notes tab do nothing when that tab does not exist.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class UseCaseEventListener implements PropertyChangeListener {
    final UseCaseDetailsPanel diagram;
    
    UseCaseEventListener(UseCaseDetailsPanel diagram) {
        this.diagram = diagram;
    }
    
    public void propertyChange(PropertyChangeEvent evt) {
        String eventName = evt.getPropertyName();
        if ("OpenFlowOfEvent".equals(eventName)) {
            if (diagram.flowTab != null) {
                // The flow tab is always selected first. A specific flow and element are chosen
                // only when the new value is a ModelElement2.
                diagram.tabbedPane.setSelectedComponent(diagram.flowTab.getRootComponent());
                if (evt.getNewValue() instanceof ModelElement2) {
                    ModelElement2 value = (ModelElement2) evt.getNewValue();
                    if (value != null) {
                        FlowPicker flowPicker = diagram.flowTab.getFlowPicker();
                        if (flowPicker != null) {
                            // If there is a flow picker, it first switches to the flow whose id
                            // matches the element's id; then the element is selected.
                            flowPicker.selectFlow(value.getId());
                        }
                    }
                    diagram.flowTab.selectElement(value, true);
                }
            }
        } else if ("getActiveDiagramPrintingId".equals(eventName)) {
            if (diagram.notesTab != null) {
                Object newValue = evt.getNewValue();
                // Replies only while the notes tab is selected. The caller passes a StringBuilder,
                // and "usecasenote - " followed by the use case id is appended to it.
                if (diagram.tabbedPane.getSelectedComponent() == diagram.notesTab.getComponent()
                        && newValue instanceof StringBuilder) {
                    StringBuilder sb = (StringBuilder) newValue;
                    sb.append("usecasenote - ").append(diagram.useCase.getId());
                }
            }
        } else if ("OpenUseCaseNote".equals(eventName)) {
            if (diagram.notesTab != null) {
                diagram.tabbedPane.setSelectedComponent(diagram.notesTab.getComponent());
            }
        } else if ("OpenUseCaseInfo".equals(eventName)) {
            diagram.tabbedPane.setSelectedComponent(diagram.infoTab);
        } else if ("OpenUseCaseReferences".equals(eventName)) {
            diagram.tabbedPane.setSelectedComponent(diagram.referenceContainer);
        } else if ("HighlightFoeSteps".equals(eventName)) {
            if (diagram.flowTab != null) {
                // The new value must be a String array of step names. This event passes them to
                // highlightSteps, and HighlightFoeSteps2 passes them to highlightOthers.
                diagram.flowTab.highlightSteps((String[]) evt.getNewValue());
            }
        } else if ("HighlightFoeSteps2".equals(eventName)) {
            if (diagram.flowTab != null) {
                diagram.flowTab.highlightOthers((String[]) evt.getNewValue());
            }
        } else if ("StartFoeSelection".equals(eventName)) {
            if (diagram.flowTab != null) {
                diagram.flowTab.startFoeSelection();
            }
        } else if ("CancelFoeSelection".equals(eventName)) {
            if (diagram.flowTab != null) {
                diagram.flowTab.deselectAll();
            }
        } else if ("GetFoeSelection".equals(eventName)) {
            if (diagram.flowTab != null) {
            	String[] steps = diagram.flowTab.getSelectedNames();
                Object newValue = evt.getNewValue();
                // Replies through the caller's array by replacing element 0 with the selected step
                // names. An empty array, or a value that is not an array, gets no reply.
                if (newValue instanceof Object[]) {
                    Object[] array = (Object[]) newValue;
                    if (array.length > 0) {
                        array[0] = steps;
                    }
                }
            }
        }
    }

}
