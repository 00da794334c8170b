/*
 * Rule that resolves references first through the inherited lookup. Only when that returns null
 * for the type name ViewpointStakeholder does it fall back to a child of the given element, looked
 * up by that name and the XMI id. Result collection and element validation are empty.
 */
package icons;

import java.util.Collection;
import java.util.Map;

public class ViewpointStakeholderResolver extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    /**
     * Falls back to a ViewpointStakeholder child of the given element with the requested name.
     */
    @Override
    public ModelElement2 resolveReference(String fileLocation, String xref,
        String xmiId, XmlElement xmlElement, ModelElement2 element, ModelTypeInfo mti,
        ModelProperty owningProperty, ValidationContext vctx, ValidationResults results) {
        // Any non-null result from the inherited lookup is returned as is, whatever the xref.
        ModelElement2 existing = super.resolveReference(fileLocation, xref, xmiId,
            xmlElement, element, mti, owningProperty, vctx, results);

        // The fallback needs both an exact ViewpointStakeholder xref and a non-null element to
        // search under.
        if (existing == null && "ViewpointStakeholder".equals(xref) &&
            element != null) {
            ModelElement2 childByName = element.getChildByName(xref, xmiId);

            // The child is accepted only if it really is a ViewpointStakeholder; anything else
            // leaves the result null.
            if (childByName != null && childByName instanceof ViewpointStakeholder) {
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
