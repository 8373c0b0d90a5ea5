/*
 * Captures the arguments of one ContentBuilder2.build call, including shape, fraction and two
 * colors. It replays that call with whatever composer it is invoked with and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
   public final ContentOwner owner;
   public final String tag;
   public final CoroutineContextElement modifier;
   public final float fraction;
   public final Shape2 shape;
   public final long color;
   public final long backgroundColor;
   public final ComposableContent content;
   public final int changedFlags;

   public ContentInvoker(ContentOwner owner, String tag, CoroutineContextElement modifier, float fraction, Shape2 shape, long color, long backgroundColor, ComposableContent content, int changedFlags) {
      this.owner = owner;
      this.tag = tag;
      this.modifier = modifier;
      this.fraction = fraction;
      this.shape = shape;
      this.color = color;
      this.backgroundColor = backgroundColor;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The caller's changed value is only unboxed and then ignored. Here the low bit is set on
      // the stored flags before interleaving, the reverse of the order used in
      // ContentInvokeLambda.
      int flags = SharedHelpers.interleaveBits(this.changedFlags | 1);
      ContentBuilder2.build(this.owner, this.tag, this.modifier, this.fraction, this.shape, this.color, this.backgroundColor, this.content, composer, flags);
      return Unit.INSTANCE;
   }
}
