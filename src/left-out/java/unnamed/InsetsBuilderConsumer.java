/*
 * Collects inset values in a platform WindowInsets.Builder and turns them back into a d29 in b.
 * The builder starts from the wrapped d29's platform insets when they exist. d and e copy
 * converted ox3 values into the builder's stable and system-window insets.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class InsetsBuilderConsumer extends r19 {
   public final WindowInsets.Builder builder;

   public InsetsBuilderConsumer(d29 insets) {
      super(insets);
      WindowInsets platformInsets = insets.g();
      WindowInsets.Builder platformBuilder;
      // g() may return null, and an empty builder is used in that case.
      if(platformInsets != null) {
         platformBuilder = new WindowInsets.Builder(platformInsets);
      } else {
         platformBuilder = new WindowInsets.Builder();
      }

      this.builder = platformBuilder;
   }

   // Builds the platform insets and carries the collected state over to the wrapper.
   @Override
   public d29 b() {
      this.a();
      d29 result = d29.h(null, this.builder.build());
      a29 impl = result.a;
      // w and v are cleared with null, and this object's a and b fields are passed to the new
      // wrapper's implementation.
      impl.w(null);
      impl.v(null);
      impl.A(this.a);
      impl.B(this.b);
      return result;
   }

   @Override
   public void d(ox3 insets) {
      this.builder.setStableInsets(insets.e());
   }

   @Override
   public void e(ox3 insets) {
      this.builder.setSystemWindowInsets(insets.e());
   }

   /**
    * The no-argument constructor starts from an empty builder and calls r19's no-argument
    * constructor.
    */
   public InsetsBuilderConsumer() {
      this.builder = new WindowInsets.Builder();
   }
}
