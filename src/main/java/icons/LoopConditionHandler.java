/*
 * Inherits RecurrenceConditionHandler's Guard to recurrenceCondition mapping without any changes.
 */
package icons;

public class LoopConditionHandler extends RecurrenceConditionHandler {
}
