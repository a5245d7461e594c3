/*
 * Turns a creative's JSON into a flat string map for creative class names that need their own
 * parser. The map holds every entry of the "data" object plus the "p", "k" and "v" values from
 * "pkv". The two nested subclasses share this parsing and differ only in the class name that
 * getAdClassName reports, which CreativeParser compares with the creative's "class_name" to choose
 * a parser.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.lorlevik.fluctsdk.shared.AdNetwork;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各ネットワーク固有のコンフィグのパース処理を行う
 */
public abstract class ConfigParamsBase implements AdParser {

    @NonNull
    @Override
    public Map<String, String> parseParams(@NonNull JSONObject jsonObject) throws JSONException {

        Map <String, String> params = new HashMap<>();

        Iterator<String> keys = jsonObject.getJSONObject("data").keys();

        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, jsonObject.getJSONObject("data").getString(key));
        }

        // The pkv entries are written after the data entries, so a data key named "p", "k" or "v"
        // ends up holding the pkv value.
        params.put("p", jsonObject.getJSONObject("pkv").getString("p"));
        params.put("k", jsonObject.getJSONObject("pkv").getString("k"));
        params.put("v", jsonObject.getJSONObject("pkv").getString("v"));

        return params;
    }

    /**
     * Matches creatives whose class name is the LORLEVIK rewarded video class.
     */
    public static class RewardedVideoConfig extends ConfigParamsBase {

        @NonNull
        @Override
        public String getAdClassName() {
            return AdNetwork.LORLEVIK.getRewardedVideoClassName();
        }
    }

    /**
     * Matches creatives whose class name is the LORLEVIK video interstitial class.
     */
    public static class VideoInterstitialConfig extends ConfigParamsBase {

        @NonNull
        @Override
        public String getAdClassName() {
            return AdNetwork.LORLEVIK.getVideoInterstitialClassName();
        }
    }
}
