/*
 * Builds the HTML page that shows one creative from a fixed template whose ${...} placeholders are
 * filled by chained String.replace calls. The values filled in are the group and unit IDs, the
 * request parameters, the sizes, the SDK debug flag, the creative text given to the constructor
 * and the MRAID script. The page loads an external ad script and queues a command that configures
 * that script and displays the creative in the unit's div. The rendered request parameters are
 * first written to the debug log.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import jp.lorlevik.fluctsdk.shared.LogWriter;

public class HtmlCreativeRenderer implements AdEventSink {
    private final static String logTag = "p";

    /**
     * Inserted unquoted as the second argument to setResponse, so the text must itself be a script
     * value.
     */
    @NonNull
    private final String creative;

    public HtmlCreativeRenderer(@NonNull String creative) {
        this.creative = creative;
    }

    /**
     * The width in pixels sets the viewport and the dp sizes go to the ad script. For example,
     * 1080 px with 360 by 640 dp gives width=1080 in the viewport and {width: 360, height: 640} in
     * the script. Each replace runs over the output of the previous one, so placeholder text
     * inside a value substituted earlier is replaced later. For example, "${LORLEVIK_UNIT}" inside
     * the params becomes the unit ID, while the MRAID code, substituted last, is inserted as it
     * is.
     */
    @Override
    public String renderHtml(
            @NonNull String groupId,
            @NonNull String unitId,
            @NonNull AdRequestParams dlvParams,
            @NonNull String mraidJsCode,
            int widthInPixel, int widthInDp, int heightInDp,
            @Nullable String externalHtml,
            @NonNull LogWriter logWriter
    ) {
        // Rendered once with toString and reused for both the debug log line and the page.
        String params = dlvParams.toString();
        logWriter.debug(logTag, String.format(Locale.ROOT, "DlvParams: `%s`", params));

        // The viewport width is in pixels, while the script receives width and height in dp.
        // ${LORLEVIK_UNIT} appears three times, and String.replace substitutes every occurrence.
        String modelTemplate =
                "<!DOCTYPE html>"
                        + "<html>"
                        + "<head>"
                        + "  <meta name=\"viewport\""
                        + " content=\"width=${LORLEVIK_WIDTH},"
                        + " initial-scale=1.0, user-scalable=no\"/>"
                        + "</head>"

                        + "<body style=\"padding: 0; margin: 0; overflow: hidden;\">"
                        + "  <div class=\"lorlevik-unit-${LORLEVIK_UNIT}\" style=\"overflow: hidden;\"></div>"
                        + "  <script type=\"text/javascript\">"
                        + "    window.lorlevikSdkEnv = {'isDebug': ${LORLEVIK_SDK_ISDEBUG}};"
                        + "  </script>"
                        + "  <script type=\"text/javascript\">"
                        + "${MRAID_JS_CODE}"
                        + "  </script>"
                        + "  <script type=\"text/javascript\" src=\"https://cdn.adserver.example/p.js\"></script>"
                        + "  <script type=\"text/javascript\">"
                        + "    lorlevikAdScript.cmd.push(function (cmd) {"
                        + "      cmd.lorlevikSDK.enableFeaturesForSDK({width: ${LORLEVIK_WIDTH_IN_DP}, height: ${LORLEVIK_HEIGHT_IN_DP}});"
                        + "      cmd.setConfig({dlvParams: ${LORLEVIK_DLV_PARAMS}});"
                        + "      cmd.lorlevikSDK.setResponse('${LORLEVIK_GROUP}', ${LORLEVIK_CREATIVE});"
                        + "      cmd.display('.lorlevik-unit-${LORLEVIK_UNIT}', '${LORLEVIK_UNIT}')"
                        + "    });"
                        + "  </script>"
                        + "</body>"

                        + "</html>";

        // "${LORLEVIK_WIDTH}" includes its closing brace, so it never matches inside
        // "${LORLEVIK_WIDTH_IN_DP}", and the order of those two replaces does not matter. The params
        // and creative go in unquoted as script values, so they must be valid JavaScript
        // expressions; the group ID sits inside single quotes.
        return modelTemplate
                .replace("${LORLEVIK_DLV_PARAMS}", params)
                .replace("${LORLEVIK_GROUP}", groupId)
                .replace("${LORLEVIK_UNIT}", unitId)
                .replace("${LORLEVIK_WIDTH}", String.valueOf(widthInPixel))
                .replace("${LORLEVIK_WIDTH_IN_DP}", String.valueOf(widthInDp))
                .replace("${LORLEVIK_HEIGHT_IN_DP}", String.valueOf(heightInDp))
                .replace("${LORLEVIK_SDK_ISDEBUG}", SdkEnvironment.isDebug() ? "true" : "false")
                .replace("${LORLEVIK_CREATIVE}", creative)
                .replace("${MRAID_JS_CODE}", mraidJsCode);
    }
}
