package icons;

/**
 * Marks a writer of the model export that writes timing constraints (durations and time
 * observations with their start and end references).
 */
public interface TimeConstraintSupport {
}
