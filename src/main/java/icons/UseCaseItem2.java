/*
 * Wraps a use-case relation for list display. toString gives its nickname, and getStepContainers
 * looks up the "stepContainers" property once and caches it; a null result is looked up again on
 * the next call.
 */
package icons;

public class UseCaseItem2 {
  public final ElementRelation useCase;
  private UseCase stepContainers;

  public UseCaseItem2(final ElementRelation useCase) {
    this.useCase = useCase;
  }

  @Override
  public String toString() {
    return useCase.getNickname();
  }

  public UseCase getStepContainers() {
    if (stepContainers == null) {
      stepContainers = (UseCase) ElementNamer.getPropertyValue(useCase, "UseCase", "stepContainers");
    }
    return stepContainers;
  }
}
