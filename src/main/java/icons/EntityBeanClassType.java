/*
 * Names an element type EntityBeanClass through the NamedElementType constructor. It adds nothing
 * else.
 */
package icons;

public class EntityBeanClassType extends NamedElementType {
    public EntityBeanClassType() {
        super("EntityBeanClass");
    }
}
