/*
 * Hands a new CustomizeUseCaseRanksAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class CustomizeUseCaseRanksItem extends WrappedAction {
    public CustomizeUseCaseRanksItem() {
        super(new CustomizeUseCaseRanksAction());
    }
}
