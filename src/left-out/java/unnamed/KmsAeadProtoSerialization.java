/*
 * Registers how KMS AEAD keys and key templates map to and from their serialized form. At class
 * load it builds four entries: two keyed by class (KmsKey, KmsKeyTemplate) and two keyed by the
 * type URL's bytes, each with its own serialization lambda. The two static helpers convert between
 * AeadVariant and PrefixType, and both reject anything but TINK and RAW.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KmsAeadProtoSerialization {
    private static final String TYPE_URL = "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    public static final KeyClassEntry keyParser;
    public static final KeyUrlEntry keySerializer;
    public static final TemplateClassEntry keyTemplateParser;
    public static final TemplateUrlEntry keyTemplateSerializer;

    public static AeadVariant fromProtoOutputPrefix(PrefixType outputPrefixType) throws GeneralSecurityException {
        // Only ordinal 1 maps to TINK and ordinal 3 maps to RAW; every other ordinal throws an
        // error that includes the prefix's numeric code.
        int ordinal = outputPrefixType.ordinal();
        if (ordinal == 1) {
            return AeadVariant.TINK;
        }
        if (ordinal != 3) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.code());
        }
        return AeadVariant.RAW;
    }

    public static PrefixType toProtoOutputPrefix(AeadVariant outputPrefix) {
        if (AeadVariant.TINK == outputPrefix) {
            return PrefixType.TINK;
        }
        if (AeadVariant.RAW == outputPrefix) {
            return PrefixType.RAW;
        }
        // Any variant other than TINK or RAW goes to throwUnsupported with the variant in the
        // message; the null after it is returned only if that call returns.
        SerializationLambda.throwUnsupported(outputPrefix, "Unable to serialize variant: ");
        return null;
    }

    static {
        // Encoded once and shared by the key entry and the template entry that are looked up by
        // URL.
        ByteSequence typeUrlBytes = AsciiBytes.fromString(TYPE_URL);
        Class<KmsKey> keyClass = KmsKey.class;
        // Lambda kinds 21 to 24 choose the key parser, key serializer, template parser and
        // template serializer behaviour.
        SerializationLambda keyParserFn = new SerializationLambda((byte) 21);
        keyParser = new KeyClassEntry(keyClass, keyParserFn);
        SerializationLambda keySerializerFn = new SerializationLambda((byte) 22);
        keySerializer = new KeyUrlEntry(typeUrlBytes, keySerializerFn);
        Class<KmsKeyTemplate> templateClass = KmsKeyTemplate.class;
        SerializationLambda templateParserFn = new SerializationLambda((byte) 23);
        keyTemplateParser = new TemplateClassEntry(templateClass, templateParserFn);
        SerializationLambda templateSerializerFn = new SerializationLambda((byte) 24);
        keyTemplateSerializer = new TemplateUrlEntry(typeUrlBytes, templateSerializerFn);
    }
}
