/*
 * Declares an empty public class with no fields or methods.
 */
package com.talnerio.mobile.common;

public class AppSettings {
}
