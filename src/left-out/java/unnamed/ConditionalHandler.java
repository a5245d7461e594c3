/*
 * Picks a result for a RequestContext in one of three ways, tried in order: a two-argument
 * override path, a one-argument primary path and a one-argument fallback path. Each way reads an
 * extras map from the first item of the request, or Alignment.defaults if there is no such item or
 * it has no extras. It looks up a key in that map and, if the stored value passes TypeChecks for
 * the right arity, calls it. A non-null result from that stored function wins; a missing,
 * mismatched or null-returning one falls back to the handler held in this object.
 */
package unnamed;

import java.util.Map;

public final class ConditionalHandler implements Function1 {
    /**
     * When true, invoke takes the two-argument path and ignores hasHandler.
     */
    public final boolean useOverride;
    public final Request request;
    public final int index;
    public final BinaryFunction defaultHandler;
    /**
     * Checked only when useOverride is false; chooses the primary path over the fallback path.
     */
    public final boolean hasHandler;
    public final Function1 primaryHandler;
    public final Function1 fallbackHandler;

    public ConditionalHandler(boolean useOverride, Request request, int index, BinaryFunction defaultHandler, boolean hasHandler, Function1 primaryHandler, Function1 fallbackHandler) {
        super();
        this.useOverride = useOverride;
        this.request = request;
        this.index = index;
        this.defaultHandler = defaultHandler;
        this.hasHandler = hasHandler;
        this.primaryHandler = primaryHandler;
        this.fallbackHandler = fallbackHandler;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result;
        Object overrideResult;
        // The cast throws ClassCastException if arg is not a RequestContext.
        RequestContext context = (RequestContext) arg;
        BinaryFunction binaryOverride = null;
        Function1 override = null;
        // Stays the default map unless the first item has its own non-null extras.
        Map extras = Alignment.defaults;
        Request request = this.request;
        if (this.useOverride) {
            // Throws NullPointerException here if the request field is null.
            request.getClass();
            Metadata metadata = (Metadata) ListUtils.firstOrNull(request.items);
            if (metadata != null) {
                Map metadataExtras = metadata.extras;
                if (metadataExtras != null) {
                    extras = metadataExtras;
                }
            }
            Object candidate = extras.get(DefaultDensity.KEY.toString());
            if (candidate == null) {
                candidate = null;
            }
            // Arity 2 matches the two-argument call below, invoke(context, index).
            if (TypeChecks.matches(2, candidate)) {
                binaryOverride = ((BinaryFunction) candidate);
            }
            // Example: if the map's function returns null for index 3,
            // defaultHandler.invoke(context, 3) supplies the result instead.
            if (binaryOverride != null && (overrideResult = binaryOverride.invoke(context, this.index)) != null) {
                result = overrideResult;
            } else {
                result = this.defaultHandler.invoke(context, this.index);
            }
            return result;
        }
        if (this.hasHandler) {
            request.getClass();
            Metadata metadata = (Metadata) ListUtils.firstOrNull(request.items);
            if (metadata != null) {
                Map metadataExtras = metadata.extras;
                if (metadataExtras != null) {
                    extras = metadataExtras;
                }
            }
            // Same lookup as the override path, but keyed by the primary key and needing a
            // one-argument function.
            Object candidate = extras.get(PrimaryKey.PRIMARY.toString());
            if (candidate == null) {
                candidate = null;
            }
            if (TypeChecks.matches(1, candidate)) {
                override = ((Function1) candidate);
            }
            if (override != null && (overrideResult = override.invoke(context)) != null) {
                result = overrideResult;
            } else {
                result = this.primaryHandler.invoke(context);
            }
            return result;
        }
        request.getClass();
        Metadata metadata = (Metadata) ListUtils.firstOrNull(request.items);
        if (metadata != null) {
            Map metadataExtras = metadata.extras;
            if (metadataExtras != null) {
                extras = metadataExtras;
            }
        }
        // Reached only when neither useOverride nor hasHandler is set.
        Object candidate = extras.get(FallbackKey.FALLBACK.toString());
        if (candidate == null) {
            candidate = null;
        }
        if (TypeChecks.matches(1, candidate)) {
            override = ((Function1) candidate);
        }
        if (override != null && (overrideResult = override.invoke(context)) != null) {
            result = overrideResult;
        } else {
            result = this.fallbackHandler.invoke(context);
        }
        return result;
    }
}
