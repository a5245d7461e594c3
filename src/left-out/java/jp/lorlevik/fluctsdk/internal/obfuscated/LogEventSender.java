/*
 * Sends queued log events over HTTP, as one JSON POST per distinct endpoint. sendGroupedByEndpoint
 * buckets the events by getEndpoint. sendEndpointBatch then joins each bucket's pre-serialized
 * JSON strings into an array body, builds a POST with a JSON content type and the shared SDK user
 * agent, and executes it with a client from the HttpClientProvider. Each bucket yields one
 * SendResult pairing the response, null on IOException, with that bucket's events. The static
 * helpers let callers judge server availability and format log messages.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.lorlevik.fluctsdk.shared.HttpMethod;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.Request;
import jp.lorlevik.fluctsdk.shared.logevent.ILogEvent;

import unnamed.HashUtils;
import unnamed.SendResult;

public class LogEventSender<T extends ILogEvent> {
    /**
     * Application context, so the sender does not hold on to an Activity; it is used to initialize
     * the user agent before each request.
     */
    @NonNull private final Context appContext;
    @NonNull private final LogWriter logWriter;
    /**
     * Asked for a client once per batch; the default builds a new one with a timeout of 10 * 1000.
     */
    @NonNull private final HttpClientProvider clientProvider;

    public LogEventSender(@NonNull Context context, @NonNull LogWriter logWriter) {
        this(context, logWriter, new HttpClientProvider() {
            @Override
            @NonNull
            public HttpClient get() {
                return createDefaultHttpClient();
            }
        });
    }

    public LogEventSender(@NonNull Context context, @NonNull LogWriter logWriter, @NonNull HttpClientProvider clientProvider) {
        this.appContext = context.getApplicationContext();
        this.logWriter = logWriter;
        this.clientProvider = clientProvider;
    }

    @NonNull
    public List<SendResult> sendGroupedByEndpoint(@NonNull List<T> logEvents) {
        // Result order follows HashMap key iteration, not input order; e.g. events for A, B, A
        // give two results, one holding both A events.
        Map<String, List<T>> groupedEvents = new HashMap<>();

        for (T target : logEvents) {
            String endpoint = target.getEndpoint();
            if (!groupedEvents.containsKey(endpoint)) {
                groupedEvents.put(endpoint, new LinkedList<T>());
            }
            List<T> endpointBatch = groupedEvents.get(endpoint);
            endpointBatch.add(target);
        }

        List<SendResult> sendResults = new LinkedList<>();
        for (String endpointKey : new ArrayList<String>(groupedEvents.keySet())) {
            sendResults.add(sendEndpointBatch(endpointKey, groupedEvents.get(endpointKey)));
        }

        return sendResults;
    }

    @NonNull
    private SendResult sendEndpointBatch(@NonNull String expectedEndpoint, @NonNull List<T> batch) {
        // The endpoint is checked again per event; a mismatch is logged and left out of the body,
        // yet the SendResult still carries the whole batch.
        List<String> batchedArray = new LinkedList<>();
        for (T target : batch) {
            String endpoint = target.getEndpoint();
            if (expectedEndpoint.equals(endpoint)) {
                batchedArray.add(target.getJsonString());
            } else {
                logWriter.warn("LogEventSender", HashUtils.concat("Internal error: Endpoint \"", endpoint, "\" not \"", expectedEndpoint, "\". Skipped."));
            }
        }
        String bodyJson = toJsonArray(batchedArray);
        Request request = prepareRequest(appContext, expectedEndpoint, bodyJson);
        AdResponse2 response = executeRequest(request, clientProvider.get());
        return new SendResult(response, batch);
    }

    @NonNull
    private static String toJsonArray(@NonNull List<String> jsonStrings) {
        StringBuilder sb = new StringBuilder();

        sb.append("[");
        boolean isFirst = true;
        for (String jsonString : jsonStrings) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(",");
            }
            sb.append(jsonString);
        }
        sb.append("]");

        return sb.toString();
    }

    public static HttpClient createDefaultHttpClient() {
        return createHttpClient();
    }

    /**
     * Only IOException is caught and turned into a null response; other exceptions reach the
     * caller.
     */
    @Nullable
    private static AdResponse2 executeRequest(@NonNull Request request, @NonNull HttpClient httpClient) {
        try {
            return httpClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null response, 503 or 504 counts as the server being unavailable; any other status,
     * including other errors, counts as available.
     */
    public static boolean isServerAvailable(@Nullable AdResponse2 response) {
        return response != null && response.getStatusCode() != 503 && response.getStatusCode() != 504;
    }

    @NonNull
    public static String describeEvent(@NonNull ILogEvent event) {
        return String.format(Locale.ROOT, "inserted %s, %s", event, event.getJsonString());
    }

    @NonNull
    public static String describeSuccess(int successIds, @NonNull String endpoint) {
        return "Succeeded to send " + successIds + " LogEvents to " + endpoint;
    }

    /**
     * A null context skips initialization, so the header uses the user agent stored earlier or the
     * fixed fallback from SdkEnvironment.
     */
    @NonNull
    public static Request prepareRequest(@Nullable Context context, @NonNull String endpointUrl, @NonNull String bodyJson) {

        if (context != null) {
            SdkEnvironment.initDefaultUserAgent(context);
        }
        return buildPostRequest(SdkEnvironment.getUserAgent(), endpointUrl, bodyJson);
    }

    @NonNull
    public static Request buildPostRequest(@NonNull String userAgent, @NonNull String endpointUrl, @NonNull String bodyJson) {
        return new Request.Builder(endpointUrl)
                .method(HttpMethod.POST)
                .addHeader("Content-Type", "application/json")
                .addHeader("User-Agent", userAgent)
                .body(bodyJson).build();
    }

    @NonNull
    private static HttpClient createHttpClient() {
        HttpClient httpClient = new HttpClient();
        httpClient.setTimeout(10 * 1000);
        return httpClient;
    }

    public interface HttpClientProvider {
        @NonNull
        HttpClient get();
    }
}
