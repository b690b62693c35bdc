package com.talnerio.mobile.widget;

/**
 * Camera helper of the profile photo flow; ProfileFragment keeps only a field of this type.
 */
public class CamClass {
}
