/*
 * Works in one of two modes chosen by the constructor. With a CollectionProperty it reads the
 * property's value on every call; with a term it serves a private copy of the given array.
 * getSize, getElementAt and toString switch on whether property is null.
 */
package icons;

import javax.swing.AbstractListModel;

/**
 * The value of a multi-valued property cell that edits the model collection itself (see
 * {@link DefaultHandler}): the owner's id, the property's name and the members. Made for a
 * collection property, it lists the property's collection as it is at each call, so changes to
 * the collection show at once; made for a term, it lists the members given.
 */
public class ModelCollectionEditor extends AbstractListModel {

    private final String ownerId;

    private final String propertyName;

    private final CollectionProperty property;

    private final DiagramElement[] members;

    public ModelCollectionEditor(CollectionProperty property) {
        ModelElement2 owner = property.getModelPropertyOwner();
        // The owner id is null when the property has no owner.
        this.ownerId = owner == null ? null : owner.getId();
        this.propertyName = property.getName();
        this.property = property;
        this.members = null;
    }

    public ModelCollectionEditor(DiagramElement term, String name, DiagramElement[] others) {
        this.ownerId = term == null ? null : term.getId();
        this.propertyName = name;
        this.property = null;
        // Cloned, so later changes to the caller's array do not show. A null array gives an empty
        // list.
        this.members = others == null ? new DiagramElement[0] : others.clone();
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    private ModelElement[] collection() {
        // A null value, or one whose array is null, gives an empty array, so the size is 0.
        ElementCollection value = property.getValue();
        ModelElement[] elements = value == null ? null : value.toMetaModelElementArray();
        return elements == null ? new ModelElement[0] : elements;
    }

    public int getSize() {
        return property != null ? collection().length : members.length;
    }

    /** The member at the index: a model element for a property, a diagram element for a term. */
    public Object getElementAt(int index) {
        // Each call reads the collection anew; an index beyond it throws
        // ArrayIndexOutOfBoundsException.
        return property != null ? collection()[index] : members[index];
    }

    /** The members' names, separated by commas, as a cell shows them. */
    @Override
    public String toString() {
        // Nicknames A, B and C give "A, B, C"; no members give an empty string.
        StringBuilder text = new StringBuilder();
        if (property != null) {
            for (ModelElement element : collection()) {
                append(text, element.getNickname());
            }
        } else {
            for (DiagramElement element : members) {
                append(text, element.getNickname());
            }
        }
        return text.toString();
    }

    private static void append(StringBuilder text, String name) {
        // The separator is written before every name but the first.
        if (text.length() > 0) {
            text.append(", ");
        }
        text.append(name);
    }
}
