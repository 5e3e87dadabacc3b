/*
 * Carries one string request into the Volley queue with an optional Authorization header, an
 * optional content type, a UTF-8 body and a retry policy built from the caller's timeout and retry
 * count. It hands back the response body as a UTF-8 string. Each override falls back to
 * StringRequest's own behaviour when its field is null.
 */
package bralenor.homein.restApi.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class VolleyStringRequest extends StringRequest {
    private String mAuthorization;
    private String mBodyContentType;
    private String mBody;

    /**
     * StringRequest
     *
     * @param method
     * @param url
     * @param authorization
     * @param bodyContentType
     * @param body
     * @param timeoutMs
     * @param maxRetries
     * @param listener
     * @param errorListener
     */
    VolleyStringRequest(int method, String url, String authorization, String bodyContentType, String body, int timeoutMs, int maxRetries, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.mAuthorization = authorization;
        this.mBodyContentType = bodyContentType;
        this.mBody = body;
        // With VolleyRequestHelper's defaults this gives a 5000 ms timeout and one retry, using
        // Volley's standard backoff multiplier.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (mAuthorization == null) {
            return super.getHeaders();
        } else {
            // The map holds only Authorization and replaces the parent's headers rather than
            // adding to them.
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", mAuthorization);
            return headers;
        }
    }

    @Override
    public String getBodyContentType() {
        if (mBodyContentType == null) {
            return super.getBodyContentType();
        } else {
            return mBodyContentType;
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (mBody != null) {
            return mBody.getBytes(StandardCharsets.UTF_8);
        } else {
            return super.getBody();
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        // Always decoded as UTF-8, whatever charset the response's Content-Type names.
        parsed = new String(response.data, StandardCharsets.UTF_8);

        // Cache headers are parsed so the queue can cache the result as far as the server's
        // headers allow.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
