package unnamed;

/**
 * Value record for one chat list item: the chat, its timestamp, title, body, icon path, unread
 * count and notify flag. equals compares all seven fields, and hashCode folds the same fields in
 * declaration order with multiplier 31.
 */
public final class ItemDto extends ChatActionBase {

    public final Chat itemId;
    public final long timestamp;
    public final String title;
    public final String body;
    public final String iconPath;
    public final int unreadCount;
    public final boolean shouldNotify;

    /**
     * thumbnailUrl is stored as iconPath and badgeCount as unreadCount.
     */
    public ItemDto(
            final Chat itemId,
            final long timestamp,
            final String title,
            final String body,
            final String thumbnailUrl,
            final int badgeCount,
            final boolean shouldNotify
    ) {
        this.itemId = itemId;
        this.timestamp = timestamp;
        this.title = title;
        this.body = body;
        this.iconPath = thumbnailUrl;
        this.unreadCount = badgeCount;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemDto)) return false;

        final ItemDto another = (ItemDto) other;

        if (!Comparisons.equal(itemId, another.itemId)) return false;
        // Primitive fields compare with ==, while object fields go through Comparisons.equal.
        if (timestamp != another.timestamp) return false;
        if (!Comparisons.equal(title, another.title)) return false;
        if (!Comparisons.equal(body, another.body)) return false;
        if (!Comparisons.equal(iconPath, another.iconPath)) return false;
        if (unreadCount != another.unreadCount) return false;
        if (shouldNotify != another.shouldNotify) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the chat id hash times 31 and mixes in the timestamp through
        // BitUtils.mixLong, so itemId must be non-null.
        int result = BitUtils.mixLong(itemId.id.hashCode() * 31, 31, timestamp);
        // A null string adds 0, and the running total is then multiplied by 31 before the next
        // field; e.g. result 10 with a null title gives (10 + 0) * 31 = 310.
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (body != null ? body.hashCode() : 0)) * 31;
        result = (result + (iconPath != null ? iconPath.hashCode() : 0)) * 31;
        result = BitUtils.mixInt(unreadCount, result, 31);
        // The boolean hash is added last with no further multiply, because the earlier steps
        // already left the total multiplied by 31.
        final int second = Boolean.hashCode(shouldNotify);
        result = second + result;

        return result;
    }

    @Override
    public String toString() {
        // The labels id and time differ from the field names itemId and timestamp.
        final StringBuilder builder = new StringBuilder("ItemDto(id=");
        builder.append(itemId);
        builder.append(", time=");
        builder.append(timestamp);
        BitUtils.appendPairs(builder, ", title=", title, ", body=", body);
        return builder.append(", iconPath=").append(iconPath).append(", unreadCount=").append(unreadCount)
                .append(", shouldNotify=").append(shouldNotify).append(")").toString();
    }
}
