/*
 * Holds the unsaved scenario, step and procedure together with a done flag. Adding them to the
 * model and giving them up are each final: once either has happened, finish and update return at
 * once.
 */
package icons;

/**
 * The default scenario a scenario panel shows for an element that has none yet. It is made
 * outside the repository (with its first step and its "Main" testing procedure), so that merely
 * looking at the element changes nothing; it joins the model once the user works on it.
 */
class PendingCreation {
    final ScenarioPanel panel;
    final ElementRelation scenario;
    final Step step;
    final TestingProcedureContainer procedure;
    private boolean done;

    PendingCreation(ScenarioPanel panel, ElementRelation scenario, Step step, TestingProcedureContainer procedure) {
        this.panel = panel;
        this.scenario = scenario;
        this.step = step;
        this.procedure = procedure;
    }

    /** Whether the scenario was added to the model or given up. */
    boolean isDone() {
        return done;
    }

    /** Adds the scenario, its step and its testing procedure to the model, as the element's scenario. */
    void finish() {
        if (done) {
            return;
        }
        // done is set before the repository calls, so a nested or repeated call cannot add the
        // elements twice.
        done = true;
        ModelRepository repository = panel.project.getModelRepository();
        // The scenario, step and procedure go into the repository before the scenario is
        // registered with the project's scenario list.
        repository.addElement(scenario);
        repository.addElement(step);
        repository.addElement(procedure);
        panel.project.getScenarios(true).addScenario(scenario);
    }

    /**
     * Called when the scenario list is built again: a default scenario whose step the user has
     * written is kept (finished); one left empty is given up once the element has scenarios of
     * its own.
     */
    void update() {
        if (done) {
            return;
        }
        String text = step.getName();
        // The name is not trimmed, so a step written with only spaces counts as written.
        if (text != null && text.length() > 0) {
            finish();
        } else {
            // getScenarios(false) may return null. That, or a list without elements, keeps the
            // default pending until the next update.
            ElementRelationList scenarios = panel.project.getScenarios(false);
            if (scenarios != null && scenarios.metaModelElementCount() > 0) {
                done = true;
            }
        }
    }
}
