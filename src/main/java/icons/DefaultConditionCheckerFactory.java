package icons;

/**
 * Reads a DefaultConditionChecker element. Like a ValueConditionChecker it defines a check under
 * the element's id, formed by its children, that filters run by that id.
 */
public class DefaultConditionCheckerFactory extends ValueConditionCheckerFactory {
}
