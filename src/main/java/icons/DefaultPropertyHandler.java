/*
 * Adds nothing to AttributePropertyRows and takes all its behaviour from that class.
 */
package icons;

public class DefaultPropertyHandler extends AttributePropertyRows {

}
