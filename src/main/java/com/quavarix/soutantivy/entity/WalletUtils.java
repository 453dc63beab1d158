/*
 * Declares three private string fields: wallet money, time and type.
 */
package com.quavarix.soutantivy.entity;

/**
 * 钱包界面账单记录实体类
 */
public class WalletUtils {
	private String wallet_money;
	private String wallet_time;
	private String wallet_type;

}
