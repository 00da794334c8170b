/*
 * Pair of peers that also keeps the first peer as primary.
 */
package icons;

abstract class AbstractPeerPair extends PairBase {
    final Peer primary;

    protected AbstractPeerPair(Peer peer1, Peer peer2) {
	super(peer1, peer2);
	primary = peer1;
    }

}
