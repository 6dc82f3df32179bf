/*
 * One shared instance, from getInstance, turns a VolleyError into a short toast. processForError
 * tests the error type in a fixed order, picks a fixed message, and shows it only when a context
 * is given.
 */
package rallalor.com.vts.utils;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Tells the user, in a toast, what kind of failure a request met.
 */
public class ShowVolleyError {

    /**
     * Created on the first getInstance call; synchronized so that concurrent first calls still
     * produce one instance.
     */
    private static ShowVolleyError instance;

    public static synchronized ShowVolleyError getInstance() {
        if (instance == null) {
            instance = new ShowVolleyError();
        }
        return instance;
    }

    public void processForError(Context context, VolleyError error) {
        // With no context no toast can be built, so the error is dropped.
        if (context == null) {
            return;
        }
        String message;
        // Each branch tests a distinct Volley error class; a null error matches none and gets the
        // generic message.
        if (error instanceof NoConnectionError) {
            message = "No internet connection";
        } else if (error instanceof TimeoutError) {
            message = "Connection timed out, please try again";
        } else if (error instanceof AuthFailureError) {
            message = "Authentication failed";
        } else if (error instanceof ServerError && error.networkResponse != null) {
            message = "Server error (" + error.networkResponse.statusCode + ")";
        } else if (error instanceof ParseError) {
            message = "Could not read the server response";
        } else {
            message = "Network error, please try again";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
