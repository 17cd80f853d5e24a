/*
 * Binds one shop group of the cart: a ProductModel whose ListProduct is shown in a nested
 * ProductAdapter, plus three paid options (fee check, packing, fast delivery), warehouse and
 * shipping rows, a shop-note dialog and a tap that selects the shop. Each option goes through
 * UpdateCheck, which disables that option on the model, posts to its endpoint and flips the
 * matching IsCheck flag only on success. stopLoading then re-enables the option and rebinds the
 * row through CartAdapter. The endpoint URL string also decides which flags are read and written,
 * so the same literals must match across UpdateCheck and stopLoading. Product removals in the
 * nested list are passed up to the outer callback.
 */
package com.galrivan.GiaoDichVietTrung.controller.cart.vh;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.galrivan.GiaoDichVietTrung.R;
import com.galrivan.GiaoDichVietTrung.common.DefaultItemAnimatorNoChange;
import com.galrivan.GiaoDichVietTrung.common.HttpRequest;
import com.galrivan.GiaoDichVietTrung.common.PrefManager;
import com.galrivan.GiaoDichVietTrung.common.Utils;
import com.galrivan.GiaoDichVietTrung.common.interfaces.ProductModelCallBack;
import com.galrivan.GiaoDichVietTrung.common.interfaces.ProductModelSelect;
import com.galrivan.GiaoDichVietTrung.common.interfaces.Statics;
import com.galrivan.GiaoDichVietTrung.controller.cart.CartAdapter;
import com.galrivan.GiaoDichVietTrung.controller.cart.ProductAdapter;
import com.galrivan.GiaoDichVietTrung.controller.wareHouse.WareHouseItem;
import com.galrivan.GiaoDichVietTrung.databinding.CartItemBinding;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;
import com.galrivan.GiaoDichVietTrung.model.WareHouseModel;
import com.galrivan.GiaoDichVietTrung.view.commentDialog.CommentCallBack;
import com.galrivan.GiaoDichVietTrung.view.notesDialog.NotesUpdateFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CartItemVH extends RecyclerView.ViewHolder {
    private String TAG = "CartItemVH";

    private Context context;
    private ProductModelSelect callBack;

    private CartItemBinding binding;
    private ProductAdapter productAdapter;
    private CartAdapter cartAdapter;

    public CartItemVH(CartItemBinding binding, Context context, ProductModelSelect callBack, CartAdapter cartAdapter) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.callBack = callBack;
        this.cartAdapter = cartAdapter;

        // The nested adapter starts empty, and bind supplies the real list. Its onSelect fires
        // only when the last product is removed, so the shop row is first removed from CartAdapter
        // at this holder's current adapter position, then the outer callback gets the model.
        productAdapter = new ProductAdapter(context, new ArrayList<>(), new ProductModelSelect() {
            @Override
            public void onSelect(ProductModel obj) {
                cartAdapter.removeItem(getAdapterPosition());
                if (callBack != null)
                    callBack.onSelect(obj);
            }

            @Override
            public void onProductRemoveItem(ProductModel modelRemove) {
                if (callBack != null)
                    callBack.onProductRemoveItem(modelRemove);
            }
        });

        // A LinearLayoutManager stacks the shop's products vertically inside the card.
        this.binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.binding.content.recyclerView.setAdapter(productAdapter);
        this.binding.content.recyclerView.setItemAnimator(new DefaultItemAnimatorNoChange());
        // Nested scrolling is turned off on the inner list; if this throws, the trace is printed
        // and the holder is still usable.
        try {
            this.binding.content.recyclerView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bind(ProductModel obj, int position) {
        binding.setViewModel(obj);

        //progress Bar
        binding.content.btnReload.setVisibility(View.GONE);
        binding.content.progressBar.setVisibility(View.GONE);
        binding.content.tvNodata.setVisibility(View.GONE);

        // A null ListProduct is replaced on the model itself, so the nested adapter and later
        // removals share that same list object.
        if (obj.ListProduct == null)
            obj.ListProduct = new ArrayList<>();
        productAdapter.update(obj.ListProduct);

        // The three checkboxes mirror the model flags, which change only after a successful server
        // reply.
        binding.cb.setChecked(obj.IsCheckProduct);
        binding.cbPackage.setChecked(obj.IsCheckPacked);
        binding.cbDelivery.setChecked(obj.IsCheckFastDelivery);

        //Kiểm tra
        binding.checkGoods.setVisibility(obj.ListCheck.IsShowFeeCheck ? View.VISIBLE : View.GONE);

        //Đóng gói
        binding.checkPackage.setVisibility(obj.ListCheck.IsShowFeePacked ? View.VISIBLE : View.GONE);

        //Giao hàng nhanh
        binding.checkDelivery.setVisibility(obj.ListCheck.IsShowFeeFastDelivery ? View.VISIBLE : View.GONE);

        // Each listener captures obj and the position at bind time. While a request for that
        // option is pending, its enable flag is false and the click does nothing; enable guards
        // the fee check.
        binding.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!obj.enable) return;
                UpdateCheck(obj, position, "https://api.example/webservice1.asmx/UpdateFeeCheck");
            }
        });

        binding.btnPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!obj.enablePackage) return;

                UpdateCheck(obj, position, "https://api.example/webservice1.asmx/UpdateFeePacked");
            }
        });

        binding.btnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!obj.enableDelivery) return;

                UpdateCheck(obj, position, "https://api.example/webservice1.asmx/UpdateFastDelivery");
            }
        });

        // Holders are recycled, so the container is cleared first; without this each bind would
        // add three more rows.
        binding.wareHouse.removeAllViews();
        binding.wareHouse.addView(new WareHouseItem(context, obj.wareHouseFrom, WareHouseModel.FROM));
        binding.wareHouse.addView(new WareHouseItem(context, obj.wareHouseTo, WareHouseModel.TO));
        binding.wareHouse.addView(new WareHouseItem(context, obj.shippingType, WareHouseModel.SHIP));

        binding.notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notes(obj, position);
            }
        });

        // Tapping the background flips isBuy, rebinds this row so the icon and colours below
        // follow it, and passes the model to the outer callback.
        binding.ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obj.isBuy = !obj.isBuy;
                cartAdapter.notifyItemChanged(position);

                if (callBack != null)
                callBack.onSelect(obj);
            }
        });

        // A selected shop shows the check icon and gets the highlighted name background with white
        // text; any other shop gets the divider colour and black text.
        binding.iv.setVisibility(obj.isBuy ? View.VISIBLE : View.GONE);

        binding.shopname.setBackgroundColor(Utils.getColor(context, obj.isBuy ? R.color.login_background : R.color.color_divide));
        binding.name.setTextColor(Utils.getColor(context, obj.isBuy ? R.color.colorWhite : R.color.colorBlack));
    }

    /**
     * Re-enables only the option whose endpoint matches, then rebinds the row so its checkbox
     * shows any flag that was flipped. A non-empty message is shown to the user. An endpoint
     * string matching none of the four re-enables nothing.
     */
    private void stopLoading(final ProductModel obj, String msg, int position, String api) {
        if (api.equals("https://api.example/webservice1.asmx/UpdateFeeCheck")) {
            obj.enable = true;
        } else if (api.equals("https://api.example/webservice1.asmx/UpdateFeePacked")) {
            obj.enablePackage = true;
        } else if (api.equals("https://api.example/webservice1.asmx/UpdateFastDelivery")) {
            obj.enableDelivery = true;
        } else if (api.equals("https://api.example/webservice1.asmx/UpdateShopNote")) {
            obj.enableUpdateShopNote = true;
        }
        if (cartAdapter != null)
            cartAdapter.updateItem(position);

        if (!Utils.isNull(msg))
            Utils.showMsg(context, msg);
    }

    /**
     * Sets typeNote to the shop-note kind before handing the model to the dialog. A sent note is
     * stored in Note and the row is rebound. The context must be a FragmentActivity or the cast
     * throws.
     */
    private void notes(final ProductModel obj, int position) {
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        obj.typeNote = ProductModel.UpdateShopNote;
        NotesUpdateFragment addNotesFragment = new NotesUpdateFragment(obj, new CommentCallBack() {
            @Override
            public void onSend(String newNote) {
                obj.Note = newNote;
                if (cartAdapter != null)
                    cartAdapter.notifyItemChanged(position);
            }
        });
        addNotesFragment.show(fragmentManager, "NotesFragment");
    }

    /**
     * chk is the requested new state, the inverse of the current flag. The fee-check flag is the
     * default, so any other endpoint that is not packing or fast delivery also reads
     * IsCheckProduct. Example: with IsCheckPacked false, the packing endpoint sends chk=true.
     */
    private void UpdateCheck(ProductModel obj, int position, String api) {
        boolean chk = !obj.IsCheckProduct;
        if (api.equals("https://api.example/webservice1.asmx/UpdateFeePacked")) {
            chk = !obj.IsCheckPacked;
        } else if (api.equals("https://api.example/webservice1.asmx/UpdateFastDelivery")) {
            chk = !obj.IsCheckFastDelivery;
        }
        Map<String, String> params = new HashMap<>();
        params.put("UID", "" + new PrefManager(context).userId());
        params.put("OrderShopID", "" + obj.OrderShopID);
        // The boolean is sent as the text true or false.
        params.put("chk", "" + chk);

        Log.d(TAG, "UpdateFeeCheck params:" + new Gson().toJson(params));
        // Key is added after the log line, so the logged JSON leaves it out.
        params.put("Key", "YOUR_API_KEY");

        // Disabling the matching option before the request makes repeat taps do nothing until
        // stopLoading runs.
        if (api.equals("https://api.example/webservice1.asmx/UpdateFeeCheck")) {
            obj.enable = false;
        } else if (api.equals("https://api.example/webservice1.asmx/UpdateFeePacked")) {
            obj.enablePackage = false;
        } else if (api.equals("https://api.example/webservice1.asmx/UpdateFastDelivery")) {
            obj.enableDelivery = false;
        } else if (api.equals("https://api.example/webservice1.asmx/UpdateShopNote")) {
            // For the shop-note endpoint the row is rebound at once and the parameter map is
            // replaced: Note is sent instead of chk, and Key is again added after logging.
            obj.enableUpdateShopNote = false;
            cartAdapter.notifyItemChanged(position);

            params = new HashMap<>();
            params.put("UID", "" + new PrefManager(context).userId());
            params.put("Note", "" + obj.Note);
            params.put("OrderShopID", "" + obj.OrderShopID);
            Log.d(TAG, "UpdateShopNote params:" + new Gson().toJson(params));
            params.put("Key", "YOUR_API_KEY");
        }

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.UpdateFeeCheck(context, Statics.POST, params, api, new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel response) {
                // When context is null the callback ends here, and the option stays disabled.
                if (context == null) return;

                // A non-empty Message from the server replaces the default text.
                String msg = "Success";
                if (response != null)
                    if (response.Message != null)
                        if (response.Message.length() != 0)
                            msg = response.Message;

                // Only success flips a flag, so failures and network errors leave the checkbox as
                // it was; the shop-note endpoint flips none.
                if (api.equals("https://api.example/webservice1.asmx/UpdateFeeCheck")) {
                    obj.IsCheckProduct = !obj.IsCheckProduct;
                } else if (api.equals("https://api.example/webservice1.asmx/UpdateFeePacked")) {
                    obj.IsCheckPacked = !obj.IsCheckPacked;
                } else if (api.equals("https://api.example/webservice1.asmx/UpdateFastDelivery")) {
                    obj.IsCheckFastDelivery = !obj.IsCheckFastDelivery;
                }
                stopLoading(obj, msg, position, api);
            }

            @Override
            public void onFail(ProductModel response) {
                if (context == null) return;

                String msg = "Fail";
                if (response != null)
                    if (response.Message != null)
                        if (response.Message.length() != 0) msg = response.Message;

                stopLoading(obj, msg, position, api);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (context == null) return;
                // The Volley error's text becomes the message shown.
                stopLoading(obj, error.toString(), position, api);
            }
        });
    }
}
