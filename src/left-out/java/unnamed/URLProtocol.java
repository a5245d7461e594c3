/*
 * A URL scheme name paired with its default port. Five predefined schemes are collected in byName,
 * a map keyed by name in declaration order. The constructor rejects names with any upper-case
 * character. Equality and hashing use both name and port, so two protocols with the same name but
 * different ports are not equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class URLProtocol implements Serializable {

  /**
   * HTTP is created before the static block runs, so it already exists when the block puts it into
   * the list.
   */
  public static final URLProtocol HTTP = new URLProtocol("http", 80);
  public static final LinkedHashMap byName;

  public final String name;
  public final short defaultPort;

  static {
    URLProtocol https = new URLProtocol("https", 443);
    URLProtocol ws = new URLProtocol("ws", 80);
    URLProtocol wss = new URLProtocol("wss", 443);
    URLProtocol socks = new URLProtocol("socks", 1080);

    URLProtocol[] all = {HTTP, https, ws, wss, socks};

    Iterable iterable = (Iterable) ArrayUtils.asList(all);
    // Sizes the map from the five entries through mapCapacity, with 16 as the lower bound.
    int size = CollectionUtils.collectionSizeOrDefault(iterable, 10);
    int capacity = MathUtils.mapCapacity(size);
    if (capacity < 16) {
      capacity = 16;
    }
    LinkedHashMap map = new LinkedHashMap(capacity);

    Iterator iterator = iterable.iterator();
    while (iterator.hasNext()) {
      Object item = iterator.next();
      URLProtocol protocol = (URLProtocol) item;
      // A later item with the same name would replace the earlier one; the five names here are
      // distinct.
      map.put(protocol.name, item);
    }
    byName = map;
  }

  public URLProtocol(String name, int defaultPort) {
    this.name = name;
    // Stored as a short; the predefined ports, up to 1080, fit its range.
    this.defaultPort = (short) defaultPort;
    int i = 0;
    // Checks each character: "Http" fails at 'H', because toLowerCase changes it.
    while (i < name.length()) {
      char c = name.charAt(i);
      char lower = Character.toLowerCase(c);
      if (lower != c) {
        CoroutineErrors.fail("All characters should be lower case");
        // throw null makes this path end abruptly even if fail returns normally.
        throw null;
      }
      i++;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof URLProtocol)) {
      return false;
    }
    URLProtocol that = (URLProtocol) other;
    boolean namesEqual = this.name.equals(that.name);
    if (!namesEqual) {
      return false;
    }
    int porta = this.defaultPort;
    int portb = that.defaultPort;
    return porta == portb;
  }

  @Override
  public int hashCode() {
    // Computes name.hashCode() * 31 + port, from the same two fields that equals compares.
    int result = this.name.hashCode();
    int mult = result * 31;
    int portHash = Integer.hashCode(this.defaultPort);
    return mult + portHash;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("URLProtocol(name=").append(this.name).append(", defaultPort=");
    sb.append(this.defaultPort).append(')');
    return sb.toString();
  }

}
