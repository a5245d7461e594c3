/*
 * Exposes a fixed list of header entries both as the original list and as a lazily built,
 * case-insensitive map from each name to all of its values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.chromium.net.UrlResponseInfo;

public final class ListHeaderBlock extends UrlResponseInfo.HeaderBlock {
    public final List headerList;
    public Map asMapCache;

    public ListHeaderBlock(List list) {
        this.headerList = list;
    }

    @Override
    public final List getAsList() {
        return this.headerList;
    }

    // Groups header values by case-insensitive name; built once and cached.
    @Override
    public final Map getAsMap() {
        Map cached = this.asMapCache;

        if (cached != null) {
            return cached;
        }

        TreeMap map = new TreeMap(String.CASE_INSENSITIVE_ORDER);

        // Stored lists are unmodifiable, so for each entry the values already stored for that name
        // are copied into a new list before the value is appended. With ("A","1") then ("a","2"),
        // the map holds "A" -> ["1","2"], and TreeMap keeps the first key's casing.
        for (Map.Entry entry : (List<Map.Entry>) this.headerList) {
            ArrayList list = new ArrayList();

            if (map.containsKey(entry.getKey())) {
                list.addAll((Collection) map.get(entry.getKey()));
            }

            list.add((String) entry.getValue());
            map.put((String) entry.getKey(), Collections.unmodifiableList(list));
        }

        Map unmodifiableMap = Collections.unmodifiableMap(map);
        // Because the result is cached after the first call, later changes to headerList are not
        // reflected in the map.
        this.asMapCache = unmodifiableMap;
        return unmodifiableMap;
    }
}
