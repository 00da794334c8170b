/*
 * Rule whose reference resolution first tries the inherited lookup. When that fails for the type
 * name Viewpoint, it falls back to a child of the given element found by that name and the XMI id.
 * collectResults and validateElement do nothing.
 */
package icons;

import java.util.Collection;
import java.util.Map;

public class ViewpointResolver extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    /**
     * Falls back to a Viewpoint child of the given element with the requested name.
     */
    @Override
    public ModelElement2 resolveReference(String fileLocation, String xref, String xmiId,
        XmlElement xmlElement, ModelElement2 element, ModelTypeInfo mti, ModelProperty owningProperty,
        ValidationContext vctx, ValidationResults results) {
        // The inherited result always wins when it is non-null.
        ModelElement2 existing = super.resolveReference(fileLocation, xref, xmiId, xmlElement,
            element, mti, owningProperty, vctx, results);

        // The fallback applies only to the exact xref Viewpoint and needs an element to search
        // under.
        if (existing == null && "Viewpoint".equals(xref) && element != null) {
            ModelElement2 childByName = element.getChildByName(xref, xmiId);

            // A child that exists under that name but is not a Viewpoint is ignored, and the null
            // from the inherited lookup is returned.
            if (childByName != null && childByName instanceof Viewpoint) {
                return childByName;
            }
        }

        return existing;
    }

    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
        ValidationContext version, ValidationResults results) {
        return;
    }

}
