/*
 * Keyboard action that first closes an open choice screen, and otherwise moves playback one state
 * forward or finishes it.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//
// Next state action
//
class NextStateAction extends AbstractAction
{
    final PlaybackPanel playback;

    NextStateAction(PlaybackPanel playback)
    {
        this.playback = playback;
    }

    public void actionPerformed(ActionEvent event)
    {
        if (playback.dismissScreen()) {
            return;
        }
        playback.advance();
    }
}
