/*
 * Captures a ComposableContent with nine arguments and its changed flags, so the call can be
 * replayed later as a two-argument function of composer and changed value. Each invoke renders the
 * content with the stored arguments and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvokeLambda implements Function2 {
   public final ComposableContent content;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final Object fourthArg;
   public final Object fifthArg;
   public final Object sixthArg;
   public final Object seventhArg;
   public final Object eighthArg;
   public final Object ninthArg;
   public final int changedFlags;

   public ContentInvokeLambda(ComposableContent content, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, Object seventhArg, Object eighthArg, Object ninthArg, int changedFlags) {
      this.content = content;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.fifthArg = fifthArg;
      this.sixthArg = sixthArg;
      this.seventhArg = seventhArg;
      this.eighthArg = eighthArg;
      this.ninthArg = ninthArg;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The caller's changed value is only unboxed, so it never reaches render, and a non-Integer
      // argument throws ClassCastException. The low bit is forced on the interleaved result, so
      // render always receives an odd flags value.
      int flags = SharedHelpers.interleaveBits(this.changedFlags) | 1;
      this.content.render(this.firstArg, this.secondArg, this.thirdArg, this.fourthArg, this.fifthArg, this.sixthArg, this.seventhArg, this.eighthArg, this.ninthArg, composer, flags);
      return Unit.INSTANCE;
   }
}
