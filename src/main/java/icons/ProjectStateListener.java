package icons;

/**
 * Turns undo history changes into frame notifications. A clear while the overview flushes its history notifies
 * nothing, and neither do beforeUndo or beforeRedo.
 */
class ProjectStateListener implements UndoHistoryListener
{
  ProjectStateListener(UseCaseFrame aFrame)
  {
    this.frame = aFrame;
  }

  public void onClear(UndoHistory undoManager)
  {
    if (!(OverviewCanvas.isClearingHistory()))
    {
      this.frame.notifyListeners();
    }
  }

  public void onChange(UndoHistory undoManager) {
    this.frame.notifyListeners();
  }

  public void beforeUndo(UndoHistory undoManager)
  {
  }

  public void beforeRedo(UndoHistory undoManager)
  {
  }

  public void afterUndo(UndoHistory undoManager) {
    this.frame.notifyListeners();
  }

  public void afterRedo(UndoHistory undoManager) {
    this.frame.notifyListeners();
  }
  final UseCaseFrame frame;
}
