package unnamed;

/** String building for messages. */
public final class StringConcat {
  private StringConcat() {
  }

  /** prefix followed by value, "null" for a null value. */
  public static String withPrefix(Object value, String prefix) {
    return prefix + value;
  }
}
