/*
 * Builds a space-separated "name/version" description from a set of LibraryVersion entries when
 * constructed, and describe() appends the entries currently in the holder's library set, which it
 * copies under that set's lock.
 */
package app.licenses;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LibraryVersionList {
  public final String description;
  public final JsonSerializerHolder holder;

  public LibraryVersionList(Set libraries, JsonSerializerHolder holder) {
    this.description = formatLibraries(libraries);
    this.holder = holder;
  }

  /**
   * For a set holding a/1 then b/2 this yields "a/1 b/2". A space is written only while another
   * element follows, so there is no trailing space, and an empty set gives an empty string. Every
   * element must be a LibraryVersion or the cast throws ClassCastException.
   */
  public static String formatLibraries(Set libraries) {
    var out = new StringBuilder();
    var it = libraries.iterator();
    while (it.hasNext()) {
      LibraryVersion lib = (LibraryVersion) it.next();
      out.append(lib.libraryName);
      out.append('/');
      out.append(lib.version);
      if (it.hasNext()) {
        out.append(' ');
      }
    }
    return out.toString();
  }

  public final String describe() {
    JsonSerializerHolder holder = this.holder;
    Set registered;
    synchronized ((HashSet) holder.libraries) {
      // A copy taken under the lock, so the emptiness check and the formatting see the same
      // contents in the same iteration order.
      registered = new LinkedHashSet((HashSet) holder.libraries);
    }
    // With nothing registered, the description from construction time is returned unchanged, so no
    // trailing space is added.
    if (registered.isEmpty()) {
      return description;
    }

    Set current;
    synchronized ((HashSet) holder.libraries) {
      current = Collections.unmodifiableSet(registered);
    }
    return description + ' ' + formatLibraries(current);
  }
}
