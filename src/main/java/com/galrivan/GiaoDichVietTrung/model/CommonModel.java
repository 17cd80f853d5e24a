package com.galrivan.GiaoDichVietTrung.model;

/**
 * Answer model of a request whose callback interface names it; no job here reads its fields.
 */
public class CommonModel {
}
