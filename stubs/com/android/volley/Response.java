// Stand-in for Volley's com.android.volley.Response (AAR only): the Listener callback interface.
package com.android.volley;

public class Response<T> {
    /** Callback for a delivered response. */
    public interface Listener<T> {
        void onResponse(T response);
    }
}
