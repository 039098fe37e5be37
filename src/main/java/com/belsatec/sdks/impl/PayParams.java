/*
 * A mutable value object. Setters fill it, and the platform's pay widget reads the getters.
 * Nothing here checks or converts a value, so each value arrives exactly as it was set.
 */
package com.belsatec.sdks.impl;

/**
 * One purchase, as MainActivity.pay reads it from the game's JSON.
 */
public class PayParams {
	/**
	 * The int fields buyNum, coinNum, price and roleLevel stay 0 when they are never set. The
	 * class gives them no unit and no range.
	 */
	private int buyNum;
	private int coinNum;
	private int price;
	private String productID;
	private String productName;
	private String orderId;
	private String userId;
	private String roleId;
	private String currency;
	private String extension;
	/**
	 * Unlike GameData's int server id, this is a String, so it passes on exactly as the game wrote
	 * it.
	 */
	private String serverId;
	private String serverName;
	private String roleName;
	private int roleLevel;

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}
}
