/*
 * Builds, in one static initializer, the AES-GCM-SIV manager, a jb key manager, a primitive set
 * and the key type info for the AES-GCM-SIV key URL. jd.B is called before the key type info is
 * created.
 */
package unnamed;

// This class should not be instantiated.
abstract public class KeyManagers {

  public static final de4 keyTypeInfo;
  public static final xb primitiveSet;
  public static final jb keyManager;
  public static final jb6 aesGcmSivManager;

  static {
    aesGcmSivManager =
        new jb6(kd.class, xa.class, new CoroutineErrors((byte) 7));
    keyManager = new jb((byte) 4);
    primitiveSet = new xb();
    jd.B();
    keyTypeInfo =
        new de4(
            "type.googleapis.com/google.crypto.tink.AesGcmSivKey", xa.class, s64.SYMMETRIC);
  }
}
