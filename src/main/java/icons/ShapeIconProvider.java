/*
 * Maps diagram elements to icons and icon paths. The five BPMN getters and the gateway getter all
 * go through kindIcon, which asks the shared BpmnIconFactory for the element's icon. Their path
 * twins derive a path from that icon through IconLoader.pathOf. The access and graphic-shape
 * getters work the other way round: they first compute a path from the element's model type, then
 * load the icon from it.
 */
package icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The icons of the shapes whose picture depends on the element's settings (see
 * {@link IconCache}), with the resource paths they are loaded from. BPMN tasks, sub-processes,
 * events and gateways show the icon of their kind, as {@link BpmnIconFactory#getBpmnIcon} picks
 * it; ArchiMate accesses and graphic shapes show the icon registered for their model type.
 */
public class ShapeIconProvider {

    /**
     * Fetched once per provider from the factory's getInstance.
     */
    private final BpmnIconFactory factory = BpmnIconFactory.getInstance();

    /**
     * @param modelManager the manager of the project whose shapes are shown; the icons depend on
     *                     the elements alone, so it is not kept
     */
    public ShapeIconProvider(ModelManager modelManager) {
    }

    public ImageIcon getTaskIcon(DiagramElement element) {
        // The method name does not filter anything: the result is whatever getBpmnIcon returns for
        // this element, exactly as getGatewayIcon would return.
        return kindIcon(element);
    }

    public ImageIcon getSubProcessIcon(DiagramElement element) {
        return kindIcon(element);
    }

    public ImageIcon getStartEventIcon(DiagramElement element) {
        return kindIcon(element);
    }

    public ImageIcon getIntermediateEventIcon(DiagramElement element) {
        return kindIcon(element);
    }

    public ImageIcon getEndEventIcon(DiagramElement element) {
        return kindIcon(element);
    }

    /** The gateway's icon; its kind alone decides, whatever diagram it is shown on. */
    public ImageIcon getGatewayIcon(DiagramElement element, DiagramElement3 diagram) {
        return kindIcon(element);
    }

    public ImageIcon getAccessIcon(DiagramElement element) {
        // The path comes from typePath, so for a null element loadIcon receives null.
        return IconLoader.loadIcon(getAccessIconPath(element));
    }

    public ImageIcon getGraphicShapeIcon(DiagramElement element) {
        return IconLoader.loadIcon(getGraphicShapeIconPath(element));
    }

    public String getTaskIconPath(DiagramElement element) {
        return IconLoader.pathOf(getTaskIcon(element));
    }

    public String getSubProcessIconPath(DiagramElement element) {
        return IconLoader.pathOf(getSubProcessIcon(element));
    }

    public String getStartEventIconPath(DiagramElement element) {
        return IconLoader.pathOf(getStartEventIcon(element));
    }

    public String getIntermediateEventIconPath(DiagramElement element) {
        return IconLoader.pathOf(getIntermediateEventIcon(element));
    }

    public String getEndEventIconPath(DiagramElement element) {
        return IconLoader.pathOf(getEndEventIcon(element));
    }

    public String getGatewayIconPath(DiagramElement element, DiagramElement3 diagram) {
        return IconLoader.pathOf(getGatewayIcon(element, diagram));
    }

    public String getAccessIconPath(DiagramElement element) {
        return typePath(element);
    }

    public String getGraphicShapeIconPath(DiagramElement element) {
        return typePath(element);
    }

    /** The icon of the BPMN element's kind; null when it has none or it is not an image. */
    private ImageIcon kindIcon(DiagramElement element) {
        Icon icon = factory.getBpmnIcon(element);
        // Icons of other Icon types, and null, come back as null here, so the path getters then
        // pass null to pathOf.
        return icon instanceof ImageIcon ? (ImageIcon) icon : null;
    }

    /** The icon path registered for the element's model type, or null. */
    private String typePath(DiagramElement element) {
        // Only the element is checked for null. The lookup uses the factory's getLabel, keyed by
        // the element's model type.
        return element == null ? null : factory.getLabel(element.getModelType());
    }
}
