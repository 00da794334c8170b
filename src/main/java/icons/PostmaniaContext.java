/*
 * Holds, and never changes, the PostmaniaService that a session's remote requests go to; it only
 * passes the service on.
 */
package icons;

/**
 * The remote side of a server session's messaging (see ServerSession.getRemoteContext): the
 * messaging service that the session's notification requests are made to.
 */
public class PostmaniaContext {
    private final PostmaniaService service;

    public PostmaniaContext(PostmaniaService service) {
        this.service = service;
    }

    public PostmaniaService getService() {
        return service;
    }
}
