/*
 * Caches one schema per message class, shared through INSTANCE: getSchema checks the class, asks
 * the MessageInfoFactory's provider for its message info, and builds a schema by one of four paths
 * chosen by a flag bit and by whether the class extends e. The ConcurrentHashMap lets threads read
 * and add entries concurrently, and putIfAbsent keeps a single schema per class.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.a;
import com.google.crypto.tink.shaded.protobuf.e;
import com.google.crypto.tink.shaded.protobuf.g;
import com.google.crypto.tink.shaded.protobuf.h;
import com.google.crypto.tink.shaded.protobuf.i;
import com.google.crypto.tink.shaded.protobuf.j;
import com.google.crypto.tink.shaded.protobuf.l;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {

    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();

    public final MessageInfoFactory messageInfoFactory = new MessageInfoFactory((byte) 1);

    /**
     * Returns a cached schema when present; returns null after logging when the class extends
     * neither e nor a non-null i.a, or when a needed generatedFactory is null.
     */
    public final Schema getSchema(Class messageType) {
        Checks.requireNonNull(messageType, "messageType");
        ConcurrentHashMap cache = this.schemaCache;
        Schema schema = (Schema)cache.get(messageType);
        if (schema != null) {
            return schema;
        }
        Class dynModType = i.a;
        // If i.a is null, any class that is not an e passes this check.
        if (!e.class.isAssignableFrom(messageType)) {
            Class dynModType2 = i.a;
            if (dynModType2 != null && !dynModType2.isAssignableFrom(messageType)) {
                FatalLog.error("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
        }
        MessageInfoProvider messageInfoProvider = (MessageInfoProvider)this.messageInfoFactory.provider;
        MessageInfo messageInfoFor = messageInfoProvider.messageInfoFor(messageType);
        // Example: flags 3 gives 3 & 2 = 2, so n is 1 and an h is built; flags 1 gives 0 and g.z
        // is used.
        int n = (messageInfoFor.flags & 2) == 2 ? 1 : 0;
        Schema schemaNewInstance;
        if (n != 0) {
            if (e.class.isAssignableFrom(messageType)) {
                l schemaFactory = i.c;
                ObjectFactory defaultFactory = Factories.defaultFactory;
                a messageDescriptor = messageInfoFor.descriptor;
                schemaNewInstance = new h(schemaFactory, defaultFactory, messageDescriptor);
            } else {
                j schemaFactory2 = i.b;
                ObjectFactory objectFactory = Factories.generatedFactory;
                if (objectFactory == null) {
                    FatalLog.fatal("Protobuf runtime is not correctly loaded.");
                    return null;
                } else {
                    a messageDescriptor2 = messageInfoFor.descriptor;
                    schemaNewInstance = new h(schemaFactory2, objectFactory, messageDescriptor2);
                }
            }
        } else if (e.class.isAssignableFrom(messageType)) {
            // The factory is left null when the field count is exactly 1; otherwise the default
            // factory is used.
            ObjectFactory objectFactory2 = FieldUtils.countOf(messageInfoFor.getFields()) != 1 ? Factories.defaultFactory : null;
            schemaNewInstance = g.z(messageInfoFor, FieldAccessors.secondary, ListAccessors.secondary, i.c, objectFactory2, ExtensionSchemas.secondary);
        } else {
            FieldAccessor primary = FieldAccessors.primary;
            ListAccessor primary2 = ListAccessors.primary;
            j legacyFactory = i.b;
            ObjectFactory objectFactory3;
            // Same rule here, but generatedFactory must be non-null when it is needed; with one
            // field it is never read.
            if (FieldUtils.countOf(messageInfoFor.getFields()) != 1) {
                objectFactory3 = Factories.generatedFactory;
                if (objectFactory3 == null) {
                    FatalLog.fatal("Protobuf runtime is not correctly loaded.");
                    return null;
                }
            } else {
                objectFactory3 = null;
            }
            schemaNewInstance = g.z(messageInfoFor, primary, primary2, legacyFactory, objectFactory3, ExtensionSchemas.primary);
        }
        Schema newSchema = schemaNewInstance;
        // Another thread may have cached a schema first; that one wins.
        Schema raced = (Schema) this.schemaCache.putIfAbsent(messageType, newSchema);
        if (raced != null) {
            return raced;
        }
        return newSchema;
    }
}
