package icons;

/** The triggers (call triggers and others) of a transition. */
public interface TriggerSet extends ElementCollection {
}
