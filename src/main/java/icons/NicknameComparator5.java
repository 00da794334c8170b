/*
 * Sorts assignee panels by the nickname of each panel's member, with StoryBoard.compareNames doing
 * the comparison.
 */
package icons;

import java.util.Comparator;

/**
 * Orders assignee panels by their member's nickname using StoryBoard.compareNames
 */
class NicknameComparator5 implements Comparator {
    final AssigneesPane owner;

    NicknameComparator5(AssigneesPane ap) {
        owner = ap;
    }

    public int compareByNickname(AssigneePanel a, AssigneePanel b) {
        // Both panels must have a member, since the nickname is read from it without a null check.
        return StoryBoard.compareNames(a.getMember().getNickname(), b.getMember().getNickname());
    }

    public int compare(Object a, Object b) {
        // objects that are not AssigneePanel throw ClassCastException
        return compareByNickname((AssigneePanel) a, (AssigneePanel) b);
    }
}
