/*
 * Holds the values of one payment receipt as strings and, through toString, lays them out as
 * printer text with two receipt sections built from the same order data. Callers fill it through
 * the 15-argument constructor or the setters, then pass the bean to PrintService.print. The
 * machine code and key travel with the bean but never appear in the printed text. Amounts stay
 * strings, so no formatting or rounding is applied.
 */
package com.braridex.ljp.print.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**	
*
* 打印bean
*
*/
public class PrintBean {
	/**
	 * 打印机标识
	 */
	private String machineCode;
	/**
	 * 打印机秘钥
	 */
	private String mKey;
	/**
	 * 顶部小票名称商户标题
	 */
	private String topTitle;
	/**
	 * 底部小票名称会员标题
	 * */
	private String bottomTitle;
	/**
	 * 商户
	 */
	private String merchant;
	/**
	 * 订单号
	 */
	private String orderId;
	/**
	 * 订单时间
	 */
	private String orderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
	/**
	 * 消费金额
	 */
	private String monetary;
	/**
	 * 不打折金额
	 */
	private String noDiscountMoney;
	/**
	 * 优惠折扣
	 */
	private String discount;
	/**
	 * 支付金额
	 */
	private String paymentAmount;
	/**
	 * 打印机编号
	 */
	private String printerNumber;
	/**
	 * 联系方式
	 */
	private String tel;
	/**
	 * 账户余额
	 */
	private String accountBalance;
	/**
	 * 底部广告语
	 */
	private String bottomCotext;
	/**
	 * 服务电话
	 */
	private String serviceTel;

	/**
	 * Leaves every field null except orderTime, which its initializer has already set to the
	 * creation time; toString renders each unset field as the text null.
	 */
	public PrintBean() {

	}

	/**
	 * Takes the fields in declaration order but skips orderTime, so the order time is the moment
	 * this object was created unless setOrderTime replaces it, formatted as yyyy-MM-dd HH:mm:ss
	 * (19 characters).
	 */
	public PrintBean(String machineCode, String mKey, String topTitle, String bottomTitle, String merchant,
			String orderId, String monetary, String noDiscountMoney, String discount, String paymentAmount,
			String printerNumber, String tel, String accountBalance, String bottomCotext, String serviceTel) {
		this.machineCode = machineCode;
		this.mKey = mKey;
		this.topTitle = topTitle;
		this.bottomTitle = bottomTitle;
		this.merchant = merchant;
		this.orderId = orderId;
		this.monetary = monetary;
		this.noDiscountMoney = noDiscountMoney;
		this.discount = discount;
		this.paymentAmount = paymentAmount;
		this.printerNumber = printerNumber;
		this.tel = tel;
		this.accountBalance = accountBalance;
		this.bottomCotext = bottomCotext;
		this.serviceTel = serviceTel;
	}

	public String getMachineCode() {
		return machineCode;
	}

	public void setMachineCode(String machineCode) {
		this.machineCode = machineCode;
	}

	public String getmKey() {
		return mKey;
	}

	public void setmKey(String mKey) {
		this.mKey = mKey;
	}
	
	public String getTopTitle() {
		return topTitle;
	}

	public void setTopTitle(String topTitle) {
		this.topTitle = topTitle;
	}

	public String getBottomTitle() {
		return bottomTitle;
	}

	public void setBottomTitle(String bottomTitle) {
		this.bottomTitle = bottomTitle;
	}
	
	public String getMerchant() {
		return merchant;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}
	
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderTime() {
		return orderTime;
	}

	/**
	 * Stored as given and printed verbatim, so a caller-supplied time should already be in display
	 * form.
	 */
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getMonetary() {
		return monetary;
	}

	public void setMonetary(String monetary) {
		this.monetary = monetary;
	}

	public String getNoDiscountMoney() {
		return noDiscountMoney;
	}

	public void setNoDiscountMoney(String noDiscountMoney) {
		this.noDiscountMoney = noDiscountMoney;
	}
	
	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(String paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public String getPrinterNumber() {
		return printerNumber;
	}

	public void setPrinterNumber(String printerNumber) {
		this.printerNumber = printerNumber;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

	public String getBottomCotext() {
		return bottomCotext;
	}

	public void setBottomCotext(String bottomCotext) {
		this.bottomCotext = bottomCotext;
	}

	public String getServiceTel() {
		return serviceTel;
	}

	public void setServiceTel(String serviceTel) {
		this.serviceTel = serviceTel;
	}


	/**
	 * 重写打印内容
	 */
	@Override
	public String toString() {
		// Lines end with a bare carriage return, and getter results are joined by string
		// concatenation, so a null field prints as null.
		StringBuffer sb = new StringBuffer();
		// First section: the top title wrapped in the FH2 and center tags, then order details,
		// contact number, balance and closing text.
		sb.append("<FH2><center>"
				+ this.getTopTitle() + "</center></FH2>\r");
		sb.append("特约商户：\t" + this.getMerchant() + "\r");
		sb.append("订单号：\t" + this.getOrderId() + "\r");
		sb.append("买单时间：\t" + this.getOrderTime() + "\r");
		// Units are appended here, so amounts must be bare numbers; monetary 0.01 gives a line
		// ending in 0.01 元, and discount 9.8 gives 9.8, two spaces, then 折.
		sb.append("消费金额：\t" + this.getMonetary() + " 元\r");
		sb.append("不打折金额:\t" + this.getNoDiscountMoney() + " 元\r");
		sb.append("优惠折扣：\t" + this.getDiscount() + "  折\r");
		sb.append("支付金额：\t" + this.getPaymentAmount() + " 元\r");
		sb.append("打印机编号："+this.getPrinterNumber()+"\r");
		sb.append("联系方式：\t" + this.getTel() + "\r\r");
		sb.append("账户余额：\t" + this.getAccountBalance() + " 元\r\r");
		// Four carriage returns end the first section and leave blank lines before the second.
		sb.append(this.getBottomCotext()+"\r\r\r\r");
		// Second section repeats the order lines under the bottom title, drops tel, balance and
		// closing text, and adds the service number.
		sb.append("<FH2><center>"
				+ this.getBottomTitle() + "</center></FH2>\r");
		sb.append("商户名称：\t" + this.getMerchant() + "\r");
		sb.append("订单号：\t" + this.getOrderId() + "\r");
		sb.append("买单时间：\t" + this.getOrderTime() + "\r");
		sb.append("消费金额：\t" + this.getMonetary() + " 元\r");	
		sb.append("不打折金额:\t" + this.getNoDiscountMoney() + " 元\r");
		sb.append("优惠折扣：\t" + this.getDiscount() + "  折\r");
		sb.append("支付金额：\t" + this.getPaymentAmount() + " 元\r");	
		sb.append("打印机编号："+this.getPrinterNumber()+"\r");
		sb.append("乐付通服务电话："+this.getServiceTel()+"\r");
		// Each call also writes the full text to standard output and builds the string again for
		// the return value.
		System.out.println(sb.toString());
		return sb.toString();
	}
}
