/*
 * Single-method interface passing a subcategory id string to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceSubCategoryId {

    void getSubCategoryID(String SubcategoryId);
}
