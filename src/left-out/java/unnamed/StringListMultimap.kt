/*
 * Maps string keys to lists of string values, by default in an IgnoreCaseMap. Subclasses can
 * override onKeyAdded and onValueAdded to react as data is added. Both addValue and addAllValues
 * get their list through getOrCreateList, and entrySet exposes a read-only view of the map.
 */
package unnamed

import ads_mobile_sdk.LogConfig
import java.util.ArrayList
import java.util.Collections

abstract class StringListMultimap : StringMultimap {
    val entries: MutableMap<String, MutableList<String>>

    constructor() : this(IgnoreCaseMap())

    constructor(entries: MutableMap<String, MutableList<String>>) {
        this.entries = entries
    }

    open fun onValueAdded(value: String) {
        // noop
    }

    open fun onKeyAdded(key: String) {
        // noop
    }

    open suspend fun applyModifiers(context: ModifierContext) {
        for ((key, modifier) in entries) {
            val logConfig = LogConfig.DEFAULT
            SdkLog.verbose("Configuring JsContext with modifier [", key, "]", null)
            (modifier as ContextModifier).modify(context)
        }
    }

    open fun clear() {
        entries.clear()
    }

    override fun entrySet(): Set<MutableMap.MutableEntry<String, MutableList<String>>> {
        return Collections.unmodifiableSet(entries.entries)
    }

    open fun getValues(key: String): MutableList<String>? {
        return entries[key]
    }

    /**
     * onKeyAdded fires only when the key has no list, and it runs before the new empty list is
     * stored; an existing list, even an empty one, is reused.
     */
    open fun getOrCreateList(key: String): MutableList<String> {
        var list = entries[key]
        if (list == null) {
            list = ArrayList()
            onKeyAdded(key)
            entries[key] = list
        }
        return list
    }

    open fun getFirstValue(key: String): String? {
        val values = getValues(key)
        return if (values != null) CollectionUtils.firstOrNull(values) else null
    }

    /**
     * onValueAdded runs before the list is created, so for a new key it fires before onKeyAdded.
     */
    open fun addValue(key: String, value: String) {
        onValueAdded(value)
        getOrCreateList(key).add(value)
    }

    override fun addAllValues(key: String, values: Iterable<String>) {
        val list = getOrCreateList(key)
        // Here the order is reversed: onKeyAdded has already run, and every value is reported
        // before any value is added to the list.
        for (value in values) {
            onValueAdded(value)
        }
        ListUtils.addAll(values, list)
    }

    open fun acceptVisitor(visitor: MultimapVisitor) {
        visitor.forEachEntry(CollectionVisitor(this, 0))
    }
}
