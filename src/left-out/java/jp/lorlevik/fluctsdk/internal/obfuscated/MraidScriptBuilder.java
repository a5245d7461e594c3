/*
 * Produces JavaScript statements that call functions on window.mraidbridge. Each method returns
 * one complete statement built by concatenating its arguments into the call, and string arguments
 * are placed inside single quotes as given. Only the screen size goes through DimensionConverter,
 * turning device pixels into dp; position and max-size values are inserted unchanged.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

import jp.lorlevik.fluctsdk.shared.viewability.DisplayDimension;

import unnamed.FatalLog;
import unnamed.HashUtils;
import unnamed.MessageBuilder;
import unnamed.StringFormatter;
import unnamed.ValueFormatter;

public class MraidScriptBuilder {
    @NonNull
    private final DimensionConverter dimensionConverter;

    public MraidScriptBuilder(@NonNull DimensionConverter dimensionConverter) {
        this.dimensionConverter = dimensionConverter;
    }

    @NonNull
    public String buildSetEnvScript(@NonNull String userAgent, @NonNull String sdkVersion, @NonNull String appId, boolean isDebug, boolean viewabilityMeasurementEnabled) {
        StringBuilder sb = new StringBuilder()
                .append("window.mraidbridge.setEnv(")
                .append("'" + userAgent + "'").append(",")
                .append("'" + sdkVersion + "'").append(",")
                .append("'" + appId + "'").append(",")
                .append(isDebug ? "true" : "false").append(",");
        return MessageBuilder.appendAndBuild(sb, viewabilityMeasurementEnabled ? "true" : "false", ");");
    }

    /**
     * The first two setDefaultPosition arguments are the literal 0,0, and x and y follow as the
     * last two; setCurrentPosition uses the same layout.
     */
    public String buildSetDefaultPositionScript(float x, float y) {
        return StringFormatter.format("window.mraidbridge.setDefaultPosition(0,0,", x, ",", y, ");");
    }

    @NonNull
    public String buildSetMaxSizeScript(float width, float height) {
        return StringFormatter.format("window.mraidbridge.setMaxSize(", width, ", ", height, ");");
    }

    @NonNull
    public String buildSetStateScript(@NonNull String state) {
        return HashUtils.concat("window.mraidbridge.setState('", state, "');");
    }

    @NonNull
    public String buildNotifyReadyScript() {
        return "window.mraidbridge.notifyReadyEvent();";
    }

    @NonNull
    public String buildSetCurrentPositionScript(float x, float y) {
        return StringFormatter.format("window.mraidbridge.setCurrentPosition(0,0,", x, ",", y, ");");
    }

    @NonNull
    public String buildNativeCallCompleteScript(@NonNull String functionName) {
        return HashUtils.concat("window.mraidbridge.nativeCallComplete('", functionName, "');");
    }

    /**
     * Converts pixels to dp first; e.g. 1080 by 1920 px at density 3.0 yields
     * setScreenSize(360.0,640.0); because StringBuilder appends floats with a decimal part.
     */
    @NonNull
    public String buildSetScreenSizeScript(@NonNull DisplayDimension screenSize) {
        return new StringBuilder()
                .append("window.mraidbridge.setScreenSize(")
                .append(dimensionConverter.toDp(screenSize.widthPixels))
                .append(",")
                .append(dimensionConverter.toDp(screenSize.heightPixels))
                .append(");")
                .toString();
    }

    @NonNull
    public String buildSetExposureScript(int percentage) {
        // Only 0 to 100 inclusive produces a setExposure call; other values are reported through
        // FatalLog.error.
        if (percentage < 0 || percentage > 100) {
            FatalLog.error("Invalid viewability value detected.");
            return null;
        }
        return ValueFormatter.format(percentage, "window.mraidbridge.setExposure(", ");");
    }

    @NonNull
    public String buildSetIsViewableScript(boolean isViewable) {
        return HashUtils.concat("window.mraidbridge.setIsViewable(", isViewable ? "true" : "false", ");");
    }
}
