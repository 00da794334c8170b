/*
 * Rule that overrides composite type resolution. A target property that the results mark as
 * composite for its owner's model type yields CompositeValueSpecification. Every other case,
 * including a null target, falls through to the inherited resolution. collectResults and
 * validateElement do nothing.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Resolves the type to CompositeValueSpecification when the owning type declares the target
 * property as composite.
 */
public class CompositeValueTypeRule extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    @Override
    public String resolveCompositeType(String type, ModelElement2 parent, ModelProperty target,
        ValidationResults results) {
        if (target != null) {
            // The check goes from the property to its owner's meta-model element to that element's
            // model type. The property name is then tested against that model type, not against
            // the parent argument.
            if (results.isCompositeProperty(
                target.getModelPropertyOwner().getOwnerAsMetaModelElement().getModelType(), target.getName()))
                return "CompositeValueSpecification";
        }

        // The incoming type string is used only on this path.
        return super.resolveCompositeType(type, parent, target, results);

    }

    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
        ValidationContext version, ValidationResults results) {
        return;
    }

}
