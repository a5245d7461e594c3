/*
 * Converts enum constants to and from JSON strings. The constructor reads the enum's constant
 * fields by reflection and fills three maps: serialized name to constant (including any alternates
 * from AlternateName), toString text to constant, and constant to serialized name. read looks a
 * string up by serialized name, then by toString text; write emits the serialized name.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumTypeAdapter extends TypeAdapter {
    public static final EnumTypeAdapterFactory FACTORY = new EnumTypeAdapterFactory();
    public final HashMap constantToName;
    public final HashMap nameToConstant;
    public final HashMap toStringToConstant;

    public EnumTypeAdapter(Class cls) {
        try {
            Field[] declaredFields = cls.getDeclaredFields();
            int length = declaredFields.length;
            // Move the enum constant fields to the front of the array
            int count = 0;
            for (int index = 0; index < length; index++) {
                Field field = declaredFields[index];
                if (field.isEnumConstant()) {
                    declaredFields[count] = field;
                    count++;
                }
            }
            // After compaction only the first count slots hold constants, so the copy drops the
            // leftover non-constant fields.
            Field[] fieldArr = Arrays.copyOf(declaredFields, count);
            // Sized so that count entries fit under the default 0.75 load factor without a resize:
            // 3 constants give ceil(3 / 0.75) = 4.
            int capacity = (int) Math.ceil(count / 0.75F);
            this.nameToConstant = new HashMap(capacity);
            this.toStringToConstant = new HashMap(capacity);
            this.constantToName = new HashMap(capacity);
            AccessibleObject.setAccessible(fieldArr, true);
            for (Field field2 : fieldArr) {
                Enum constant = (Enum) field2.get(null);
                String name = constant.name();
                String toStringValue = constant.toString();
                AlternateName alternateName = field2.getAnnotation(AlternateName.class);
                // The annotation replaces the serialized name and registers each alternate for
                // reading only; writing uses the annotated value.
                if (alternateName != null) {
                    name = alternateName.value();
                    for (String str : alternateName.alternate()) {
                        this.nameToConstant.put(str, constant);
                    }
                }
                this.nameToConstant.put(name, constant);
                this.toStringToConstant.put(toStringValue, constant);
                this.constantToName.put(constant, name);
            }
        } catch (IllegalAccessException e) {
            Failures.raise(e);
            // Reached only if raise returns; the throw ends this path so the final fields need no
            // assignment.
            throw null;
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        // The peeked token code 9 is treated as JSON null: it is consumed and null is returned.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        String name = jsonReader.nextString();
        Enum constant = (Enum) this.nameToConstant.get(name);
        // A string that matches neither map yields null rather than an error.
        return constant == null ? (Enum) this.toStringToConstant.get(name) : constant;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Enum constant = (Enum) obj;
        // A null constant, or one with no entry in the map, writes a JSON null.
        jsonWriter.value(constant == null ? null : (String) this.constantToName.get(constant));
    }
}
