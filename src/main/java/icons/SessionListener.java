/*
 * Callback pair that a ServerSession calls on connect and disconnect, each call receiving the
 * session.
 */
package icons;

/**
 * Told when a teamwork session connects to its server and when it loses the connection.
 */
public interface SessionListener {
   void sessionConnected(ServerSession session);

   void sessionDisconnected(ServerSession session);
}
