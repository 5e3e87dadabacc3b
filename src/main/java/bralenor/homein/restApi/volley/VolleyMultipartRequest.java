/*
 * Builds a multipart/form-data body from subclass-supplied text fields and file parts, then sends
 * it through Volley. getBodyContentType and getBody share the per-instance boundary, so the header
 * and body separators always match. Text parts from getParams are written first, then file parts
 * from getByteData, each framed by the boundary, and the body ends with a closing boundary.
 * Subclasses supply content by overriding getParams and getByteData.
 */
package bralenor.homein.restApi.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends getParams() as text parts and getByteData() as file parts in one multipart/form-data body.
 * The raw NetworkResponse is handed to the listener, so the caller decodes response.data itself.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * Fixed per instance when it is constructed. For example, an instance created at millisecond
     * 1700000000000 separates parts with "--apiclient-1700000000000".
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    /**
     * Must be non-null, because deliverResponse calls it without a check.
     */
    private final Response.Listener<NetworkResponse> mListener;

    /**
     * MultipartRequest
     *
     * @param method
     * @param url
     * @param listener
     * @param errorListener
     */
    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        // Uses the same boundary field that getBody writes, which is what lets the server split
        // the parts.
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // DataOutputStream.writeBytes keeps only the low byte of each char. Lines that may hold
        // non-ASCII text, such as names, file names and values, are therefore written as UTF-8
        // bytes instead.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            // 텍스트 파라미터
            Map<String, String> params = getParams();
            // Null or empty maps write no parts. With neither text nor files, the body is only the
            // closing boundary line.
            if (params != null && params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    buildTextPart(dos, entry.getKey(), entry.getValue());
                }
            }

            // 파일 데이터
            Map<String, DataPart> data = getByteData();
            if (data != null && data.size() > 0) {
                // Parts follow the map's iteration order, and all file parts come after all text
                // parts.
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    buildDataPart(dos, entry.getKey(), entry.getValue());
                }
            }

            // The closing boundary ends the body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

            // An AuthFailureError from getParams or getByteData propagates to Volley rather than
            // being caught here.
            return bos.toByteArray();
        } catch (IOException e) {
            // On an IOException, the stack trace is printed and the method returns null instead of
            // a body.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * File parts to send, keyed by form field name. Override to add files; null sends none.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // Passes the raw response through unchanged, with a cache entry built from its
            // headers.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any exception while reading the cache headers turns into a ParseError, which Volley
            // delivers to the error listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        // Each text part is framed like this: "--boundary", the disposition line, the content
        // type, a blank line, the value, and a CRLF. For example, name "memo" with value "hi"
        // writes the name line, then "hi" on its own line.
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        dataOutputStream.write(("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd).getBytes(StandardCharsets.UTF_8));
        dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + lineEnd);
        dataOutputStream.writeBytes(lineEnd);
        // Values are written as UTF-8 bytes, so Korean text survives.
        dataOutputStream.write((parameterValue == null ? "" : parameterValue).getBytes(StandardCharsets.UTF_8));
        dataOutputStream.writeBytes(lineEnd);
    }

    private void buildDataPart(DataOutputStream dataOutputStream, String inputName, DataPart dataFile) throws IOException {
        // File parts use the same framing as text parts, plus a filename in the disposition line
        // and the guessed type in place of text/plain.
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        dataOutputStream.write(("Content-Disposition: form-data; name=\"" + inputName + "\"; filename=\""
                + dataFile.getFileName() + "\"" + lineEnd).getBytes(StandardCharsets.UTF_8));
        dataOutputStream.writeBytes("Content-Type: " + dataFile.getType() + lineEnd);
        dataOutputStream.writeBytes(lineEnd);
        // The bytes are written unchanged. The constructor stores the caller's array without
        // copying it, so changes to that array before sending show up in the body.
        dataOutputStream.write(dataFile.getContent());
        dataOutputStream.writeBytes(lineEnd);
    }

    /**
     * One file part. The content type is guessed from the file name's extension, for example
     * "image/png" for "1700000000000.png", and is "application/octet-stream" when unknown.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
            String guessed = URLConnection.guessContentTypeFromName(fileName);
            // guessContentTypeFromName returns null for unknown extensions, so the fallback keeps
            // the Content-Type line from reading "null".
            this.type = guessed != null ? guessed : "application/octet-stream";
        }

        String getFileName() {
            return fileName;
        }

        byte[] getContent() {
            return content;
        }

        String getType() {
            return type;
        }
    }
}
