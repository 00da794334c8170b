/*
 * Read handler that adds nothing to the inherited AbstractReadHandler behaviour.
 */
package icons;

public class BasePropertyHandler extends AbstractReadHandler {
}
