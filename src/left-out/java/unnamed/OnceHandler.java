/*
 * Guards the d93 callback with an int flag that moves from 0 to 1 by compare-and-swap through
 * rw.a.
 */
package unnamed;

/**
 * Cancellation handler that invokes its callback at most once.
 */
public final class OnceHandler extends k34 {
   public static final long INVOKED_OFFSET;
   private volatile int _invoked$volatile;
   public final d93 handler;

   static {
      try {
         // The field offset is looked up once, when the class loads. A failure is rethrown
         // unchecked, so the class fails to initialize.
         INVOKED_OFFSET = rw.a.objectFieldOffset(OnceHandler.class.getDeclaredField("_invoked$volatile"));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public OnceHandler(d93 handler) {
      this.handler = handler;
   }

   @Override
   public final boolean k() {
      return true;
   }

   @Override
   public final void l(Throwable cause) {
      // Only the caller whose swap succeeds runs the handler with the given cause. Later or
      // concurrent calls see 1 and return without doing anything.
      if(rw.a.compareAndSwapInt(this, INVOKED_OFFSET, 0, 1)) {
         this.handler.invoke(cause);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
