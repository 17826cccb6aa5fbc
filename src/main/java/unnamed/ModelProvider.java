/*
 * Kotlin zero-argument function that returns a value from the object passed at construction. Kind
 * 0 returns that object's J() result and kind 1 its R() result. A null result throws through
 * Intrinsics.throwNpe, so a caller only ever receives a non-null value. Any other kind throws.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelProvider extends Lambda implements Function0<p3.a.a.a.g1.b.h0> {
   public final int kind;
   public final Object target;

   public ModelProvider(int i, Object obj) {
      // The 0 passed to Lambda is the function's arity, which matches Function0.
      super(0);
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final p3.a.a.a.g1.b.h0 invoke() {
      if (this.kind != 0) {
         if (this.kind != 1) {
            throw null;
         }
         p3.a.a.a.g1.b.h0 descriptor = ((p3.a.a.a.g1.b.b) this.target).R();
         if (descriptor != null) {
            return descriptor;
         }
         Intrinsics.throwNpe();
         throw null;
      }
      p3.a.a.a.g1.b.h0 descriptor2 = ((p3.a.a.a.g1.b.b) this.target).J();
      if (descriptor2 != null) {
          return descriptor2;
      }
      Intrinsics.throwNpe();
      throw null;
   }
}
