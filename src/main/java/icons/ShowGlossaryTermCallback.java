/*
 * Click action for the ad hoc message shown by createTerm; executing it commits the prepared term
 * command and term, the same as NewTermCallback.
 */
package icons;

class ShowGlossaryTermCallback implements ClickAction {
    final TermCommand command;
    final ModelElement2 term;
    final GlossaryManager manager;

    ShowGlossaryTermCallback(GlossaryManager manager, TermCommand command, ModelElement2 term) {
        this.manager = manager;
        this.command = command;
        this.term = term;
    }

    @Override
    public void execute() {
        GlossaryManager.commitNewTerm(this.command, this.term);
   }
}
