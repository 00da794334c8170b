/*
 * Names an element type SessionBeanClass through the NamedElementType constructor. It adds nothing
 * else.
 */
package icons;

public class SessionBeanClassType extends NamedElementType {
    public SessionBeanClassType() {
        super("SessionBeanClass");
    }
}
