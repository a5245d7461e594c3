/*
 * Encodes a jo1 value by writing its text into an fm5 context under the key "content". A single
 * static INSTANCE is provided.
 */
package unnamed;

import java.io.IOException;

public final class ContentEncoder implements em5 {
   public static final tv2 CONTENT_KEY;
   public static final ContentEncoder INSTANCE;

   static {
      INSTANCE = new ContentEncoder();
      CONTENT_KEY = tv2.a("content");
   }

   @Override
   public final void a(Object value, Object target) throws IOException {
      jo1 content = (jo1)value;
      fm5 context = (fm5)target;
      // The cast to y40 expects every jo1 passed in to be a y40; any other type throws
      // ClassCastException.
      String text = ((y40)content).a;
      context.a(CONTENT_KEY, text);
   }
}
