/*
 * Value mapping that renders a slot's feature attribute as the formatted name of its defining
 * feature, leaving other attributes to the default.
 */
package icons;

public class FeatureValueResolver extends AbstractNameMapping {
    @Override
    protected String mapValue(NodeAttribute a, ModelElement2 me, String value, ModelRepository project) {
        String name = a.getName();
        if ("feature".equals(name)) {
            Slot slot =  (Slot) me;
            ModelElement2 feature = slot.getDefiningFeature();
            // A slot with no defining feature yields null instead of a name.
            if (feature == null) {
                return null;
            }
            value = DocumentationFormatter.formatName((DiagramElement) feature, getContext());
        } else {
            value = super.mapValue(a, me, value, project);
        }
        return value;
    }
}
