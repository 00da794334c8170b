/*
 * Rule that finds ZachmanDiagramContainer references by diagram id when the inherited lookup
 * fails. prepare reads the diagramId attribute, and validateElement records the validated element
 * as this rule's container. Rules of this type share that state: a failed lookup first scans the
 * repository for a container with the same diagram id. It then scans the other resolvers in the
 * rule collector. A resolver can match another only after that other resolver's validateElement
 * has stored its container.
 */
package icons;

import java.util.Collection;
import java.util.Map;

public class ZachmanContainerResolver extends ValidationRule {

    /**
     * Diagram id read during prepare. While it is null, this rule's fallback lookup returns null.
     */
    private String diagramId;
    /**
     * Element recorded by validateElement. Other resolvers with an equal diagramId may return it
     * from their own resolveReference.
     */
    private ModelElement2 container;

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    @Override
    public void prepare(XmlElement xnode, ValidationContext context,
        ValidationResults results) {

        // The inherited preparation runs first, before the attribute is read.
        super.prepare(xnode, context, results);

        this.diagramId = readAttribute("diagramId", xnode, null, 3,
            results);

    }

    /**
     * If the container is not resolved, look for one with the same diagram id, first in the
     * repository and then among the containers remembered by other rules of this kind.
     */
    @Override
    public ModelElement2 resolveReference(String fileLocation, String xref, String xmiId,
        XmlElement xmlElement, ModelElement2 element, ModelTypeInfo mti, ModelProperty owningProperty,
        ValidationContext vctx, ValidationResults results) {
        ModelElement2 ref = super.resolveReference(fileLocation, xref, xmiId, xmlElement,
            element, mti, owningProperty, vctx, results);

        if (ref == null && "ZachmanDiagramContainer".equals(xref)) {

            // Without a diagram id neither fallback search is tried, and the method returns null
            // directly.
            if (diagramId == null)
                return null;

            // Look for an existing container in the repository
            ModelElement2[] elements =
                vctx.getProject().getRepository().findElementsByType("ZachmanDiagramContainer");
            // A null result from findElementsByType is treated as no elements. The loop then skips
            // containers with no diagram id and returns the first exact match.
            int count = (elements == null ? 0 : elements.length);
            for (int i = 0; i < count; i++) {
                ZachmanDiagramContainer container = (ZachmanDiagramContainer) elements[i];
                if (container.getDiagramId() == null)
                    continue;
                if (diagramId.equals(container.getDiagramId()))
                    return container;
            }

            // Otherwise look for a container remembered by another rule

            ValidationRule[] rules = vctx.getRuleCollector().getRules();
            // Only reached when no repository container matched. Rules are scanned in collector
            // order, and the first matching resolver with a recorded container wins.
            count = (rules == null ? 0 : rules.length);
            for (int i = 0; i < count; i++) {
                if (rules[i] instanceof ZachmanContainerResolver) {
                    ZachmanContainerResolver resolver = (ZachmanContainerResolver) rules[i];
                    // A resolver whose validateElement has not run yet has no container and is
                    // passed over.
                    if (resolver.container == null)
                        continue;

                    if (diagramId.equals(resolver.diagramId))
                        return resolver.container;
                }
            }
        }

        return ref;
    }

    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
        ValidationContext vctx, ValidationResults results) {
        // Every validated element is recorded, whatever its type, and it replaces any value from
        // an earlier call.
        this.container = newElement;
    }

}
