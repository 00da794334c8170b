/*
 * When run, validates the primary actors picker first and then the supporting actors picker.
 */
package icons;

class ValidatePanelsTask implements Runnable {

    final UseCaseEditPanel owner;

    ValidatePanelsTask(UseCaseEditPanel owner) {
        super();

        this.owner = owner;
    }

    public void run() {

        this.owner.m_primaries.validate();
        this.owner.m_supporting.validate();
    }
}
