/*
 * Exposes a LayoutDelegate as LayoutCoordinates, forwarding matrix, bounding-box and window, root
 * and screen conversions to the delegate's node. Positions travel as packed longs, with x in the
 * high 32 bits and y in the low 32. Delegate offsets hold integer halves, which are turned into
 * float halves before being returned. Root, window and screen conversions are shifted by
 * rootOffset.
 */
package unnamed;

import java.util.Objects;

public final class NodeCoordinates implements LayoutCoordinates {
   public final LayoutDelegate wrapper;

   public NodeCoordinates(LayoutDelegate wrapper) {
      this.wrapper = wrapper;
   }

   @Override
   public final void transformMatrix(float[] matrix) {
      this.wrapper.node.transformMatrix(matrix);
   }

   /**
    * Maps a position given in source's space into this space. For another NodeCoordinates it works
    * through the nearest common ancestor; for any other coordinates it goes through this
    * delegate's leaf and the leaf node's parent.
    */
   @Override
   public final long localPositionIn(LayoutCoordinates source, long position) {
      LayoutDelegate delegate = this.wrapper;
      if (source instanceof NodeCoordinates) {
         LayoutDelegate sourceDelegate = ((NodeCoordinates) source).wrapper;
         DragScope sourceNode = sourceDelegate.node;
         sourceNode.ensureAttached();
         LayoutDelegate common = delegate.node.findCommonAncestor(sourceNode).getLayoutDelegate();
         if (common != null) {
            // Both offsets are measured in the common delegate's space, so the source offset plus
            // position minus this offset gives the position here. For example, a source at (10,0),
            // this at (4,0) and a position of (1,0) give (7,0).
            long offset = LongEquality.subtractPacked(
               LongEquality.addPacked(sourceDelegate.offsetIn(common, false), ConstraintFactoryExt.toOffset(position)),
               delegate.offsetIn(common, false)
            );
            // the integer components become the float components of the packed result
            return (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
               | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL;
         }

         // With no common delegate, each side is lifted out of its leaf by adding its offset
         // within the leaf and the leaf's own offset. The difference is then handed to the nodes
         // of the two leaf parents.
         LayoutDelegate sourceLeaf = BaseItem.findLeafDelegate(sourceDelegate);
         long sourceOffset = LongEquality.addPacked(
            LongEquality.addPacked(sourceDelegate.offsetIn(sourceLeaf, false), sourceLeaf.offset),
            ConstraintFactoryExt.toOffset(position)
         );
         LayoutDelegate leaf = BaseItem.findLeafDelegate(delegate);
         long offset = LongEquality.subtractPacked(sourceOffset, LongEquality.addPacked(delegate.offsetIn(leaf, false), leaf.offset));
         long offsetX = Float.floatToRawIntBits((int) (offset >> 32));
         long packed = Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL | offsetX << 32;
         DragScope parent = leaf.node.parentNode;
         // Both leaves must have a parent node; a missing one throws NullPointerException.
         Objects.requireNonNull(parent);
         DragScope sourceParent = sourceLeaf.node.parentNode;
         Objects.requireNonNull(sourceParent);
         return parent.localPositionIn(sourceParent, packed);
      }

      LayoutDelegate leaf = BaseItem.findLeafDelegate(delegate);
      NodeCoordinates leafCoordinates = leaf.coordinates;
      DragScope leafNode = leaf.node;
      // A non-node source is handled by first converting to the leaf's coordinates, which takes
      // the NodeCoordinates branch above, and then subtracting the leaf offset as floats.
      long leafPosition = this.localPositionIn(leafCoordinates, position);
      long leafOffset = leaf.offset;
      long leafOffsetX = Float.floatToRawIntBits((int) (leafOffset >> 32));
      long relative = Offset.minus(
         leafPosition, Float.floatToRawIntBits((int) (leafOffset & 0xffffffffL)) & 0xffffffffL | leafOffsetX << 32
      );
      // The leaf node must be attached; otherwise throwIllegalState is called with the isAttached
      // message.
      if (!leafNode.getNodeState().attached) {
         ThrowHelpers.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
      }

      leafNode.ensureAttached();
      DragScope parent = leafNode.parentNode;
      // The origin of source, expressed in the leaf parent's space (or the leaf node's own space
      // when it has no parent), is added to give the final position.
      return Offset.plus(relative, (parent != null ? parent : leafNode).localPositionIn(source, 0L));
   }

   @Override
   public final void transformFrom(LayoutCoordinates source, float[] matrix) {
      this.wrapper.node.transformFrom(source, matrix);
   }

   @Override
   public final AnchorBounds localBoundingBoxOf(LayoutCoordinates source, boolean clipBounds) {
      return this.wrapper.node.localBoundingBoxOf(source, clipBounds);
   }

   @Override
   public final long size() {
      LayoutDelegate delegate = this.wrapper;
      // Width goes in the high 32 bits and height in the low 32, so width 100 and height 50 pack
      // to (100L << 32) | 50.
      return delegate.height & 4294967295L | (long)delegate.width << 32;
   }

   @Override
   public final long localToWindow(long position) {
      return this.wrapper.node.localToWindow(Offset.plus(position, this.rootOffset()));
   }

   /**
    * Gives the gap between where this delegate's origin lands in its leaf coordinates and where
    * its node's origin lands in the leaf node. It is added to positions before the node's root,
    * window and screen conversions, and after conversions from root or window.
    */
   public final long rootOffset() {
      LayoutDelegate delegate = this.wrapper;
      LayoutDelegate leaf = BaseItem.findLeafDelegate(delegate);
      return Offset.minus(this.localPositionIn(leaf.coordinates, 0L), delegate.node.localPositionIn(leaf.node, 0L));
   }

   @Override
   public final long localToRoot(long position) {
      return this.wrapper.node.localToRoot(Offset.plus(position, this.rootOffset()));
   }

   @Override
   public final long rootToLocal(long position) {
      return Offset.plus(this.wrapper.node.rootToLocal(position), this.rootOffset());
   }

   @Override
   public final long localToScreen(long position) {
      return this.wrapper.node.localToScreen(Offset.plus(position, this.rootOffset()));
   }

   @Override
   public final LayoutCoordinates parentCoordinates() {
      if (!this.isAttached()) {
         ThrowHelpers.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
      }

      DragScope parent = this.wrapper.node.owner.layer.delegate.parentNode;
      if (parent != null) {
         LayoutDelegate parentDelegate = parent.getLayoutDelegate();
         if (parentDelegate != null) {
            return parentDelegate.coordinates;
         }
      }

      return null;
   }

   @Override
   public final long positionIn(LayoutCoordinates source, long position) {
      return this.localPositionIn(source, position);
   }

   @Override
   public final long windowToLocal(long position) {
      return Offset.plus(this.wrapper.node.windowToLocal(position), this.rootOffset());
   }

   @Override
   public final boolean isAttached() {
      return this.wrapper.node.getNodeState().attached;
   }
}
