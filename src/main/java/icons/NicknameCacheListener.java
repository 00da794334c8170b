/*
 * Repository listener that updates the b28 action when the property name is nickname or
 * nicknamesCacheCleared; any other property, or a null name, is ignored.
 */
package icons;

class NicknameCacheListener extends RepositoryAdapter {
   final DiagramActionManager actions;

   NicknameCacheListener(DiagramActionManager actions) {
      this.actions = actions;
   }

   public void propertyChanged(ModelRepository repository, String name, Object oldValue, Object newValue) {
      if ("nickname".equals(name) || "nicknamesCacheCleared".equals(name)) {
         ((AbstractCommand)this.actions.getAction("b28")).update();
      }

   }
}
