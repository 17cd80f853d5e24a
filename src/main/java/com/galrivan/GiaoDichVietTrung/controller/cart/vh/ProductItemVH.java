/*
 * Binds one product row inside a shop group and handles its actions: editing quantity in a
 * QtyFragment dialog, deleting after a ConfirmDialog with a server request, a product-note dialog,
 * and opening the product link as an OrderFragment. Actions store the bind-time position in the
 * model's indexItem, and later refreshes and the removal use that index on the shared
 * ProductAdapter. A delete sets the model's enable flag to false until the server replies. Success
 * removes the row through ProductAdapter.removeItem, which can go on to remove the whole shop
 * group, while failure re-enables the row.
 */
package com.galrivan.GiaoDichVietTrung.controller.cart.vh;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.galrivan.GiaoDichVietTrung.MainActivity;
import com.galrivan.GiaoDichVietTrung.R;
import com.galrivan.GiaoDichVietTrung.common.HttpRequest;
import com.galrivan.GiaoDichVietTrung.common.PrefManager;
import com.galrivan.GiaoDichVietTrung.common.Utils;
import com.galrivan.GiaoDichVietTrung.common.interfaces.ProductModelCallBack;
import com.galrivan.GiaoDichVietTrung.common.interfaces.ProductModelSelect;
import com.galrivan.GiaoDichVietTrung.common.interfaces.Statics;
import com.galrivan.GiaoDichVietTrung.controller.cart.ProductAdapter;
import com.galrivan.GiaoDichVietTrung.controller.order.OrderFragment;
import com.galrivan.GiaoDichVietTrung.controller.qtyDialog.QtyFragment;
import com.galrivan.GiaoDichVietTrung.databinding.ProductItemBinding;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;
import com.galrivan.GiaoDichVietTrung.view.commentDialog.CommentCallBack;
import com.galrivan.GiaoDichVietTrung.view.confirmDialog.ConfirmDialog;
import com.galrivan.GiaoDichVietTrung.view.confirmDialog.ConfirmDialogCallBack;
import com.galrivan.GiaoDichVietTrung.view.notesDialog.NotesUpdateFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ProductItemVH extends RecyclerView.ViewHolder {
    private String TAG = "ProductItemVH";

    private Context context;
    private ProductModelSelect callBack;

    private ProductItemBinding binding;
    private ProductAdapter productAdapter;

    public ProductItemVH(ProductItemBinding binding, Context context, ProductAdapter productAdapter, ProductModelSelect callBack) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.callBack = callBack;
        this.productAdapter = productAdapter;
    }

    public void bind(final ProductModel obj, final int position) {
        binding.setViewModel(obj);

        binding.quantity.setText("" + obj.Quantity);

        // A quantity of 1 or less shows the decrease control grey and unrotated; above 1 it turns
        // green, with the white arrow turned 180 degrees. For example, Quantity 3 gives the green
        // state and Quantity 1 the grey one.
        if (obj.Quantity <= 1) {
            binding.ivBgPre.setImageResource(R.drawable.ic_arrow_background_gray);
            binding.ivArrowPre.setImageResource(R.drawable.ic_arrow_gray);
            binding.ivArrowPre.setRotation(0);
        } else {
            binding.ivBgPre.setImageResource(R.drawable.ic_arrow_background_green);
            binding.ivArrowPre.setImageResource(R.drawable.ic_arrow_white);
            binding.ivArrowPre.setRotation(180);
        }

        // The previous and next buttons both open the same quantity dialog; neither changes
        // Quantity directly.
        binding.btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obj.indexItem = position;
                popup(obj);
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obj.indexItem = position;
                popup(obj);
            }
        });

        binding.close.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete goes ahead only when a callback exists and the model is enabled, so a
                // second confirm while a delete is pending does nothing.
                new ConfirmDialog(context, Utils.getMsg(context, R.string.app_name), Utils.getMsg(context, R.string.delete_product), Utils.getMsg(context, R.string.yes), Utils.getMsg(context, R.string.no), new ConfirmDialogCallBack() {
                    @Override
                    public void onConfirm() {
                        if (callBack != null) {
                            if (!obj.enable) return;
                            obj.indexItem = position;
                            deleteOrderTemp(obj);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
            }
        });

        // When Utils.isNull reports the link as absent, the tap has no effect.
        binding.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isNull(obj.LinkProduct)) {
                    addFragment(new OrderFragment(obj.LinkProduct));
                }
            }
        });

        binding.notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notes(obj, position);
            }
        });
    }

    /**
     * Uses the product-note kind. The sent text is stored in Brand, not Note, and the row at the
     * bind-time position is rebound.
     */
    private void notes(final ProductModel obj, int position) {
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        obj.typeNote = ProductModel.UpdateNote;
        NotesUpdateFragment addNotesFragment = new NotesUpdateFragment(obj, new CommentCallBack() {
            @Override
            public void onSend(String newNote) {
                obj.Brand = newNote;
                if (productAdapter != null)
                    productAdapter.notifyItemChanged(position);
            }
        });
        addNotesFragment.show(fragmentManager, "NotesFragment");
    }

    /**
     * Only a MainActivity host shows the fragment; any other context ignores the request.
     */
    private void addFragment(Fragment object) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).addFragment(object);
        }
    }

    /**
     * When the dialog returns a model, its quantity, both unit prices, both totals and Brand are
     * copied into this row's model, and the row at indexItem is rebound. Nothing is copied when
     * callBack is null or context is null. The context must be a FragmentActivity or the cast
     * throws.
     */
    private void popup(final ProductModel obj) {
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        QtyFragment qtyFragment = new QtyFragment(obj, new ProductModelSelect() {
            @Override
            public void onSelect(ProductModel update) {
                if (callBack != null) {
                    if (context == null) return;
                    obj.Quantity = update.Quantity;
                    obj.PriceVN = update.PriceVN;
                    obj.PriceCNY = update.PriceCNY;
                    obj.TotalPriceVN = update.TotalPriceVN;
                    obj.TotalPriceCNY = update.TotalPriceCNY;
                    obj.Brand = update.Brand;
                    if (productAdapter != null)
                        productAdapter.notifyItemChanged(obj.indexItem);
                }
            }

            @Override
            public void onProductRemoveItem(ProductModel modelRemove) {

            }
        });
        qtyFragment.show(fragmentManager, "QtyFragment");
    }

    /**
     * Shows any message, makes the row deletable again and rebinds it at indexItem.
     */
    private void stopLoading(final ProductModel obj, String msg) {
        if (!Utils.isNull(msg)) {
            Utils.showMsg(context, msg);
        }
        obj.enable = true;
        if (productAdapter != null)
            productAdapter.notifyItemChanged(obj.indexItem);
    }

    /**
     * Sends UID, OrderShopID and OrderTempID; Key is added after logging so the log leaves it out.
     */
    private void deleteOrderTemp(ProductModel obj) {
        Map<String, String> params = new HashMap<>();
        params.put("UID", "" + new PrefManager(context).userId());
        params.put("OrderShopID", "" + obj.OrderShopID);
        params.put("OrderTempID", "" + obj.OrderTempID);
        Log.d(TAG, "deleteOrderTemp params:" + new Gson().toJson(params));
        params.put("Key", "YOUR_API_KEY");

        // Set to false before the request, so the delete confirm is ignored until a reply arrives.
        obj.enable = false;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.deleteOrderTemp(context, Statics.POST, params, "https://api.example/webservice1.asmx/deleteOrderTemp", new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel response) {
                if (context == null) return;
                String msg = "Success";
                if (response != null)
                    if (response.Message != null)
                        if (response.Message.length() != 0) msg = response.Message;

                // On success the row at indexItem is removed rather than re-enabled. removeItem
                // also calls onProductRemoveItem and, once the shop group is empty, its onSelect.
                // The message is shown after the removal.
                if (productAdapter != null)
                    productAdapter.removeItem(obj, obj.indexItem);

                Utils.showMsg(context, msg);
            }

            @Override
            public void onFail(ProductModel response) {
                if (context == null) return;

                String msg = "Fail";
                if (response != null)
                    if (response.Message != null)
                        if (response.Message.length() != 0) msg = response.Message;

                // On failure the row stays, is re-enabled and shows the server's message or the
                // default text.
                stopLoading(obj, msg);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (context == null) return;
                stopLoading(obj, error.toString());
            }
        });
    }
}
