/*
 * Holds the settings for AES-GCM-SIV as a key size and an output variant. Equality and hashing use
 * both fields. createDefault starts a builder with the default variant and no first value.
 */
package unnamed;

import java.util.Objects;

public final class AesGcmSivParameters extends PrimitiveParameters {
   public final int keySize;
   public final OutputVariant variant;

   public AesGcmSivParameters(int keySize, OutputVariant variant) {
      this.keySize = keySize;
      this.variant = variant;
   }

   public static ParamsBuilder createDefault() {
      // The builder comes back with first still null, so the caller supplies the key size before
      // building.
      ParamsBuilder builder = new ParamsBuilder((byte) 2, false);
      builder.first = null;
      builder.second = OutputVariant.DEFAULT;
      return builder;
   }

   @Override
   public boolean hasNonDefaultVariant() {
      boolean result;
      // Compared by reference. Only a variant other than OutputVariant.DEFAULT makes this true.
      if (this.variant != OutputVariant.DEFAULT) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof AesGcmSivParameters)) {
         return false;
      } else {
         AesGcmSivParameters parameters = (AesGcmSivParameters) other;
         boolean result;
         if (parameters.keySize == this.keySize && parameters.variant == this.variant) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      // Mixing in the class object keeps parameters of other types with the same field values from
      // hashing alike.
      return Objects.hash(new Object[]{AesGcmSivParameters.class, this.keySize, this.variant});
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The finished text reads "AesGcmSiv Parameters (variant: <variant>, <keySize>-byte key)".
      builder.append("AesGcmSiv Parameters (variant: ");
      builder.append(this.variant);
      builder.append(", ");
      return TextBuilders.appendAndBuild(this.keySize, "-byte key)", builder);
   }
}
