/*
 * Index constants for WareHouseItem's type; their values must match the order of the ware_house
 * string array.
 */
package com.galrivan.GiaoDichVietTrung.model;

/**
 * The kinds of line a shop row shows under its name: warehouse of departure, of arrival, and the
 * shipping type. Each indexes the ware_house string array.
 */
public class WareHouseModel {
    public static final int FROM = 0;
    public static final int TO = 1;
    public static final int SHIP = 2;
}
