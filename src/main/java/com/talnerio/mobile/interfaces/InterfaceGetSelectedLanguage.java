/*
 * Single-method interface passing a selected language string to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceGetSelectedLanguage {
    void getSelectedLanguage(String Language);
}
