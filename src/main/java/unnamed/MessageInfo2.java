/*
 * Holds a message structure with its encoded string and objects, and decodes integer flags from
 * the string's leading chars. kind() classifies those flags.
 */
package unnamed;

public final class MessageInfo2 {
    public final MessageStructure structure;
    public final int flags;
    public final Object[] objects;
    public final String encodedString;

    public MessageInfo2(MessageInfoFactory factory, String encoded, Object[] objects) {
        this.structure = factory;
        this.encodedString = encoded;
        this.objects = objects;
        // An empty encoded string throws StringIndexOutOfBoundsException here.
        char first = encoded.charAt(0);
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        // chars at or above 0xD800 carry 13 bits each and continue into the next char
        int result = first & 0x1FFF;
        int shift = 13;
        int index = 1;
        char next;
        while ((next = encoded.charAt(index++)) >= '\ud800') {
            result |= (next & 0x1FFF) << shift;
            shift += 13;
        }
        // Example: chars 0xD805 then 0x0003 give 0x1805 from the first char, then 0x1805 | 3 << 13
        // = 0x7805.
        this.flags = result | next << shift;
    }

    public final int kind() {
        int flags = this.flags;
        // Bit 0 takes priority over bit 2: flags 5 returns 1, flags 4 returns 3 and flags 0
        // returns 2.
        if ((flags & 1) != 0) {
            return 1;
        }
        if ((flags & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
