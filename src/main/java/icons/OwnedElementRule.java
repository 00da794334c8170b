/*
 * Rule that forces validation of any element that has bindings and otherwise defers the skip
 * decision to the inherited rule. It collects no results and validates nothing itself.
 */
package icons;

import java.util.Collection;
import java.util.Map;

public class OwnedElementRule extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement, RuleCollector collector,
                                  ResultCollection resultCollection, Collection ownedElements,
                                  Map classifiedElements) {
        return;
    }

    @Override
    public boolean isValidationSkipped(XmlElement target, ModelElement2 target2, ValidationContext vc,
                                          ValidationResults vr) {
        // Bindings are looked up from the model element, not from the XML node.
        Binding[] bindings = BindingResolver.getBindings(target2);

        // A non-empty bindings array short-circuits to false, so the superclass check is never
        // consulted for bound elements.
        if( bindings != null && bindings.length > 0 ) {
            return false;
        }

        return super.isValidationSkipped(target, target2, vc, vr);
    }

    @Override
    public void validateElement(XmlElement xmlNode, ModelElement2 element, ValidationContext context,
                                   ValidationResults results) {
        return;
    }

}
