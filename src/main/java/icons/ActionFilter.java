package icons;

/** Decides whether the formatting actions of a text toolbar may run now. */
public interface ActionFilter extends Condition {
}
