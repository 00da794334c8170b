/*
 * Queued by createUseCase to refresh the list later, with the new use case selected and the list
 * focused.
 */
package icons;

class UseCaseSelectionTask implements Runnable {

  final UseCase                 useCase;

  final UseCasePanel            panel;

  UseCaseSelectionTask(UseCasePanel panel, UseCase use) {
    this.panel = panel;
    this.useCase = use;
  }

  public void run() {
    UseCaseFilter filter = new UseCaseFilter();
    // A use case in the filter makes refresh select it instead of the previous selection snapshot.
    filter.setUseCases(new UseCase[] { useCase });
    panel.refresh(filter);
    panel.useCaseList.requestFocus();
  }
}
