/*
 * Adds nothing; its behaviour comes entirely from HandlerBase.
 */
package icons;

public class EmptyHandler extends HandlerBase {
}
