/*
 * Peer pair whose paint forwards every call to primary, keeping the primary peer in peer.
 */
package icons;

class RelayPeer extends AbstractPeerPair {

  final Peer peer;

  protected RelayPeer(Peer primary, Peer secondary) {
    super(primary, secondary);
    peer = primary;
  }

  @Override
  public void paint(ModelElement2 element, boolean pane, Settings settings) {
    primary(element, pane, settings);
  }

}
