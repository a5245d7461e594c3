/*
 * Stateless value type: any two LibraryBadges are equal, hashCode is a constant built from fixed
 * booleans, and toString prints fixed version, author, description, license and funding flags.
 */
package unnamed;

public final class LibraryBadges
{

	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		else if (!(other instanceof LibraryBadges))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	@Override
	public int hashCode() {
		int result = fg8.b(fg8.b(fg8.b(Boolean.hashCode(true) * 31, 31, true), 31, false), 31, true);
		return Boolean.hashCode(false) + result;
	}

	@Override
	public String toString() {
		return "LibraryBadges(version=" + true + ", author=" + true + ", description=" + false + ", license=" + true + ", funding=" + false + ')';
	}
}
