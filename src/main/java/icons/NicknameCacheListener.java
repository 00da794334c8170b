package icons;

class NicknameCacheListener extends RepositoryAdapter {
   final DiagramActionManager actions;

   NicknameCacheListener(DiagramActionManager var1) {
      this.actions = var1;
   }

   public void propertyChanged(ModelRepository var1, String var2, Object var3, Object var4) {
      // Only nickname changes and cache clears refresh the action; other repository properties are
      // ignored.
      if ("nickname".equals(var2) || "nicknamesCacheCleared".equals(var2)) {
         ((AbstractCommand)this.actions.getAction("b28")).update();
      }

   }
}
