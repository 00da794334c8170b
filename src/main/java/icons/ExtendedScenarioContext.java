/*
 * Extends ScenarioContext with one flag, which can be read and set: whether the step area is
 * shown.
 */
package icons;

/**
 * A scenario context whose panel may hide its step area (the wireframes of the steps beside the
 * flows); the panel then offers a toggle for it.
 */
public interface ExtendedScenarioContext extends ScenarioContext {

	boolean isStepAreaShown();

	void setStepAreaShown(boolean shown);
}
