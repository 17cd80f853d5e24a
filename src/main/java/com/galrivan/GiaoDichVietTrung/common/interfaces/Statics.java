/*
 * Central constants: the web service base address and the endpoint URLs built from it, request
 * method and timeout values, date-format patterns, file-name pieces and Chinese/Vietnamese label
 * pairs. Interface fields are implicitly public static final, so every one is a compile-time
 * constant.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

public interface Statics {
    String Key = "Key";
    String Key_Value = "YOUR_API_KEY";

    String ROOT_URL = "https://shop.example/";
    String ROOT_URL_FOR_IMAGE ="https://shop.example";
    /**
     * Every endpoint below is API plus the method name, so Login becomes ROOT_URL followed by
     * webservice1.asmx/Login, and changing ROOT_URL moves all of them.
     */
    String API = ROOT_URL+"webservice1.asmx/";

    String tmall = "https://www.tmall.com/";
    String taobao = "https://h5.m.taobao.com/";
    String m1688 = "http://m.1688.com/";

    /**
     * These equal Volley's Request.Method.GET and POST values.
     */
    int GET = 0, POST = 1;
    /**
     * Milliseconds: ordinary requests get 7 seconds, image uploads 20 seconds.
     */
    int TIMEOUT_MS = 7000;
    int TIME_OUT_UPLOAD_IMAGE = 20000;
    String ABOUT_BLANK = "about:blank";
    String Login = API+"Login";
    String LogOut = API+"LogOut";
    String Upload = API+"Upload";
    String Get_Info = API+"Get_Info";
    String Register = API+"Register";
    String GetMenuMain = API+"GetMenuMain";
    String GetAllMenu = API+"GetAllMenu";
    String GetWareHouse = API+"GetWareHouse";
    String CreateOrderCustom = API+"CreateOrderCustom";
    String ForgotPassword = API+"ForgotPassword";
    String ChangePassword = API+"ChangePassword";
    String GetAllCart = API+"GetAllCart";
    String deleteOrderTemp = API+"deleteOrderTemp";
    String UpdateQuantity = API+"UpdateQuantity";
    String UpdateNote = API+"UpdateNote";
    String UpdateShopNote = API+"UpdateShopNote";
    String GetListCheck = API+"GetListCheck";
    String UpdateFeePacked = API+"UpdateFeePacked";
    String UpdateFeeCheck = API+"UpdateFeeCheck";
    String UpdateFastDelivery = API+"UpdateFastDelivery";
    String AddToCart = API+"AddToCart";
    String GetAllNoti = API+"GetAllNoti";
    String UpdateProfile = API+"UpdateProfile";
    String UpdateNoti = API+"UpdateNoti";

    /**
     * The quoted T is a literal character in SimpleDateFormat-style patterns and separates the
     * date from the time.
     */
    String yyyy_MM_dd_T_HH_mm_ss = "yyyy-MM-dd'T'HH:mm:ss";
    String DATE_FORMAT_PICTURE = "yyyyMMdd_HHmmss";
    String DATE_FORMAT_DD_MM_YYYY = "dd/MM/yyyy";
    String Logout = "Logout";
    String IMAGE_JPG = ".jpg";
    int MEDIA_TYPE_IMAGE = 1;
    String pathDownload = "/DolEnglish/";
    int HTTP_FAIL = 101;
    int HTTP_SUCCESS = 102;
    int maxRange = 99999999;
    /**
     * Each CN_ string pairs with the VN_ string below it as the same label in Chinese and
     * Vietnamese; CN_color_v2 has no Vietnamese partner.
     */
    String CN_color = "颜色";
    String VN_color = "Màu sắc";
    String CN_size = "尺码";
    String VN_size = "Kích thước";
    String CN_number = "购买数量";
    String VN_number = "Số lượng";
    String CN_color_v2 = "颜色分类";
}
