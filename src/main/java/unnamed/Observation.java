/*
 * A value holder of three strings whose equality, hash and text form all use peerID, relayAddress
 * and ingressLinkID.
 */
package unnamed;

public final class Observation {
    public String ingressLinkID;
    public String peerID;
    public String relayAddress;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Observation)) {
            return false;
        }
        Observation observation = (Observation) obj;
        return Checks.areEqual(this.peerID, observation.peerID) && Checks.areEqual(this.relayAddress, observation.relayAddress) && Checks.areEqual(this.ingressLinkID, observation.ingressLinkID);
    }

    @Override
    public final int hashCode() {
        // hashCode calls hashCode directly on ingressLinkID and peerID, so both must be non-null
        // before it is used.
        return this.ingressLinkID.hashCode() + ComposerUtils.combineHash(this.relayAddress, this.peerID.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String str = this.peerID;
        String str2 = this.relayAddress;
        // Output looks like Observation(peerID=a, relayAddress=b, ingressLinkID=c).
        return ComposerUtils.concatStrings("Observation(peerID=", str, ", relayAddress=", str2, ", ingressLinkID=").append(this.ingressLinkID).append(")").toString();
    }
}
