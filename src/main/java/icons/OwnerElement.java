/*
 * Lets the code model reach, from a field, the model element whose settings govern that field's
 * multiplicity.
 */
package icons;

/**
 * The model element that a field of the code model stands for, such as an attribute. Its model
 * object is the element that decides the field's multiplicity: the association end an implied
 * attribute was made for, else the element itself.
 */
public interface OwnerElement {

    ModelElement getModelObject();
}
