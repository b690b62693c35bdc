package com.talnerio.mobile.model;

/**
 * An Oxigen operator entry. Only named as the element type of
 * InterfaceOxygenArrayOperatorAndRegionResponse; no code reads its fields.
 */
public class OxigenOperatorData {
}
