// Stand-in for the unserved MVPArt library: app hook run by RequestInterceptor around every HTTP call.
package me.jessyan.art.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    /** Sees the response and its body text (null if none); returns the response to pass on. */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /** Returns the request to send (the given one or a changed copy). */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
