/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceAddAccount {
}
