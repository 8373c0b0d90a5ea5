/*
 * Stores a message type, its info string and its object table, and decodes an integer flags value
 * from the start of the info string.
 */
package unnamed;

public final class MessageInfo {
   public final String info;
   public final ProtoMessage messageType;
   public final Object[] objects;
   public final int flags;

   public MessageInfo(ProtoMessage messageType, String info, Object[] objects) {
      this.messageType = messageType;
      this.info = info;
      this.objects = objects;
      // An empty info string throws here. Example: a first char of 0x41 gives flags 65; the chars
      // 0xD801 then 0x0005 give 0x1801 | 5 << 13 = 47105.
      char first = info.charAt(0);
      if (first < '\ud800') {
         this.flags = first;
      } else {
         // values from 0xD800 upwards are stored as 13-bit chunks over several chars
         int index = 1;
         int shift = 13;
         int value = first & 8191;

         char next;
         while (true) {
            int nextIndex = index + 1;
            next = info.charAt(index);
            if (next < '\ud800') {
               break;
            }

            value |= (next & 8191) << shift;
            shift += 13;
            index = nextIndex;
         }

         this.flags = value | next << shift;
      }
   }
}
