/*
 * Plan for a connection that already exists: it returns the held ConnectionHandle and always
 * reports itself ready. cancel, retry, connect and connectSecure all throw IllegalStateException,
 * so callers must read getConnection instead of driving this plan any further.
 */
package unnamed;

public final class ConnectedState implements ConnectionPlan {
  public final ConnectionHandle connection;

  @Override // ConnectionPlan
  public void cancel() {
    throw new IllegalStateException("unexpected cancel");
  }

  @Override // ConnectionPlan
  public ConnectionHandle getConnection() {
    return this.connection;
  }

  @Override // ConnectionPlan
  public boolean isReady() {
    return true;
  }

  @Override // ConnectionPlan
  public ConnectionPlan retry() {
    throw new IllegalStateException("unexpected retry");
  }

  @Override // ConnectionPlan
  public ConnectOutcome connect() {
    throw new IllegalStateException("already connected");
  }

  @Override // ConnectionPlan
  public ConnectOutcome connectSecure() {
    throw new IllegalStateException("already connected");
  }

  public ConnectedState(ConnectionHandle connection) {
    super();
    this.connection = connection;
  }
}
