/*
 * Click action for the ad hoc message shown by addTerm; executing it commits the prepared term
 * command and term.
 */
package icons;

class NewTermCallback implements ClickAction {
    final TermCommand command;
    final ModelElement2 term;
    final GlossaryManager manager;

    NewTermCallback(GlossaryManager manager, TermCommand command, ModelElement2 term) {
        this.manager = manager;
        this.command = command;
        this.term = term;
    }

    public void execute() {
        GlossaryManager.commitNewTerm(this.command, this.term);
    }
}
