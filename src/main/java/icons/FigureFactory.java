/*
 * A lazily created singleton maps element type names to mapping classes. Construction instantiates
 * every listed class once to learn the name it handles. createHandler later looks up the element's
 * type name and makes a fresh mapping per call, configured through setTarget. Reads and writes of
 * the map synchronize on the factory.
 */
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

    /** The element mapping classes of the program. */
    private static final Class<?>[] MAPPING_CLASSES = {
            AbstractionShapeImporter.class,
            AcceptEventActionShapeImporter.class,
            AcceptTimeEventActionShapeImporter.class,
            ActivationShapeImporter.class,
            ActivityActionShapeImporter.class,
            ActorShapeImporter.class,
            ActivityShapeImporter.class,
            ActivitySwimlaneHandler.class,
            AnchorShapeImporter.class,
            ArchiMateApplicationCollaborationShapeImporter.class,
            ArchiMateApplicationComponentShapeImporter.class,
            ArchiMateApplicationFunctionShapeImporter.class,
            ArchiMateApplicationInteractionShapeImporter.class,
            ArchiMateApplicationInterfaceShapeImporter.class,
            ArchiMateApplicationServiceShapeImporter.class,
            ArtifactMapping.class,
            // (AssociationMapping and AssociationClassMapping take the elements of the name handlers'
            // reader, ViewConnection and ViewDiagramModel, which the drawing import does not make)
            BpmnChoreographySubProcessMapping.class,
            BpmnChoreographyTaskMapping.class,
            BpmnDataObjectMapping.class,
            BpmnEndEventMapping.class,
            BpmnGatewayMapping.class,
            BpmnIntermediateEventMapping.class,
            BpmnLaneMapping.class,
            BpmnMessageFlowMapping.class,
            BpmnPoolMapping.class,
            BusinessActorMapping.class,
            BusinessCollaborationMapping.class,
            BusinessEventMapping.class,
            BusinessFunctionMapping.class,
            BusinessInteractionMapping.class,
            BusinessInterfaceMapping.class,
            BusinessProcessMapping.class,
            BusinessRoleMapping.class,
            BusinessServiceMapping.class,
            DeviceMapping.class,
            ExtendHandler.class,
            InfrastructureFunctionMapping.class,
            InfrastructureInterfaceMapping.class,
            InfrastructureServiceMapping.class,
            InstanceSpecificationHandler.class,
            InteractionLifeLineLinkMapping.class,
            InteractionLifelineHandler.class,
            LabeledNodeHandler.class,
            LocationMapping.class,
            NoteHandler.class,
            ObjectFlowHandler.class,
            ObjectNodeHandler.class,
            PackageHandler.class,
            RealizationHandler.class,
            RectangleHandler.class,
            SendSignalActionHandler.class,
            ShallowHistoryHandler.class,
            State2Handler.class,
            SubmachineStateHandler.class,
            SubsystemHandler.class,
            SystemHandler.class,
            SystemSoftwareMapping.class,
            TerminateHandler.class,
            TextBoxHandler.class,
            Transition2Handler.class,
            UseCaseHandler.class,
    };

    /**
     * Created on the first getInstance call, under the class lock.
     */
    private static FigureFactory instance;

    /**
     * Keyed by element name or shape type. A later registration for the same key replaces the
     * earlier class, so the order of MAPPING_CLASSES matters when two classes give the same name.
     */
    private final Map<String, Class<? extends ElementMapping>> mappings = new HashMap<String, Class<? extends ElementMapping>>();

    public static synchronized FigureFactory getInstance() {
        if (instance == null) {
            instance = new FigureFactory();
        }
        return instance;
    }

    private FigureFactory() {
        // Each class is instantiated here only to read its names; that instance is then discarded.
        for (Class<?> mapping : MAPPING_CLASSES) {
            register(mapping);
        }
    }

    /**
     * Registers the mapping class for the element name a new instance of it gives, or for its
     * shape type when it gives none (TextBoxHandler: "TextBox").
     */
    private void register(Class<?> mapping) {
        try {
            // asSubclass checks at run time that the listed class is an ElementMapping, because
            // the array is typed Class<?>.
            Class<? extends ElementMapping> type = mapping.asSubclass(ElementMapping.class);
            // Needs a no-argument constructor. A class without one, or whose constructor throws,
            // is logged and left unregistered while the remaining classes go on.
            ElementMapping instance = type.getDeclaredConstructor().newInstance();
            // When getShapeType is null as well, the two-argument register ignores the class.
            register(instance.getElementName() != null ? instance.getElementName() : instance.getShapeType(), type);
        } catch (ReflectiveOperationException e) {
            ErrorLogger.logError(e);
        }
    }

    /** Makes the mapping class handle the elements of the type name (replacing an earlier one). */
    public synchronized void register(String typeName, Class<? extends ElementMapping> mapping) {
        // A null name or a null class is ignored without notice.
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
        // Only the lookup holds the lock; the mapping is instantiated outside it.
        synchronized (this) {
            // A null element gives null, the same as an element whose type name has no mapping.
            type = element == null ? null : mappings.get(element.getTypeName());
        }
        if (type == null) {
            return null;
        }
        try {
            // A new instance per call, so setTarget on one handler never affects another.
            ElementMapping mapping = type.getDeclaredConstructor().newInstance();
            mapping.setTarget(diagramType, style);
            return mapping;
        } catch (ReflectiveOperationException e) {
            // Instantiation failures are logged and returned as null, the same as an unmapped
            // type.
            ErrorLogger.logError(e);
            return null;
        }
    }
}
