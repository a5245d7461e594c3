/*
 * Holds the suspended state of ParsedResponse.readMedia. On resumption it re-enters that call with
 * itself carrying the resume value and label.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.publisher.nativead.ParsedResponse;

import java.io.File;

import unnamed.ContinuationImpl;
import unnamed.MediaReadHandle;

public final class MediaReadContinuation extends ContinuationImpl {
    public ParsedResponse L$0;
    public File L$1;
    public MediaReadHandle L$2;
    public Object result;
    public int label;
    public final ParsedResponse this$0;

    public MediaReadContinuation(ParsedResponse parsedResponse, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = parsedResponse;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags label while keeping its lower bits, so a label of 1 becomes 1
        // | Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so readMedia has to resume from state held on this
        // continuation.
        return this.this$0.readMedia(null, null, this);
    }
}
