package rallalor.com.vts.utils;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;

/**
 * Sends one request as soon as it is built, queued under serviceCode. The reply body or the error
 * comes back to the listener on the main thread, after the code is released for the next request.
 */
public class VolleyRequester {

    public VolleyRequester(Context context, int method, String url, AsyncTaskCompleteListener listener,
                           HashMap<String, String> params, int serviceCode) {
        this(false, context, method, url, listener, params, serviceCode);
    }

    /**
     * With jsonBody true the parameters are posted as one JSON object instead of a form.
     */
    public VolleyRequester(final boolean jsonBody, final Context context, int method, String url,
                           final AsyncTaskCompleteListener listener, HashMap<String, String> params,
                           final int serviceCode) {
        // Volley rejects null values, so they are sent as empty strings
        final Map<String, String> body = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // Volley sends no body with GET, so the parameters go in the query string
        if (method == Request.Method.GET && !body.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : body.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.build().toString();
        }
        StringRequest request = new StringRequest(method, url, response -> {
            AppController.removeRequestIDToQueue(serviceCode);
            listener.onTaskCompleted(response, serviceCode, context);
        }, error -> {
            AppController.removeRequestIDToQueue(serviceCode);
            listener.onError(serviceCode, error);
        }) {
            @Override
            protected Map<String, String> getParams() {
                return body;
            }

            @Override
            public String getBodyContentType() {
                return jsonBody ? "application/json; charset=utf-8" : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonBody ? new JSONObject(body).toString().getBytes(StandardCharsets.UTF_8) : super.getBody();
            }

            // JSON replies without a charset are UTF-8
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
                return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        // replies depend on the parameters, which the cache key leaves out
        request.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(request, serviceCode);
    }
}
