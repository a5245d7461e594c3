package unnamed;

/**
 * Copies the result of {@link #value} into {@link #owner} while this runnable is still the
 * owner's pending value.
 */
public final class CompletionRunnable implements Runnable {
   public final s2 owner;
   public final hk4 value;

   public CompletionRunnable(s2 owner, hk4 value) {
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final void run() {
      // This check is an early exit. e runs only when k reports success, so a value that changed
      // meanwhile is left alone.
      if(this.owner.a == this) {
         Object result = s2.h(this.value);
         if(s2.f.k(this.owner, this, result)) {
            s2.e(this.owner, false);
         }
      }

   }
}
