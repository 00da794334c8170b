/*
 * Names an element type EntityBeanPrimaryKeyClass through the NamedElementType constructor. It
 * adds nothing else.
 */
package icons;

public class EntityBeanPrimaryKeyClassType extends NamedElementType {
    public EntityBeanPrimaryKeyClassType() {
        super("EntityBeanPrimaryKeyClass");
    }
}
