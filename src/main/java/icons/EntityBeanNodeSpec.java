/*
 * Named icon node spec for entity bean classes with the given key.
 */
package icons;

class EntityBeanNodeSpec extends NamedIconNodeSpec
{
   EntityBeanNodeSpec( String key )
   {
      super( "EntityBeanClass", key, "Entity Bean" );
   }
}
