/*
 * Builds one AdCreative from a creative's JSON object. The common fields (class_name, priority,
 * load_order, type and the three pkv values) are read on every call, and imp_url is read only for
 * the ADNW format. The parameter map comes from the first AdParser whose class name matches. If
 * none matches, every entry of "data" is copied into the map. A missing field throws
 * JSONException.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * optional 部分がある、動画広告の jsonからのパース処理を担当する
 */
public class CreativeParser {

    @NonNull
    public AdCreative parseCreative(JSONObject jsonObject, @NonNull List<AdParser> configs) throws JSONException {
        String adClassName = jsonObject.getString("class_name");
        int priority = jsonObject.getInt("priority");
        int loadOrder = jsonObject.getInt("load_order");
        // A "type" that names no CreativeFormat constant makes valueOf throw
        // IllegalArgumentException, not JSONException.
        AdCreative.CreativeFormat creativeFormat = AdCreative.CreativeFormat.valueOf(jsonObject.getString("type"));

        String impUrl = null;
        // For any other format impUrl stays null, which createCreative and AdCreative accept as
        // nullable.
        if (creativeFormat == AdCreative.CreativeFormat.ADNW) {
            impUrl = jsonObject.getString("imp_url");
        }

        String p = jsonObject.getJSONObject("pkv").getString("p");
        String k = jsonObject.getJSONObject("pkv").getString("k");
        String v = jsonObject.getJSONObject("pkv").getString("v");

        // パースの方法が特殊な場合は、その実装を使用する
        for (AdParser config : configs) {
            // Only the first matching parser is used; later parsers with the same class name are
            // never reached.
            if (adClassName.equals(config.getAdClassName())) {
                Map<String, String> params = config.parseParams(jsonObject);
                return createCreative(adClassName, priority, loadOrder, impUrl, p, k, v, params, creativeFormat);
            }
        }

        // Fallback when no parser claims the class name: every "data" value is copied as a string
        // under its own key.
        Map<String, String> params = new HashMap<>();

        Iterator<String> keys = jsonObject.getJSONObject("data").keys();

        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, jsonObject.getJSONObject("data").getString(key));
        }

        return createCreative(adClassName, priority, loadOrder, impUrl, p, k, v, params, creativeFormat);
    }

    @NonNull
    public AdCreative createCreative(String adClassName, int priority, int loadOrder, @Nullable String impUrl, String p, String k, String v, Map<String, String> jsonParams, AdCreative.CreativeFormat creativeFormat) {
        return new AdCreative(adClassName, priority, loadOrder, impUrl, p, k, v, jsonParams, creativeFormat);
    }
}
