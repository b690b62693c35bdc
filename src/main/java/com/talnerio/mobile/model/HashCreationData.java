/*
 * Carries ten hash strings plus key, txnNo, payuSURL, payuFURL, payuDebug and userCredential as
 * one mutable bean that is read and written only through getters and setters. Nothing is computed
 * here. Each setter stores its argument as given, with no check for null or empty, and each getter
 * returns the stored reference. Every field starts as null, so reading a value before it is set
 * yields null.
 */
package com.talnerio.mobile.model;

/**
 * It does not implement Serializable, unlike Payment or Language, so it cannot be passed where a
 * Serializable is required.
 */
public class HashCreationData {
	
	/**
	 * The ten hashes are declared in one statement, and each has its own getter and setter further
	 * down, such as getGetUserCardHash for getUserCardHash. None is derived from another or from
	 * key and txnNo.
	 */
	private String merchantCodesHash,ibiboCodeHash,vasHash,paymentHash,deleteCardHash,
	saveUserCardHash,getUserCardHash,editUserCardHash,merchantIbiboCodesHash,paymentRelatedMobileHash;

	private String key;
	private String txnNo;
	private String payuSURL;
	private String payuFURL;
	private String payuDebug;

	public String getUserCredential() {
		return userCredential;
	}
	public void setUserCredential(String userCredential) {
		this.userCredential = userCredential;
	}
	/**
	 * It is declared below its accessors, which Java allows because field order does not affect
	 * method bodies. It still starts as null like the rest.
	 */
	private String userCredential;
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getTxnNo() {
		return txnNo;
	}
	public void setTxnNo(String txnNo) {
		this.txnNo = txnNo;
	}
	public String getPayuSURL() {
		return payuSURL;
	}
	public void setPayuSURL(String payuSURL) {
		this.payuSURL = payuSURL;
	}
	public String getPayuFURL() {
		return payuFURL;
	}
	public void setPayuFURL(String payuFURL) {
		this.payuFURL = payuFURL;
	}
	public String getPayuDebug() {
		return payuDebug;
	}
	public void setPayuDebug(String payuDebug) {
		this.payuDebug = payuDebug;
	}
	public String getIbiboCodeHash() {
		return ibiboCodeHash;
	}
	public void setIbiboCodeHash(String ibiboCodeHash) {
		this.ibiboCodeHash = ibiboCodeHash;
	}
	public String getVasHash() {
		return vasHash;
	}
	public void setVasHash(String vasHash) {
		this.vasHash = vasHash;
	}
	public String getMerchantCodesHash() {
		return merchantCodesHash;
	}
	public void setMerchantCodesHash(String merchantCodesHash) {
		this.merchantCodesHash = merchantCodesHash;
	}
	public String getSaveUserCardHash() {
		return saveUserCardHash;
	}
	public void setSaveUserCardHash(String saveUserCardHash) {
		this.saveUserCardHash = saveUserCardHash;
	}
	
	public String getDeleteCardHash() {
		return deleteCardHash;
	}
	public void setDeleteCardHash(String deleteCardHash) {
		this.deleteCardHash = deleteCardHash;
	}
	public String getPaymentHash() {
		return paymentHash;
	}
	public void setPaymentHash(String paymentHash) {
		this.paymentHash = paymentHash;
	}
	public String getGetUserCardHash() {
		return getUserCardHash;
	}
	public void setGetUserCardHash(String getUserCardHash) {
		this.getUserCardHash = getUserCardHash;
	}
	public String getEditUserCardHash() {
		return editUserCardHash;
	}
	public void setEditUserCardHash(String editUserCardHash) {
		this.editUserCardHash = editUserCardHash;
	}
	public String getMerchantIbiboCodesHash() {
		return merchantIbiboCodesHash;
	}
	public void setMerchantIbiboCodesHash(String merchantIbiboCodesHash) {
		this.merchantIbiboCodesHash = merchantIbiboCodesHash;
	}
	public String getPaymentRelatedMobileHash() {
		return paymentRelatedMobileHash;
	}
	public void setPaymentRelatedMobileHash(String paymentRelatedMobileHash) {
		this.paymentRelatedMobileHash = paymentRelatedMobileHash;
	}	
}
