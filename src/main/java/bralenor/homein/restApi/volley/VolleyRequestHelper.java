package bralenor.homein.restApi.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Builder-configured wrapper around one Volley string request. All instances share a single static
 * request queue.
 */
public class VolleyRequestHelper {
    // SSLSocketFactory 가 설정된 공용 RequestQueue
    private static RequestQueue sslRequestQueue;

    // HTTP Method
    public interface Method {
        /**
         * These values match Volley's Request.Method constants, because the method is passed to
         * StringRequest unchanged.
         */
        int DEPRECATED_GET_OR_POST = -1;
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
        int HEAD = 4;
        int OPTIONS = 5;
        int TRACE = 6;
        int PATCH = 7;
    }

    // Others
    private static final int TIMEOUT_MS = 5000;
    /**
     * With DefaultRetryPolicy, one retry allows at most two attempts. With the default backoff
     * multiplier of 1, the timeout goes from 5000 ms to 10000 ms for the retry.
     */
    private static final int MAX_RETRIES = 1;
    private static final String BODY_CONTENT_TYPE_DEFAULT = "application/json; charset=utf-8";

    // Private variables
    private int method;
    private String url;
    private String authorization;
    private String bodyContentType;
    private String body;
    private int timeoutMs;
    private int maxRetries;
    private ResponseListener responseListener;

    /**
     * Response Callback
     */
    public interface ResponseListener {
        void onEnded();

        void onSuccess(String response);

        void onFailure(VolleyError volleyError);
    }

    /**
     * Generate SSLSocketFactory for TLS
     *
     * @return the SSLSocketFactory
     */
    private SSLSocketFactory newSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null arguments select the platform's default key managers, trust managers and random
            // source.
            sslContext.init(null, null, null);
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // Returning null makes HurlStack use the default HTTPS socket factory.
        return null;
    }

    /**
     * Private constructor
     *
     * @param builder Builder
     */
    private VolleyRequestHelper(Builder builder) {
        // The queue is created on the first build, using that builder's context. Every later build
        // reuses it, so later contexts never reach the queue.
        if (sslRequestQueue == null) {
            sslRequestQueue = Volley.newRequestQueue(builder.context, new HurlStack(null, newSSLSocketFactory()));
        }

        this.method = builder.method;
        this.url = builder.url;
        this.authorization = builder.authorization;
        this.bodyContentType = builder.bodyContentType;
        this.body = builder.body;
        this.timeoutMs = builder.timeoutMs;
        this.maxRetries = builder.maxRetries;
        // The helper keeps its own copy of the settings, so changing the builder afterwards does
        // not affect it.
        this.responseListener = builder.responseListener;
    }

    public void request() {
        // A new request is made on every call, so each call to request() sends again.
        final VolleyStringRequest stringRequest = new VolleyStringRequest(
                method,
                url,
                authorization,
                bodyContentType,
                body,
                timeoutMs,
                maxRetries,
                listener,
                errorListener
        );
        // Requests are tagged by URL, so cancelling by tag hits every queued request to the same
        // URL, including those from other helpers.
        stringRequest.setTag(url);

        // Add a request to the RequestQueue.
        sslRequestQueue.add(stringRequest);
    }

    /**
     * Builder inner static class
     */
    public static class Builder {
        private Context context;
        private int method;
        private String url;
        private String authorization;
        private String bodyContentType;
        private String body;
        private int timeoutMs;
        private int maxRetries;
        private ResponseListener responseListener;

        /**
         * Builder constructor
         *
         * @param context   the Context
         * @param url requestUrl
         */
        public Builder(Context context, String url) {
            this.context = context;
            // Defaults are GET, JSON content type, 5000 ms timeout, one retry, and no
            // authorization or body.
            this.method = Method.GET;
            this.url = url;
            this.bodyContentType = BODY_CONTENT_TYPE_DEFAULT;
            this.timeoutMs = TIMEOUT_MS;
            this.maxRetries = MAX_RETRIES;
        }

        /**
         * Returns the Builder
         *
         * @param method the method
         * @return the Builder
         */
        public Builder method(int method) {
            this.method = method;
            return this;
        }

        /**
         * Returns the Builder
         *
         * @param url the url
         * @return the Builder
         */
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Returns the Builder
         *
         * @param authorization the authorization string
         * @return the Builder
         */
        public Builder authorization(String authorization) {
            this.authorization = authorization;
            return this;
        }

        /**
         * Returns the Builder
         *
         * @param bodyContentType the bodyContentType
         * @return the Builder
         */
        public Builder bodyContentType(String bodyContentType) {
            this.bodyContentType = bodyContentType;
            return this;
        }

        /**
         * Returns the Builder
         *
         * @param body the string body
         * @return the Builder
         */
        public Builder body(String body) {
            this.body = body;
            return this;
        }

        /**
         * Returns the Builder
         *
         * @param timeoutMs the timeout in milliseconds
         * @return the Builder
         */
        public Builder timeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        /**
         * Returns the Builder
         *
         * @param maxRetries the max retries count
         * @return the Builder
         */
        public Builder maxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        /**
         * Returns the Builder
         *
         * @param responseListener ResponseListener
         * @return the Builder
         */
        public Builder responseListener(ResponseListener responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        /**
         * Returns the VolleyRequestHelper
         *
         * @return the VolleyRequestHelper with current Builder settings
         */
        public VolleyRequestHelper build() {
            return new VolleyRequestHelper(this);
        }
    }

    /**
     * Returns the method string representation
     *
     * @param method int value
     * @return the method string representation, default empty string
     */
    public static String getMethodString(int method) {
        // Mirrors the Method constants. Any other value returns an empty string.
        switch (method) {
            case -1:
                return "DEPRECATED_GET_OR_POST";
            case 0:
                return "GET";
            case 1:
                return "POST";
            case 2:
                return "PUT";
            case 3:
                return "DELETE";
            case 4:
                return "HEAD";
            case 5:
                return "OPTIONS";
            case 6:
                return "TRACE";
            case 7:
                return "PATCH";
        }

        return "";
    }

    /**
     * Cancel all pending request or queued by URL(Tag)
     */
    public void cancelPendingRequests() {
        // Cancels everything tagged with this URL. The queue exists because the constructor
        // creates it.
        sslRequestQueue.cancelAll(url);
    }

    /**
     * Listener, Error callbacks
     */
    private Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // onEnded always runs before the outcome callback. Without a listener the result is
            // dropped.
            if (responseListener != null) {
                responseListener.onEnded();
                responseListener.onSuccess(response);
            }
        }
    };

    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Same order on failure: onEnded first, then onFailure.
            if (responseListener != null) {
                responseListener.onEnded();
                responseListener.onFailure(error);
            }
        }
    };
}
