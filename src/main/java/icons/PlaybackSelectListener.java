/*
 * Handles a choice made in the transition popup: it closes the choice screen and plays the chosen
 * action's next step. A choice made through the secondary control also records the current node in
 * the walker state, which setState reads back as a repeat count.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//
// Handle transition selection
//
class PlaybackSelectListener implements ActionListener
{
    final PlaybackPanel playback;

    PlaybackSelectListener(PlaybackPanel playback)
    {
        this.playback = playback;
    }

    public void actionPerformed(ActionEvent event)
    {
        TreeWalker player;
        Action2 action;

        SelectionSource source = (SelectionSource) event.getSource();
        // The screen is closed before setState, which may open it again for a new branch or loop.
        playback.showControls();

        action = source.getExtension();
        if (source.isFromSecondary()) {
            // record the current node in the player state
            player = playback.getPlayer();
            // Pushes the cursor's node, so countOf for its schema grows by one for the next loop
            // prompt.
            player.getState().push(player.getCursor().getNode());
        }
        playback.setState(action.getNext());
    }
}
