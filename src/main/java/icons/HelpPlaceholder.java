/*
 * Empty package-private class with no members or behaviour.
 */
package icons;

class HelpPlaceholder {
}
