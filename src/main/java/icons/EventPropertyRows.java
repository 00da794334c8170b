/*
 * Reuses ExpressionPropertyRows unchanged, so events export target, guard and script rows.
 */
package icons;

public class EventPropertyRows extends ExpressionPropertyRows {
}
