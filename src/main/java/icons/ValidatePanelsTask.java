package icons;

/**
 * This task validates the primary and supporting actors pickers, in that order.
 */
class ValidatePanelsTask implements Runnable {

    final UseCaseEditPanel owner;

    ValidatePanelsTask(UseCaseEditPanel owner) {
        super();

        this.owner = owner;
    }

    public void run() {

        this.owner.primaryActorsPicker.validate();
        this.owner.supportingActorsPicker.validate();
    }
}
