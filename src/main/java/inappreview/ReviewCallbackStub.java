/*
 * A binder stub for review-service callbacks. It attaches itself as the local interface under the
 * callback descriptor, so an in-process queryLocalInterface for that descriptor returns this
 * object. It keeps the client, a tagged logger and the completion that results are meant for.
 */
package inappreview;

import common.TagLogger;

import tasks.TransportCompletion;

import signin.ipc.ServiceStub;

// Binder callback stub registered with the in-app review service.
public final class ReviewCallbackStub extends ServiceStub {
    public final ReviewServiceClient resultSource;
    public final TagLogger logger;
    public final TransportCompletion callback;

    public ReviewCallbackStub(ReviewServiceClient resultSource, TransportCompletion callback) {
        super(1);
        TagLogger logger = new TagLogger("OnRequestInstallCallback", 1);
        this.resultSource = resultSource;
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = logger;
        this.callback = callback;
    }
}
