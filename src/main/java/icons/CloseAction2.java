/*
 * Keyboard action that first closes an open choice screen, and otherwise ends playback through the
 * panel's onFinish.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//
// Close action
//
class CloseAction2 extends AbstractAction
{
    final PlaybackPanel playback;

    CloseAction2(PlaybackPanel playback)
    {
        this.playback = playback;
    }

    public void actionPerformed(ActionEvent event)
    {
        if (playback.dismissScreen()) {
            return;
        }
        playback.onFinish();
    }
}
