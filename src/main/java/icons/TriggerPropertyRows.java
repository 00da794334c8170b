/*
 * Reuses ExpressionPropertyRows unchanged, so triggers export target, guard and script rows.
 */
package icons;

public class TriggerPropertyRows extends ExpressionPropertyRows {
}
