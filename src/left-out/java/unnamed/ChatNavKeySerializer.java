/*
 * Converts ChatRoute2 values to and from kotlinx.serialization structures with four elements: a
 * required chatId string and optional referrer, targetMessageId and searchQuery. The static block
 * builds one descriptor that both directions share. Element indices 0 to 3 must therefore stay in
 * step across the descriptor, childSerializers, deserialize and serialize. Decoding accepts
 * elements in whatever order the decoder reports them and records which ones arrived in a bitmask
 * passed to the ChatRoute2 constructor. Encoding always writes chatId and leaves out null
 * optionals unless the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public final class ChatNavKeySerializer implements StructSerializer {
    public static final ChatNavKeySerializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        ChatNavKeySerializer chatNavKeySerializer = new ChatNavKeySerializer();
        INSTANCE = chatNavKeySerializer;
        // The second argument to addElement marks an element as optional, so chatId is the only
        // required one; the trailing 4 is the element count.
        PluginSerialDescriptor pluginGeneratedSerialDescriptor = new PluginSerialDescriptor("com.elsavik.peepreader.line.ui.recentChatList.chat.ChatNavKey", chatNavKeySerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("chatId", false);
        pluginGeneratedSerialDescriptor.addElement("referrer", true);
        pluginGeneratedSerialDescriptor.addElement("targetMessageId", true);
        pluginGeneratedSerialDescriptor.addElement("searchQuery", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        // The array follows element index order: index 0 uses the plain string serializer and the
        // other three use nullable wrappers around the string, long and string serializers.
        return new KSerializer[]{stringSerializer, Assertions2.nullable(stringSerializer), Assertions2.nullable(LongValueSerializer.INSTANCE), Assertions2.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // getClass acts as a null check and throws NullPointerException before any decoding
        // starts.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        StructureDecoder composite = decoder.beginStructure(serialDescriptor);
        String chatId = null;
        String referrer = null;
        Long targetMessageId = null;
        String searchQuery = null;
        boolean reading = true;
        // Bit n is set once element n has been read, so input holding only chatId and
        // targetMessageId leaves seen at 1 | 4 = 5.
        int seen = 0;
        while (reading) {
            // A return of -1 means no elements remain and ends the loop; absent elements keep
            // their null starting values.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    chatId = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    referrer = (String) composite.decodeNullableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, referrer);
                    seen |= 2;
                } else if (index == 2) {
                    targetMessageId = (Long) composite.decodeNullableElement(serialDescriptor, 2, LongValueSerializer.INSTANCE, targetMessageId);
                    seen |= 4;
                } else if (index != 3) {
                    // An index outside 0 to 3 goes to throwUnknownIndex, and the null return is
                    // reached only if that call comes back.
                    ExtractorUtil.throwUnknownIndex(index);
                    return null;
                } else {
                    searchQuery = (String) composite.decodeNullableElement(serialDescriptor, 3, StringValueSerializer.INSTANCE, searchQuery);
                    seen |= 8;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(serialDescriptor);
        // The seen mask travels with the values, so the constructor receives which elements were
        // actually present.
        return new ChatRoute2(seen, chatId, referrer, targetMessageId, searchQuery);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChatRoute2 chatRoute2 = (ChatRoute2) obj;
        encoder.getClass();
        chatRoute2.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeStringElement(serialDescriptor, 0, chatRoute2.chatId);
        // An optional element is skipped when it is null unless shouldEncodeElementDefault returns
        // true; a route with only chatId set and no request for defaults encodes as a single
        // element.
        if (composite.shouldEncodeElementDefault(serialDescriptor) || chatRoute2.referrer != null) {
            composite.encodeNullableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, chatRoute2.referrer);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor) || chatRoute2.targetMessageId != null) {
            composite.encodeNullableElement(serialDescriptor, 2, LongValueSerializer.INSTANCE, chatRoute2.targetMessageId);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor) || chatRoute2.searchQuery != null) {
            composite.encodeNullableElement(serialDescriptor, 3, StringValueSerializer.INSTANCE, chatRoute2.searchQuery);
        }
        composite.endStructure(serialDescriptor);
    }
}
