/*
 * Flattens the "data" object of an ad JSON into a map of string parameters for an AdParser. It
 * then adds a "use_texture_view" flag that is "true" only when the DeviceDetector reports a Pixel
 * device. Subclasses supply only the adapter class name. The nested Pangle variant builds its own
 * DeviceDetector unless one is passed in.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.lorlevik.fluctsdk.shared.AdNetwork;
import jp.lorlevik.fluctsdk.shared.DeviceDetector;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequestParams implements AdParser {

    /**
     * Pixel 端末を検出します。
     */
    @NonNull
    private final DeviceDetector deviceDetector;

    public BaseRequestParams(@NonNull DeviceDetector deviceDetector) {
        this.deviceDetector = deviceDetector;
    }

    private boolean isPixelDevice() {
        return deviceDetector.isPixelDevice();
    }

    @Override
    @NonNull
    public Map<String, String> parseParams(@NonNull final JSONObject adJson) throws JSONException {
        Map<String, String> targeting = new HashMap<>();
        Iterator<String> iterator = adJson.getJSONObject("data").keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            targeting.put(key, adJson.getJSONObject("data").getString(key));
        }

        // Pixel 端末の場合のみ TextureView を利用する
        targeting.put("use_texture_view", Boolean.toString(isPixelDevice()));
        // "use_texture_view" is put after the copy loop, so it overwrites any key of the same name
        // that came from "data".
        return targeting;
    }

    public static class PangleRequestParams extends BaseRequestParams {

        public PangleRequestParams() {
            // The no-arg form gives the real device detector; the other constructor takes a
            // detector from the caller.
            this(new DeviceDetector());
        }

        public PangleRequestParams(@NonNull DeviceDetector deviceDetector) {
            super(deviceDetector);
        }

        @Override
        @NonNull
        public String getAdClassName() {
            return AdNetwork.PANGLE.getRewardedVideoClassName();
        }

    }

}
