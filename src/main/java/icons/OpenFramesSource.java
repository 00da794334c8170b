package icons;

import java.util.ArrayList;

/**
 * 提供除当前窗格外的其他窗口列表
 */
class OpenFramesSource extends WindowListSource {
    final DiagramFrame owner;

    OpenFramesSource(DiagramFrame owner, StatusBar statusBar, DescriptionItem descriptionItem) {
        super(statusBar, descriptionItem);
        this.owner = owner;
    }

    @Override
    protected boolean isActive() {
        return DiagramFrame.isFrameActive(owner);
    }

    @Override
    protected ArrayList getDependents() {
        ArrayList frames = DiagramFrame.collectStatusBars((ApplicationFrame) DiagramFrame.hostWindow);
        frames.remove(owner.getCurrentPane());
        return frames;
    }
}
