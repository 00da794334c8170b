/*
 * Property setter that, for the feature property of a node whose parent is an
 * InstanceSpecification, looks up the matching child element among the instance's slots and stores
 * it in the property. Matching runs in two passes: first by resolved id or plain name, then by the
 * name DocumentationFormatter.formatName produces. Every other property, and any feature value
 * that finds no match, goes on to the default applyValue.
 */
package icons;

import java.util.Iterator;

public class FeatureInstanceSetter extends AbstractElementSetter {

    @Override
    protected void applyValue(String value, ModelProperty p, NodeAttribute na) {
        String name = p.getName();
        boolean processed = false;

        if ("feature".equals(name)) {
            TreeElement te = na.getElement().getParent();
            if (te != null) {
                ModelElement2 me = te.getModelElement();
                if (me != null && "InstanceSpecification".equals(me.getModelType())) {
                    InstanceSpecification is = (InstanceSpecification) me;
                    ModelElement2 feature = null;

                    String fullname = na.getValue();
                    // A null or blank value skips the search, so the property is set to null below
                    // and default handling then runs.
                    if (fullname != null && !fullname.trim().equals("")) {
                        // Resolve the id for the given full name
                        String featureId = getLookup().resolveId(fullname);

                        SlotList slots = is.getSlots();
                        if (slots != null && !slots.isMetaModelElementEmpty()) {
                            // Find slot
                            boolean matched = false;
                            int count = slots.metaModelElementCount();
                            // The inner break leaves only the child loop; the !matched test in
                            // this condition stops the outer slot loop.
                            for (int i = 0; i<count && !matched; ++i) {
                                for (Iterator it = slots.getMetaModelElementAt(i).childIterator(); it.hasNext(); ) {
                                    ModelElement2 de = (ModelElement2) it.next();
                                    // For each child the id test comes before the name test, and a
                                    // null resolved id means only names are compared.
                                    if (featureId != null) {
                                        // Match just id
                                        if (featureId.equals(toKey(de.getId()))) {
                                            matched = true;
                                            feature = de;
                                            break;
                                        }
                                    }
                                    // Match just name:
                                    if (fullname.equals(de.getName())) {
                                        matched = true;
                                        feature = de;
                                        break;
                                    }
                                }
                            }
                            if (!matched) {
                                // Not found by id or name: match by formatted full name
                                for (int i = 0; i<count && !matched; ++i) {
                                    for (Iterator it = slots.getMetaModelElementAt(i).childIterator(); it.hasNext(); ) {
                                        ModelElement2 de = (ModelElement2) it.next();
                                        // This second pass runs only when no child matched by id
                                        // or plain name in the first pass.
                                        if (fullname.equals(DocumentationFormatter.formatName((DiagramElement) de, getLookup()))) {
                                            matched = true;
                                            feature = de;
                                            break;
                                        }
                                    }
                                }
                            }

                            processed = matched;
                        }
                    }
                    // Reached whenever the parent is an InstanceSpecification, so an empty value,
                    // no slots or no match store null here.
                    p.setValueFromObject(feature);
                }
            }
        }

        if (!processed) super.applyValue(value, p, na);
    }

}
