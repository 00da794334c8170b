package icons;

/**
 * An element mapping of the business process shapes of a drawing. Their mapped types often
 * depend on the diagram type and on the element's neighbours, so subclasses override
 * {@link #resolveMapping} or {@link #createDiagramPart}.
 */
public abstract class BpmnElementMapping extends ElementMapping {
}
