/*
 * A terminal step with no scope that does nothing when run and matches any other EmptyStep.
 */
package icons;

public class EmptyStep extends Step2 {
  public EmptyStep() {
  }

  @Override
  public Scope findScope() {
    return null;
  }

  @Override
  public boolean matches(Step2 other) {
    return other instanceof EmptyStep;
  }

  @Override
  public void run() {
  }
}
