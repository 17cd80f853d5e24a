/*
 * Sends every service call of the app through one shared Volley queue. request rewrites the URL
 * when the shop.url system property is set and wraps the params in a StringRequest whose getParams
 * returns them as the form body. It parses the text answer with Gson into a ProductModel before
 * choosing a callback. UpdateFeeCheck and deleteOrderTemp pass their arguments straight on to
 * request.
 */
package com.galrivan.GiaoDichVietTrung.common;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrivan.GiaoDichVietTrung.common.interfaces.ProductModelCallBack;
import com.galrivan.GiaoDichVietTrung.common.interfaces.Statics;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Requests to the shop's web service. Each sends its params form-encoded and parses the answer into
 * a ProductModel: Code Statics.HTTP_SUCCESS goes to onSuccess, any other answer to onFail, and
 * transport errors to onVolleyError.
 */
public class HttpRequest {
    /**
     * The setting shop.url (a system property, e.g. http://127.0.0.1:8099/) points every request at
     * that server, keeping the path from webservice1.asmx/ on; without it the URLs stay.
     */
    public static final String SERVER_SETTING = "shop.url";

    /**
     * Created from the application context on the first request and shared by all instances, so
     * later requests reuse it.
     */
    private static RequestQueue requestQueue;

    public void UpdateFeeCheck(Context context, int method, Map<String, String> params, String url, ProductModelCallBack callBack) {
        request(context, method, params, url, callBack);
    }

    public void deleteOrderTemp(Context context, int method, Map<String, String> params, String url, ProductModelCallBack callBack) {
        request(context, method, params, url, callBack);
    }

    public void request(Context context, int method, final Map<String, String> params, String url, final ProductModelCallBack callBack) {
        // Read on every request, so changing the property takes effect on the next call.
        String server = System.getProperty(SERVER_SETTING);
        int path = url.indexOf("webservice1.asmx/");
        // For example, with the property set to a server root and a url ending in
        // webservice1.asmx/GetAllCart, the result is that root followed by
        // webservice1.asmx/GetAllCart; a URL without that path is left as it is.
        if (server != null && path >= 0) url = server + url.substring(path);

        // Statics.POST maps to a Volley POST; any other method value becomes GET.
        StringRequest request = new StringRequest(method == Statics.POST ? Request.Method.POST : Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ProductModel model = new Gson().fromJson(response, ProductModel.class);
                // A null model (Gson gives null for an empty body) also goes to onFail, so every
                // onFail has to check for null.
                if (model != null && model.Code == Statics.HTTP_SUCCESS) {
                    callBack.onSuccess(model);
                } else {
                    callBack.onFail(model);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onVolleyError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // Zero retries: a request that runs past Statics.TIMEOUT_MS fails at once and is not sent
        // again.
        request.setRetryPolicy(new DefaultRetryPolicy(Statics.TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The application context keeps the shared queue from holding on to the activity or dialog
        // that made the first call.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        requestQueue.add(request);
    }
}
