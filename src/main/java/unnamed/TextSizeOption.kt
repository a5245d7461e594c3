package unnamed

/** The chat text sizes the display settings offer, with their size in sp. */
enum class TextSizeOption(val label: String, val sp: Int) {
    Small("Small", 12),
    Medium("Medium", 14),
    Large("Large", 17),
    ExtraLarge("Extra large", 20);

    companion object {
        /** The chat text size in sp, stored by the display settings and read by the chat screen. */
        const val KEY = "chat_text_size_sp"

        /** The stored choice; Medium when nothing or an unknown size is stored. */
        fun stored(store: PrefsDataSource): TextSizeOption =
            entries.firstOrNull { it.sp == store.prefs().getInt(KEY, Medium.sp) } ?: Medium
    }
}

/** What the display settings screen is told to do. */
interface TextSizeEvent
