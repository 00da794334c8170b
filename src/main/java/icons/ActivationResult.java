package icons;

/** How an activation request ended (see RequestResult). */
public class ActivationResult extends RequestResult {
}
