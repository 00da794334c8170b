/*
 * Story filter that also accepts a story the base sprint filter rejects when its status is 2 or 3.
 */
package icons;

class SprintStoryFilter extends StoryFilter {
   SprintStoryFilter(Sprint sprint) {
      super(sprint);
   }

   @Override
   protected boolean matches(UserStory story) {
      boolean matches = super.matches(story);
      if (!matches) {
         int status = story.getStatus();
         if (status == 3 || status == 2) {
            matches = true;
         }
      }

      return matches;
   }
}
