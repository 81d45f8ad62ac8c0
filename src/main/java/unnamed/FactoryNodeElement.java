/*
 * Element that builds a HostNode around a delegate made by an IndicationNodeFactory from an
 * interaction source, and on update swaps in a newly created delegate. Elements with equal source
 * and factory compare equal.
 */
package unnamed;

final class FactoryNodeElement extends NodeElement {
   public InteractionSourceRef source;
   public IndicationNodeFactory factory;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof FactoryNodeElement)) {
         return false;
      }
      InteractionSourceRef source = this.source;
      FactoryNodeElement other = (FactoryNodeElement)o;
      if (!Checks.areEqual(source, other.source)) {
         return false;
      }
      if (!Checks.areEqual(this.factory, other.factory)) {
         return false;
      }
      return true;
   }

   @Override
   public final UiNode createNode() {
      NodeDelegate delegate = this.factory.create(this.source);
      HostNode node = new HostNode();
      node.delegate = delegate;
      node.attachDelegate(delegate);
      return node;
   }

   @Override
   public final int hashCode() {
      // Both fields must be non-null here, since hashCode is called on each.
      int sourceHash = this.source.hashCode() * 31;
      return this.factory.hashCode() + sourceHash;
   }

   // Replaces the node's delegate with a fresh one from the factory.
   @Override
   public final void updateNode(UiNode uiNode) {
      HostNode node = (HostNode)uiNode;
      NodeDelegate delegate = this.factory.create(this.source);
      // The old delegate is detached before the new one is attached, and a fresh delegate is made
      // on every update even when nothing changed.
      node.detachDelegate(node.delegate);
      node.delegate = delegate;
      node.attachDelegate(delegate);
   }

   public FactoryNodeElement() {}
}
