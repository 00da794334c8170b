package icons;

/**
 * A model element that only divides a model into parts (e.g. a partition of an activity); the model explorer doesn't list it as an element of its own.
 */
public interface ModelPartition extends ModelElement2 {
}
