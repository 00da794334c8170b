/*
 * checkComponent records the current class name, the offending name and the element in three
 * fields, then calls reportViolation, which reads them into a ValidationMessage and hands it to
 * the ValidationManager instance, so the fields must be set before it is called.
 */
package icons;

import java.util.Iterator;

public class ClassAttributeNameCheck extends AbstractChecker {

    public ClassAttributeNameCheck(MappingConfig context) {
        super(context);
    }

    /**
     * Written by checkComponent and read only by reportViolation; they keep the last offender's
     * values until the next violation overwrites them.
     */
    private String currentClassName = "";
    private String offendingName = "";
    private ModelElement2 offendingElement;

    /**
     * Flags attribute names and navigable association end names of classes that start with an underscore.
     * The first matching element is reported.
     */
    @Override
    public boolean checkComponent(java.awt.Component component)
    {
        final ModelElement2[] classes = binder.getElements();
        final int len = classes != null ? classes.length: 0;
        for (int i = 0; i < len; i++) {
            final ModelElement2 currentClass = classes[i];
            currentClassName = currentClass.getName();
            // Within each class its attributes are checked before its association ends, so an
            // underscore attribute wins over a matching end of the same class.
            final Iterator iter = currentClass.childIterator("Attribute");
            if (iter != null) while (iter.hasNext()) {
            	final ModelElement2 attribute = (ModelElement2) iter.next();
            	if (attribute != null) {
            		if (attribute.getName().startsWith("_")) {
            			offendingName = attribute.getName();
            			offendingElement = attribute;
                        reportViolation();
                        return false;
            		}
            	}
            }
            final ConnectionEnd[] roles = ModelUtil.getAssociationEnds(currentClass);
            for (int j=0; j<roles.length; j++) {
            	final ConnectionEnd role = roles[j];
            	// Ends with no name are skipped, as are ends whose navigable property reads as 2.
            	if (role.getName() != null && role.getModelPropertyAsInt("navigable") != 2) {
            		if (role.getName().startsWith("_")) {
            			offendingName = role.getName();
            			offendingElement = role;
                        reportViolation();
            			return false;
            		}
            	}
            }
        }
        return true;
    }

    /**
     * Report a violation information to {@link ValidationManager}.
     */
    @Override
    public void reportViolation() {
        final ValidationMessage vr = new ValidationMessage();
        vr.setSeverity(4);
        // For a class Order with attribute _id the message begins: Class Order's
        // attribute/rolename _id.
        vr.setMessage("Class " + currentClassName + "'s attribute/rolename " + offendingName + " must not start with _ using Oracle.");
        vr.setElement(offendingElement);
        ValidationManager.getInstance().report(vr);
    }
}
