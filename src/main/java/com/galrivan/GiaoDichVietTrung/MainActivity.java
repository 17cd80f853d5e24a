/*
 * Shows the cart. onCreate inflates content_list and calls getAllCart, which posts the stored UID
 * and key to GetAllCart through HttpRequest and fills the list with one CartAdapter row per shop.
 * The loading state lives in the binding's views. getAllCart shows only the progress bar; success
 * hides it and shows the no-data text if the list is empty; any failure hides it, shows the reload
 * button and toasts a message. The reload button reruns getAllCart, and addFragment lays other
 * screens over the cart.
 */
package com.galrivan.GiaoDichVietTrung;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.VolleyError;
import com.galrivan.GiaoDichVietTrung.common.HttpRequest;
import com.galrivan.GiaoDichVietTrung.common.PrefManager;
import com.galrivan.GiaoDichVietTrung.common.Utils;
import com.galrivan.GiaoDichVietTrung.common.interfaces.ProductModelCallBack;
import com.galrivan.GiaoDichVietTrung.common.interfaces.Statics;
import com.galrivan.GiaoDichVietTrung.controller.cart.CartAdapter;
import com.galrivan.GiaoDichVietTrung.databinding.ContentListBinding;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The start: the user's cart, loaded from the shop's service (GetAllCart), one row a shop.
 */
public class MainActivity extends FragmentActivity {
    private ContentListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and set as the content view, so the same list layout that
        // cart_item includes also serves as the whole screen.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_list, null, false);
        setContentView(binding.getRoot());
        // The list needs a layout manager before the adapter set in getAllCart can draw any rows.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllCart();
            }
        });
        // First load; after a failure the reload button repeats this same call.
        getAllCart();
    }

    private void getAllCart() {
        // Puts the screen back into the loading state before posting, so only the progress bar
        // shows while the request is out.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnReload.setVisibility(View.GONE);
        binding.tvNodata.setVisibility(View.GONE);

        Map<String, String> params = new HashMap<>();
        // UID is 0 when no user id is stored, and it is sent even then.
        params.put("UID", "" + new PrefManager(this).userId());
        params.put(Statics.Key, Statics.Key_Value);
        new HttpRequest().request(this, Statics.POST, params, Statics.GetAllCart, new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel model) {
                binding.progressBar.setVisibility(View.GONE);
                // A missing list in the answer counts as empty, so the no-data text shows instead
                // of the adapter failing on null.
                if (model.ListProduct == null) model.ListProduct = new ArrayList<>();
                binding.tvNodata.setVisibility(model.ListProduct.isEmpty() ? View.VISIBLE : View.GONE);
                // Each load makes a fresh adapter that replaces the old rows; no selection
                // callback is passed.
                binding.recyclerView.setAdapter(new CartAdapter(MainActivity.this, model.ListProduct, null));
            }

            @Override
            public void onFail(ProductModel model) {
                // A failed answer with no model or a blank Message toasts the word Fail.
                stopLoading(model == null || Utils.isNull(model.Message) ? "Fail" : model.Message);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // Transport errors toast the error's own text.
                stopLoading(error.toString());
            }
        });
    }

    private void stopLoading(String msg) {
        // Leaves the no-data text hidden, so after a failure only the reload button and the toast
        // remain.
        binding.progressBar.setVisibility(View.GONE);
        binding.btnReload.setVisibility(View.VISIBLE);
        Utils.showMsg(this, msg);
    }

    /**
     * Shows fragment over the cart; back returns to the cart.
     */
    public void addFragment(Fragment fragment) {
        // The fragment is added over android.R.id.content rather than replacing it, so the cart
        // stays underneath; the back-stack entry lets back remove the fragment.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
    }
}
