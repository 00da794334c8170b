/*
 * Reuses RecurrenceConditionHandler's property map, linking Guard to recurrenceCondition, without
 * changes.
 */
package icons;

public class ExpressionConditionHandler extends RecurrenceConditionHandler {
}
