/*
 * Runnable that calls the delete-level method on a references panel that matches the stored level,
 * 0 through 4. Any other level, such as -1, makes run do nothing.
 */
package icons;

class DeleteLevelTask implements Runnable {
  final int level;
  final ReferencesPanel target;
  final ElementPopupMenu owner;

  DeleteLevelTask(ElementPopupMenu owner, int level, ReferencesPanel target) {
    this.owner = owner;
    this.level = level;
    this.target = target;
  }

  public void run() {
    switch (level) {
      case 1:
        target.deleteLevel1();
        break;
      case 2:
        target.deleteLevel2();
        break;
      case 3:
        target.deleteLevel3();
        break;
      case 4:
        target.deleteLevel4();
        break;
      case 0:
        target.deleteLevel0();
        break;
    }
  }
}
