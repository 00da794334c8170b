/*
 * Sprint view tabs, each with a localized label that toString returns; byName matches the constant
 * name, such as Members, not the label.
 */
package icons;

enum SprintTab {
   UserStories(Messages.getInstance().get("User Story")),
   Members(Messages.getInstance().get("Member")),
   Sprints(Messages.getInstance().get("Sprint"));

   private final String label;

   public static SprintTab[] getAllTabs() {
      return values().clone();
   }

   public static SprintTab byName(String name) {
      return Enum.valueOf(SprintTab.class, name);
   }

   private SprintTab(String label) {
      this.label = label;
   }

   @Override
   public String toString() {
      return this.label;
   }
}
