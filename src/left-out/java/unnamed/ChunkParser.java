/*
 * Turns a byte buffer into a z45 in one of two ways, chosen by kind. For kind 0 it reads a section
 * with an nq0 reader, walks its entries and each entry's descriptors, and keeps an entry only when
 * a tag-2, type-3 descriptor and a tag-21 descriptor both supply text, storing the entry id with
 * the two texts joined. Any other kind reads two strings and two numbers with a zx5 reader and
 * wraps them, together with the bytes between the reader's b and c, in a single vp2 entry.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public final class ChunkParser extends ww6 {
    public final byte kind;

    public ChunkParser(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final z45 g(d55 inputBuffer, ByteBuffer byteBuffer) {
        byte b = kind;
        if (b == 0) {
            byte tableId = byteBuffer.get();
            // Stays null for any other first byte, and also when no entry collects both texts, so
            // callers must handle a null z45.
            z45 result = null;
            // Only sections starting with byte 116 are parsed
            if (tableId == 116) {
                nq0 reader = new nq0(byteBuffer.array(), byteBuffer.limit(), (byte) 3);

                reader.t(12);
                // Example: if this gives 20 and f() is then 3, sectionEnd below is 3 + 20 - 4 =
                // 19.
                int sectionLength = reader.i(12);
                // End of the entries, excluding the trailing 4 bytes
                int sectionEnd = reader.f() + sectionLength - 4;

                reader.t(44);
                reader.u(reader.i(12));
                reader.t(16);

                ArrayList<qu> entries = new ArrayList<>();

                while (reader.f() < sectionEnd) {
                    reader.t(48);
                    int entryId = reader.i(8);
                    reader.t(4);
                    int descriptorsLength = reader.i(12);
                    int descriptorsEnd = reader.f() + descriptorsLength;
                    // Reset for each entry, so text never carries over from one entry to the next.
                    String prefix = null;
                    String suffix = null;

                    while (reader.f() < descriptorsEnd) {
                        int tag = reader.i(8);
                        int length = reader.i(8);
                        int descriptorEnd = reader.f() + length;

                        if (tag == 2) {
                            int type = reader.i(16);
                            reader.t(8);
                            if (type == 3) {
                                // One descriptor may hold several strings; each pass overwrites
                                // prefix, so the last one wins.
                                while (reader.f() < descriptorEnd) {
                                    int prefixLength = reader.i(8);
                                    Charset charset = mt0.a;
                                    byte[] prefixBytes = new byte[prefixLength];
                                    reader.l(prefixLength, prefixBytes);
                                    prefix = new String(prefixBytes, charset);
                                    int skipCount = reader.i(8);
                                    // Each counted item is passed over by its own length through
                                    // u, and none of it goes into prefix.
                                    for (int j = 0; j < skipCount; j++) {
                                        reader.u(reader.i(8));
                                    }
                                }
                            }
                        } else if (tag == 21) {
                            Charset charset = mt0.a;
                            byte[] suffixBytes = new byte[length];
                            reader.l(length, suffixBytes);
                            suffix = new String(suffixBytes, charset);
                        }

                        // Jump to the next descriptor
                        reader.q(descriptorEnd * 8);
                    }

                    // Jump to the next entry
                    reader.q(descriptorsEnd * 8);

                    // An entry that lacks either text is dropped rather than stored with a null
                    // half.
                    if (prefix != null && suffix != null) {
                        String combined = prefix.concat(suffix);
                        entries.add(new qu(entryId, combined));
                    }
                }

                // An empty list gives null instead of an empty z45.
                if (!entries.isEmpty()) {
                    result = new z45(entries);
                }
            }
            return result;
        }

        // Default case

        zx5 reader = new zx5(byteBuffer.array(), byteBuffer.limit());

        String firstText = reader.o();
        // getClass serves as a null check: a null string from o() throws NullPointerException
        // here.
        firstText.getClass();
        String secondText = reader.o();
        secondText.getClass();
        long firstNumber = reader.n();
        long secondNumber = reader.n();

        byte[] sourceBuffer = reader.a;
        int start = reader.b;
        int end = reader.c;

        // Copies the range, so the vp2 does not share the reader's array.
        byte[] data = Arrays.copyOfRange(sourceBuffer, start, end);
        x45[] entries = new x45[] {new vp2(firstText, secondText, firstNumber, secondNumber, data)};

        return new z45(entries);
    }
}
