package icons;

/**
 * A list of model elements held by a property (slots, classifiers, arguments, covered
 * lifelines, messages...); the model's element lists are slot lists.
 */
public interface SlotList extends ModelCollection {
}
