/*
 * Parses a response body holding a "creatives" array into the list of usable AdCreative objects.
 * Each element is checked against the allowed class names and handed to CreativeParser with the
 * configured AdParser list. A JSONException for one element goes to the optional
 * ParseErrorListener and that element is dropped, so one bad creative does not fail the rest. The
 * remaining creatives are kept only if the settings mark their class name active, and they stay in
 * response order. Set the listener before calling parseResponse, because errors are reported only
 * as they occur.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CreativeParser に指示してレスポンスボディをさらにパースする
 *
 */
public class CreativeResponseParser {

    @NonNull
    private final FullscreenVideoSettings settings;

    @NonNull
    private final List<AdParser> configs;

    @NonNull
    private final Set<String> validClassNames;

    @Nullable
    private ParseErrorListener errorListener;

    private final CreativeParser parser = new CreativeParser();

    public CreativeResponseParser(@NonNull FullscreenVideoSettings settings, @NonNull List<AdParser> configs, @NonNull Set<String> validClassNames) {
        super();
        this.settings = settings;
        this.configs = configs;
        this.validClassNames = validClassNames;
    }

    public void setErrorListener(ParseErrorListener listener) {
        this.errorListener = listener;
    }

    public List<AdCreative> parseResponse(String responseString) throws JSONException {
        // A body that is not a JSON object, or that lacks the "creatives" array, throws out of
        // parseResponse instead of reaching the listener.
        JSONObject base = new JSONObject(responseString);
        JSONArray jsonArray = base.getJSONArray("creatives");

        return parseCreatives(jsonArray);
    }

    private List<AdCreative> parseCreatives(JSONArray jsonArray) {
        // creatives with an unknown class name are reported as parse errors and skipped
        List<AdCreative> creatives = new ArrayList<>();
        int length = jsonArray.length();

        for (int i = 0; i < length; i++) {
            // Declared outside the try so the listener receives null when getJSONObject itself
            // failed, and the element in every other case.
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                String className = jsonObject.getString("class_name");
                if (!validClassNames.contains(className)) {
                    throw new JSONException("invalid class_name");
                }
                creatives.add(parser.parseCreative(jsonObject, configs));
            } catch (JSONException e) {
                if (errorListener != null) {
                    errorListener.onParseError(jsonObject, e);
                }
            }
        }

        // filter out the deactivated ad networks
        List<AdCreative> result = new ArrayList<>();
        for (AdCreative creative : creatives) {
            String adClassName = creative.getName();
            // For example, three parsed creatives where the second one's class is inactive give a
            // two-item list holding the first and the third.
            if (settings.isActive(adClassName)) {
                result.add(creative);
            }
        }

        return result;
    }

    public interface ParseErrorListener {
        /**
         * @param jsonObject パースしようと試みた広告のjsonオブジェクトを渡す
         * @param e          the parse error
         */
        void onParseError(@Nullable JSONObject jsonObject, Exception e);
    }
}
