/*
 * Provides NO_OPEN_OPTIONS, a shared zero-length OpenOption array for calls that take open options
 * as varargs when none are wanted.
 */
package unnamed;

import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.StandardOpenOption;

public abstract class FileOptions {
    public static final OpenOption[] NO_OPEN_OPTIONS;

    static {
        StandardOpenOption create = StandardOpenOption.CREATE;
        StandardOpenOption truncateExisting = StandardOpenOption.TRUNCATE_EXISTING;
        StandardOpenOption append = StandardOpenOption.APPEND;
        LinkOption noFollowLinks = LinkOption.NOFOLLOW_LINKS;
        NO_OPEN_OPTIONS = new OpenOption[0];
    }
}
