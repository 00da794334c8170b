package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the import handler of an element read from a drawing: the element mapping (see
 * {@link ElementMapping}) whose element name is the element's type name, made anew for the
 * diagram type and style asked for. The known mappings are the element mapping classes of the
 * program; those left out of a build are skipped.
 */
public class FigureFactory {

    private static final String[] MAPPINGS = {
            "AbstractionShapeImporter",
            "AcceptEventActionShapeImporter",
            "AcceptTimeEventActionShapeImporter",
            "ActivationShapeImporter",
            "ActivityActionShapeImporter",
            "ActivityShapeImporter",
            "ActivitySwimlaneHandler",
            "ActorShapeImporter",
            "AnchorShapeImporter",
            "ArchiMateApplicationCollaborationShapeImporter",
            "ArchiMateApplicationComponentShapeImporter",
            "ArchiMateApplicationFunctionShapeImporter",
            "ArchiMateApplicationInteractionShapeImporter",
            "ArchiMateApplicationInterfaceShapeImporter",
            "ArchiMateApplicationServiceShapeImporter",
            "ArtifactMapping",
            "AssociationClassMapping",
            "AssociationMapping",
            "BpmnChoreographySubProcessMapping",
            "BpmnChoreographyTaskMapping",
            "BpmnDataObjectMapping",
            "BpmnEndEventMapping",
            "BpmnGatewayMapping",
            "BpmnIntermediateEventMapping",
            "BpmnLaneMapping",
            "BpmnMessageFlowMapping",
            "BpmnPoolMapping",
            "BusinessActorMapping",
            "BusinessCollaborationMapping",
            "BusinessEventMapping",
            "BusinessFunctionMapping",
            "BusinessInteractionMapping",
            "BusinessInterfaceMapping",
            "BusinessProcessMapping",
            "BusinessRoleMapping",
            "BusinessServiceMapping",
            "DeviceMapping",
            "ExtendHandler",
            "InfrastructureFunctionMapping",
            "InfrastructureInterfaceMapping",
            "InfrastructureServiceMapping",
            "InstanceSpecificationHandler",
            "InteractionLifeLineLinkMapping",
            "InteractionLifelineHandler",
            "LocationMapping",
            "NoteHandler",
            "ObjectFlowHandler",
            "ObjectNodeHandler",
            "PackageHandler",
            "RealizationHandler",
            "RectangleHandler",
            "SendSignalActionHandler",
            "ShallowHistoryHandler",
            "State2Handler",
            "SubmachineStateHandler",
            "SubsystemHandler",
            "SystemHandler",
            "SystemSoftwareMapping",
            "TerminateHandler",
            "TextBoxHandler",
            "Transition2Handler",
            "UseCaseHandler",
    };

    private static FigureFactory instance;

    private final Map<String, Class<? extends ElementMapping>> mappings = new HashMap<String, Class<? extends ElementMapping>>();

    public static synchronized FigureFactory getInstance() {
        if (instance == null) {
            instance = new FigureFactory();
        }
        return instance;
    }

    private FigureFactory() {
        for (String name : MAPPINGS) {
            try {
                Class<? extends ElementMapping> type = Class.forName(FigureFactory.class.getPackage().getName() + "." + name)
                        .asSubclass(ElementMapping.class);
                register(type.getDeclaredConstructor().newInstance().getElementName(), type);
            } catch (ClassNotFoundException e) {
                // not part of this build
            } catch (ReflectiveOperationException e) {
                ErrorLogger.logError(e);
            }
        }
    }

    /** Makes the mapping class handle the elements of the type name (replacing an earlier one). */
    public synchronized void register(String typeName, Class<? extends ElementMapping> mapping) {
        if (typeName != null && mapping != null) {
            mappings.put(typeName, mapping);
        }
    }

    /**
     * A new handler for the element on a diagram of the type, in the style; null when no mapping
     * handles the element's type.
     */
    public FigureConfigurer createHandler(ModelElement element, String diagramType, String style) {
        Class<? extends ElementMapping> type;
        synchronized (this) {
            type = element == null ? null : mappings.get(element.getTypeName());
        }
        if (type == null) {
            return null;
        }
        try {
            ElementMapping mapping = type.getDeclaredConstructor().newInstance();
            mapping.setTarget(diagramType, style);
            return mapping;
        } catch (ReflectiveOperationException e) {
            ErrorLogger.logError(e);
            return null;
        }
    }
}
