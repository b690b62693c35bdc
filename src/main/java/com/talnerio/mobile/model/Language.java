/*
 * Serializable holder for one string, languageNames, which its setter stores and its getter
 * returns unchanged.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

public class Language implements Serializable{
    String languageNames;

	public String getLanguageNames() {
		return languageNames;
	}

	public void setLanguageNames(String languageNames) {
		this.languageNames = languageNames;
	}
}
