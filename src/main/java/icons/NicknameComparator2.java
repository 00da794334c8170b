/*
 * Orders UseCase objects by nickname when UserStoryPane sorts its case stories. Null and empty
 * nicknames count as equal and come before any non-empty one.
 */
package icons;

import java.util.Comparator;

class NicknameComparator2 implements Comparator {
    final UserStoryPane container;


    NicknameComparator2(UserStoryPane container) {
        this.container = container;
    }


    public int compareNicknames(UseCase story1, UseCase story2) {
        int value = 0;
        String nickname1 = story1.getNickname();
        String nickname2 = story2.getNickname();
        // For example, null vs "Login" gives -1, "" vs null gives 0, and "login" vs "Login" gives
        // 0 through the case-insensitive compare.
        if (nickname1 == null || nickname1.length() == 0) {
            if (nickname2 != null && nickname2.length() > 0) {
                value = -1;
            }
        } else if (nickname2 == null || nickname2.length() == 0) {
            value = 1;
        } else {
            value = nickname1.compareToIgnoreCase(nickname2);
        }
        return value;
    }


    public int compare(Object o1, Object o2) {
        return compareNicknames((UseCase) o1, (UseCase) o2);
    }

}
