/*
 * Creates one of two repositories, chosen by kind, each time get is called. The owner must be a
 * ComponentHolder.
 */
package unnamed;

public final class SwitchingProvider implements xz7 {
   public final byte kind;
   public final Object owner;
   public final Object argument;

   public SwitchingProvider(Object owner, Object argument, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      Object argument = this.argument;
      ComponentHolder holder = (ComponentHolder)this.owner;
      // Any nonzero kind builds a SettingsRepository from the DataSourceProvider argument and the
      // holder's Settings2 value. Kind 0 builds a TimedRepository from a RecordProvider argument
      // and the holder's TimeSource. A new object is returned on every call.
      if(kind != 0) {
         DataSourceProvider dataSourceProvider = (DataSourceProvider)argument;
         return new SettingsRepository(dataSourceProvider, (Settings2)holder.value);
      } else {
         RecordProvider recordProvider = (RecordProvider)argument;
         return new TimedRepository(recordProvider, (TimeSource)holder.value);
      }
   }
}
