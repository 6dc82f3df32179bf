/*
 * Callbacks for a network request: a response string or a VolleyError, each with its request type.
 */
package rallalor.com.vts.interfaces;

import android.content.Context;

import com.android.volley.VolleyError;

//network response events
public interface AsyncTaskCompleteListener {
    void onTaskCompleted(String strEventData,int requestType,Context context);
    void onError(int requestType,VolleyError volleyError);
}
