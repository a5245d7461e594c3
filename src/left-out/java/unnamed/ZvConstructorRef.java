/*
 * A function-reference object for KeyValuePair's two-argument constructor. invoke casts its first
 * two arguments to an Integer and a List and builds a pair from them, ignoring the continuation.
 */
package unnamed;

import java.util.List;

public final class ZvConstructorRef extends FunctionReference implements Function3 {
 
  public static final ZvConstructorRef INSTANCE = new ZvConstructorRef(3, KeyValuePair.class,
      "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

  public ZvConstructorRef(int arity, Class type, String signature, int flags) {
    super(arity, type, signature, flags);
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    Integer cacheKey = (Integer) p1;
    List list = (List) p2;
    Continuation continuation = (Continuation) p3;
    return new KeyValuePair(cacheKey, list);
  }
}
