/*
 * Callbacks for selecting, pressing and releasing a UserStoryCard2; press and release also get the
 * mouse event.
 */
package icons;

import java.awt.event.MouseEvent;

public interface ItemSelectionListener {
    public void onItemSelected(UserStoryCard2 item);

    public void onItemPressed(UserStoryCard2 item, MouseEvent me);

    public void onItemReleased(UserStoryCard2 item, MouseEvent me);
}
