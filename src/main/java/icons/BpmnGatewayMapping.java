/*
 * Sets the BPMN gateway type on a GatewayModel, first from the element's name and then from its
 * BpmnGatewayType and BpmnExclusiveType properties. Gateway type objects are fetched from the
 * repository by name. The name check runs first, so a matching property can replace the type it
 * chose. The gateway figure's marker is set last, and any failure there is logged rather than
 * thrown.
 */
package icons;

public class BpmnGatewayMapping extends BpmnElementMapping {

	@Override
	protected String getElementName() {
		return "BPGateway";
	}

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
		if (modelElement instanceof GatewayModel) {
    		GatewayModel gatewayModel = (GatewayModel) modelElement;
    		// Names give a first guess: the AND names select BPGatewayAND and the OR names select
    		// BPGatewayOR; any other name keeps the existing type.
    		if (element.hasName("AND Gateway") || element.hasName("AND split/join"))
    			gatewayModel.setGatewayType(repository.getElementType("BPGatewayAND", false));
    		else if (element.hasName("OR Gateway") || element.hasName("OR split/join"))
    			gatewayModel.setGatewayType(repository.getElementType("BPGatewayOR", false));
    		// Only a String value is acted on; a missing or non-string property leaves whatever
    		// type the name check set.
    		Object gatewayTypeObject = element.getProperty("BpmnGatewayType", true);
    		if (gatewayTypeObject instanceof String) {
    			String gatewayTypeString = (String)gatewayTypeObject;
    			if ("Exclusive".equals(gatewayTypeString)) {
    				Object exclusiveType = element.getProperty("BpmnExclusiveType", true);
        			// An exclusive gateway whose exclusive type is "Data" becomes a data-based
        			// XOR. Any other exclusive type, including a missing one, becomes an
        			// event-based XOR.
        			if ("Data".equals(exclusiveType)) {
            			// An existing type of the right class is kept, so a data-based XOR gateway
            			// already on the model is not swapped for another instance.
            			if (!(gatewayModel.getGatewayType() instanceof DataBasedXorGateway)) {
            				gatewayModel.setGatewayType((DataBasedXorGateway) repository.getElementType("BPGatewayDataBasedXOR", false));
            			} else {
            				DataBasedXorGateway dataBasedGateway = (DataBasedXorGateway) gatewayModel.getGatewayType();
            			}
        			} else {
        				EventBasedXorGateway eventBasedGateway;
            			if (!(gatewayModel.getGatewayType() instanceof EventBasedXorGateway)) {
            				eventBasedGateway = (EventBasedXorGateway) repository.getElementType("BPGatewayEventBasedXOR", false);
            				gatewayModel.setGatewayType(eventBasedGateway);
            			} else {
            				eventBasedGateway = (EventBasedXorGateway) gatewayModel.getGatewayType();
            			}
            			// The instantiate flag is copied in both cases, whether the event-based
            			// gateway was just fetched or was already on the model.
            			eventBasedGateway.setInstantiate(element.getBooleanProperty("BpmnInstantiate"));
        			}
    			} else {
    				// Inclusive, Parallel and Complex each replace the type only when it is not
    				// already of the matching class; an unrecognised string leaves the type
    				// unchanged.
    				if ("Inclusive".equals(gatewayTypeString)) {
    	    			if (!(gatewayModel.getGatewayType() instanceof InclusiveGateway)) {
    	    				gatewayModel.setGatewayType(repository.getElementType("BPGatewayOR", false));
    	    			}    					
    				} else if ("Parallel".equals(gatewayTypeString)) {
    	    			if (!(gatewayModel.getGatewayType() instanceof ParallelGateway)) {
    	    				gatewayModel.setGatewayType(repository.getElementType("BPGatewayAND", false));
    	    			}
    				} else if ("Complex".equals(gatewayTypeString)) {
    	    			if (!(gatewayModel.getGatewayType() instanceof ComplexGateway)) {
    	    				gatewayModel.setGatewayType(repository.getElementType("BPGatewayComplex", false));
    	    			}
    				}
    			}
    		}
		}
		try {
			// A figure that is not a BpmnGatewayFigure makes this cast throw; the exception is
			// logged and configuration returns normally.
			BpmnGatewayFigure gatewayFigure = (BpmnGatewayFigure) figure;
    		gatewayFigure.setMarker(5);
    		
		} catch (Exception e) {
	        ErrorLogger.log(e);
		}
	}
}
