package com.talnerio.mobile.model;

/**
 * An Oxigen region entry. Only named as the element type of
 * InterfaceOxygenArrayOperatorAndRegionResponse; no code reads its fields.
 */
public class OxigenRegionData {
}
