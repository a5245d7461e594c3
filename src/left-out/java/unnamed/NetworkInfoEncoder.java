/*
 * Encodes a bh5 network description into an fm5 context as two fields, networkType and
 * mobileSubtype, both read from the x50 it is cast to. A single static INSTANCE is provided.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements em5 {
   public static final NetworkInfoEncoder INSTANCE;
   public static final tv2 MOBILE_SUBTYPE_KEY;
   public static final tv2 NETWORK_TYPE_KEY;

   static {
      INSTANCE = new NetworkInfoEncoder();
      NETWORK_TYPE_KEY = tv2.a("networkType");
      MOBILE_SUBTYPE_KEY = tv2.a("mobileSubtype");
   }

   @Override
   public final void a(Object value, Object target) throws IOException {
      bh5 info = (bh5)value;
      fm5 context = (fm5)target;
      // Network type is written before mobile subtype. A bh5 that is not an x50 fails the cast
      // before anything is written.
      ah5 networkType = ((x50)info).a;
      context.a(NETWORK_TYPE_KEY, networkType);
      zg5 mobileSubtype = ((x50)info).b;
      context.a(MOBILE_SUBTYPE_KEY, mobileSubtype);
   }
}
