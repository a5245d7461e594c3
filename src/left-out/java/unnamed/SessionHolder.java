/*
 * Mutable holder for one rf2 reference, which starts out null.
 */
package unnamed;

public final class SessionHolder
{
	public rf2 delegate;
}
