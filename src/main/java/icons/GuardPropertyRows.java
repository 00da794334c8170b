package icons;

/**
 * Inherits the three expression entries from ExpressionPropertyRows without change.
 */
public class GuardPropertyRows extends ExpressionPropertyRows {
}
