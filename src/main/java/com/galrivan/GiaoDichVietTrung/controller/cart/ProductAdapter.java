/*
 * Feeds a RecyclerView from a list of ProductModel rows, inflating each row through data binding
 * into a ProductItemVH that gets this adapter and the ProductModelSelect callback. The list is
 * held by reference, so edits made by holders and by removeItem change the caller's list, while
 * update swaps in a new list. removeItem reports each deletion through onProductRemoveItem and,
 * when the list becomes empty, also fires onSelect with the removed model.
 */
package com.galrivan.GiaoDichVietTrung.controller.cart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrivan.GiaoDichVietTrung.R;
import com.galrivan.GiaoDichVietTrung.common.interfaces.ProductModelSelect;
import com.galrivan.GiaoDichVietTrung.controller.cart.vh.ProductItemVH;
import com.galrivan.GiaoDichVietTrung.databinding.ProductItemBinding;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {
    private String TAG = "ProductAdapter";

    private List<ProductModel> productModelList;
    private Context context;
    private ProductModelSelect callBack;

    public ProductAdapter(Context context, List<ProductModel> productModelList, ProductModelSelect callBack) {
        this.context = context;
        this.productModelList = productModelList;
        this.callBack = callBack;
    }

    public List<ProductModel> getList() {
        return productModelList;
    }

    public void updateItem(int index) {
        // Only rebinds the row; the caller must already have changed the model at that index.
        notifyItemChanged(index);
    }

    public void insertItem(ProductModel newItem) {
        productModelList.add(newItem);
        // The item is appended, so its index is the size minus one after the add.
        notifyItemInserted(productModelList.size() - 1);
    }

    public void update(List<ProductModel> items) {
        this.productModelList = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view type is the model's type field from getItemViewType; any value other than 1
        // gets a data-bound product row.
        if (viewType == 1) {
            // view type 1 gets no holder
        } else {
            ProductItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.product_item, parent, false);
            holder = new ProductItemVH(binding, context, this, callBack);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductModel obj = productModelList.get(position);
        // The instanceof check skips binding for rows whose holder is not a ProductItemVH.
        if (holder instanceof ProductItemVH) {
            ((ProductItemVH) holder).bind(obj, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return productModelList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return productModelList.size();
    }

    public void removeItem(ProductModel modelRemove, int index) {
        if (productModelList == null) return;
        if (productModelList.size() == 0) return;
        // Walks indices until i equals index, so only an in-range index removes anything; an
        // out-of-range index leaves the list unchanged but still reaches the empty-list check
        // below.
        for (int i = 0; i < productModelList.size(); i++) {
            if (i != index) continue;
            productModelList.remove(i);
            notifyItemRemoved(i);
            // Rows from i onward are rebound because their positions shifted down by one after the
            // removal.
            notifyItemRangeChanged(i, getItemCount());

            if (callBack != null) {
                callBack.onProductRemoveItem(modelRemove);
            }
            break;
        }

        // Fires only once the last row is gone; CartItemVH's callback uses this to drop the whole
        // shop group from the cart.
        if (callBack != null && productModelList.size() == 0) {
            callBack.onSelect(modelRemove);
        }
    }
}
