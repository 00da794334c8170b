/*
 * Writes an instance specification as an instanceSpecification element with common and specific
 * properties and diagram information, followed by up to three optional sections. Slots are written
 * in full as children under slots. Classifiers are written only as xmi.idref references under
 * classifiers. The specification is written as a child under specification. Each section's
 * container is added only when it has content.
 */
package icons;

public class InstanceSpecificationWriter extends ElementWriter implements InstanceModelTypes, DiagramAware {

    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {

        InstanceSpecification state = (InstanceSpecification) modelElement;

        // write the contents of the instancespecification
        XmlElement instance = parentElement.addElement("instanceSpecification");   //NOI18N
        instance.setAttribute("xmi.id", context.getXmiId(state));  //NOI18N
        WriterUtil.writeCommonProperties(state, instance);
        WriterUtil.writeSpecificProperties(state, instance);

        writeDiagramInfo(instance);

        XmlElement subParent;
        int k;
        ModelElement2 me;

        // write the slots collection from instancespecification
        SlotList slots = state.getSlots();

        if (slots != null) {
            ModelElement2[] slotArr = slots.toMetaModelElementArray();
            // A null slot list or array counts as zero slots, so no slots container appears.
            k = (slotArr == null) ? 0 : slotArr.length;
            if (k > 0) {
                subParent = instance.addElement("slots");
                for (int i = 0; i < k; i++) {
                    me = slotArr[i];
                    super.writeChild(me, subParent, context);
                }
            }
        }

        // classifiers of this instancespecification
        SlotList classrs = state.getClassifiers();
        if (classrs != null) {
            ModelElement2[] classArr = classrs.toMetaModelElementArray();
            k = (classArr == null) ? 0 : classArr.length;
            if (k > 0) {
                subParent = instance.addElement("classifiers");
                for (int i = 0; i < k; i++) {
                    me = classArr[i];
                    XmlElement class2 = subParent.addElement("classifier");  //NOI18N
                    // Classifiers are referenced, not written, and the instance itself is passed
                    // as the last argument of writeReference.
                    context.writeReference(me, class2, "xmi.idref", state);
                }
            }
        }

        // specification of the instancespecification
        SpecificationElement specs = state.getSpecification();
        // A missing specification leaves out the specification container entirely.
        if (specs != null) {
            subParent = instance.addElement("specification");
            writeChild(specs, subParent, context);
        }

        return instance;
    }
}
