/*
 * Orders notes by story status. Notes that are not story cards come first. Cards holding a story
 * come before cards with none, and among those status 2 comes before status 3, which comes before
 * any other status.
 */
package icons;

class NoteStatusComparator implements java.util.Comparator {
    final StoryBoard canvas;

    NoteStatusComparator(StoryBoard canvas) {
        this.canvas = canvas;
    }

    public int compareByStatus(EditableTextNote t1, EditableTextNote t2) {
        int result = 0;

        if (t1 instanceof UserStoryCard2) {
            if (t2 instanceof UserStoryCard2) {
                UserStory s1 = ((UserStoryCard2) t1).getStory();
                UserStory s2 = ((UserStoryCard2) t2).getStory();

                if (s1 != null) {
                    if (s2 != null) {
                        // Reversed difference, so the higher rank sorts first; s1 at status 3
                        // (rank 1) and s2 at status 2 (rank 2) give 2 - 1 = 1, placing s2 ahead.
                        result = statusRank(s2.getStatus()) - statusRank(s1.getStatus());
                    } else {
                        result = -1;
                    }
                } else {
                    result = (s2 != null) ? 1 : 0;
                }
            } else {
                // A story card against any other note returns 1, so the other note sorts ahead of
                // it.
                result = 1;
            }
        } else {
            result = (t2 instanceof UserStoryCard2) ? -1 : 0;
        }

        return result;
    }

    /**
     * Maps status 2 to rank 2, status 3 to rank 1, and every other value to 0, so unlisted
     * statuses tie.
     */
    private int statusRank(int status) {
        int rank = 0;

        if (status == 2) {
            rank = 2;
        } else if (status == 3) {
            rank = 1;
        }

        return rank;
    }

    public int compare(Object o1, Object o2) {
        return compareByStatus((EditableTextNote) o1, (EditableTextNote) o2);
    }
}
