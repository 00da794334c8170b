/*
 * A play button that reads the panel's wireframe flag and playable setting and starts playback
 * through the panel, without the enabled check the key action makes.
 */
package icons;

class WireframeToggleButton extends PlayButtonBase {
    final WireframePanel2 panel;

    WireframeToggleButton(WireframePanel2 panel) {
        this.panel = panel;
    }

    @Override
    protected boolean isActive() {
        return this.panel.wireframeActive;
    }

    @Override
    protected boolean isPlayable() {
        return this.panel.playable;
    }

    @Override
    protected void play() {
        this.panel.firePlay();
    }
}
