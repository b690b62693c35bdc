/*
 * Single-method interface reporting a boolean status for language content to implementers.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceUpdateLangaugeContent {
    void languageContentUpdate(boolean status);
}
