/*
 * Builds a fresh sequence flow element descriptor carrying two integer-selection properties,
 * condition type and immediate. Each property is set up inside its own block with a display name,
 * an items list, and a two-level chain of empty child descriptors, then added to the element
 * descriptor, which is returned.
 */
package icons;

public class SequenceFlowPropertyProvider implements DescriptorProvider {
    @Override
    public ElementDescriptor buildSequenceFlowDescriptor() {
        // A new descriptor is created on each call, so callers never share one instance.
        ElementDescriptor sequenceFlowDescriptor = new ElementDescriptor("BPSequenceFlow", null, "ModelPopupMenuProcessor");

        {
            PropertyDescriptor conditionTypeDescriptor = new PropertyDescriptor("conditionType", "IntSelectionPropertyMenuItem");
            conditionTypeDescriptor.setDescription((String) null);
            conditionTypeDescriptor.setMenuItemType("IntSelectionPropertyMenuItem");
            // The items value is a comma-separated list of label=value pairs; for example,
            // Expression pairs with 1 and Timeout with 3.
            conditionTypeDescriptor.setParameter("items", "None=0,Expression=1,Default=2,Timeout=3");
            conditionTypeDescriptor.setDisplayName("Condition Type");

            // Empty nested descriptors below the property
            PropertyDescriptor conditionTypeChild = new PropertyDescriptor(null, null);
            conditionTypeChild.setDescription((String) null);
            conditionTypeChild.setMenuItemType((String) null);
            conditionTypeChild.setDisplayName(null);

            PropertyDescriptor conditionTypeGrandchild = new PropertyDescriptor(null, null);
            conditionTypeGrandchild.setDescription((String) null);
            conditionTypeGrandchild.setMenuItemType((String) null);
            conditionTypeGrandchild.setDisplayName(null);

            // The chain ends up as property, then child, then grandchild, with every field of both
            // nested descriptors left null.
            conditionTypeChild.addChild(conditionTypeGrandchild);
            conditionTypeDescriptor.addChild(conditionTypeChild);

            // Properties are added in block order, so condition type comes before immediate.
            sequenceFlowDescriptor.addProperty(conditionTypeDescriptor);
        }

        {
            PropertyDescriptor immediateDescriptor = new PropertyDescriptor("immediate", "IntSelectionPropertyMenuItem");
            immediateDescriptor.setDescription((String) null);
            immediateDescriptor.setMenuItemType("IntSelectionPropertyMenuItem");
            // Unspecified=0 is kept apart from False=2, so an unset flag differs from an explicit
            // false.
            immediateDescriptor.setParameter("items", "Unspecified=0,True=1,False=2");
            immediateDescriptor.setDisplayName("Immediate");

            // Empty nested descriptors below the property
            PropertyDescriptor immediateChild = new PropertyDescriptor(null, null);
            immediateChild.setDescription((String) null);
            immediateChild.setMenuItemType((String) null);
            immediateChild.setDisplayName(null);

            PropertyDescriptor immediateGrandchild = new PropertyDescriptor(null, null);
            immediateGrandchild.setDescription((String) null);
            immediateGrandchild.setMenuItemType((String) null);
            immediateGrandchild.setDisplayName(null);

            immediateChild.addChild(immediateGrandchild);
            immediateDescriptor.addChild(immediateChild);

            sequenceFlowDescriptor.addProperty(immediateDescriptor);
        }


        return sequenceFlowDescriptor;
    }
}
