/*
 * Names an element type MessageDrivenBeanClass through the NamedElementType constructor. It adds
 * nothing else.
 */
package icons;

public class MessageDrivenBeanClassType extends NamedElementType {
    public MessageDrivenBeanClassType() {
        super("MessageDrivenBeanClass");
    }
}
