/*
 * Orders story sections by their stories' nicknames for UserStoryPane.sortStories, leaving the
 * string comparison to StoryBoard.compareNames. Arguments that are not UserStoryPanel2 cause a
 * ClassCastException.
 */
package icons;

import java.util.Comparator;

class StoryPanelComparator implements Comparator {
    final UserStoryPane container;


    StoryPanelComparator(UserStoryPane container) {
        this.container = container;
    }


    public int compareNicknames(UserStoryPanel2 panel1, UserStoryPanel2 panel2) {
        String nickname1 = panel1.getStory().getNickname();
        String nickname2 = panel2.getStory().getNickname();
        return StoryBoard.compareNames(nickname1, nickname2);
    }


    public int compare(Object o1, Object o2) {
        return compareNicknames((UserStoryPanel2) o1, (UserStoryPanel2) o2);
    }
}
