/*
 * Gson target for every answer of the shop's service and for the cart's row data. A GetAllCart
 * answer carries the shops in ListProduct, each shop carries its products there again, and update
 * answers carry one product with its new figures. Fields in capitals must keep the service's JSON
 * names to be filled. The class has a no-argument constructor, so Gson runs the field
 * initializers: the enable flags start true and ListCheck starts as an empty CheckModel unless the
 * answer names them.
 */
package com.galrivan.GiaoDichVietTrung.model;

import java.util.List;

/**
 * One model for the shop's answers, the shops of the cart and their products, as the service sends
 * them (Gson fills the fields by name). GetAllCart answers the shops in ListProduct; a shop holds its
 * products in ListProduct.
 */
public class ProductModel {
    /** Values of typeNote: which note NotesUpdateFragment sends. */
    public static final int UpdateNote = 1;
    public static final int UpdateShopNote = 2;

    /** Statics.HTTP_SUCCESS or Statics.HTTP_FAIL, with Message. */
    public int Code;
    public String Message;

    /**
     * OrderShopID picks the shop and OrderTempID one product; the update calls send them back to
     * choose what to change.
     */
    public int OrderShopID;
    public int OrderTempID;
    public String ShopName;
    public String ProductName;
    public String LinkProduct;
    public int Quantity;
    public double PriceCNY;
    public double PriceVN;
    public double TotalPriceCNY;
    public double TotalPriceVN;
    /** The product's note. */
    public String Brand;
    /** The shop's note. */
    public String Note;
    /**
     * Null when the answer has no such list; MainActivity replaces null with an empty list.
     */
    public List<ProductModel> ListProduct;

    public boolean IsCheckProduct;
    public boolean IsCheckPacked;
    public boolean IsCheckFastDelivery;
    /**
     * Starts as an empty CheckModel, so all its show flags are false until an answer sets them.
     */
    public CheckModel ListCheck = new CheckModel();
    public String wareHouseFrom;
    public String wareHouseTo;
    public String shippingType;

    /** Row state kept by the app. */
    public int type;
    public int typeNote;
    public int indexItem;
    public boolean isBuy;
    public boolean enable = true;
    public boolean enablePackage = true;
    public boolean enableDelivery = true;
    public boolean enableUpdateShopNote = true;

    /** Which fee options the shop offers. */
    public static class CheckModel {
        public boolean IsShowFeeCheck;
        public boolean IsShowFeePacked;
        public boolean IsShowFeeFastDelivery;
    }
}
