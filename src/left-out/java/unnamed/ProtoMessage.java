/*
 * kb3 subclass built on a Tink-shaded protobuf default instance. clone delegates to c_4, and the
 * default instance reported is the field a.
 */
package unnamed;

public final class ProtoMessage extends kb3 implements k25 {
   public ProtoMessage(com.google.crypto.tink.shaded.protobuf.e defaultInstance) {
      super(defaultInstance);
   }

   @Override
   public final Object clone() {
      return c_4();
   }

   @Override
   public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstanceForType() {
      return a;
   }
}
