/*
 * Builds a sample receipt and checks that its text holds a merchant copy and a member copy, each
 * with shop, order number, paid amount and printer id.
 */
package com.braridex.ljp.print.bean;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
*
* 打印bean测试
*
*/
public class PrintBeanTest {

	@Test
	public void bothHalvesCarryTheValues() {
		PrintBean bean = new PrintBean("M1", "KEY1", "商户联", "会员联", "示例店", "1001", "10.00", "0.00", "9.8", "9.80",
				"P1", "13800000000", "100.00", "谢谢惠顾", "400-000-0000");
		// Splitting at the member heading leaves the merchant copy in halves[0] and the member
		// copy in halves[1].
		String[] halves = bean.toString().split("<FH2><center>会员联</center></FH2>\r");
		assertTrue(halves[0].startsWith("<FH2><center>商户联</center></FH2>\r"));
		for (String half : halves) {
			assertTrue(half.contains("示例店\r") && half.contains("订单号：\t1001\r") && half.contains("支付金额：\t9.80 元\r")
					&& half.contains("打印机编号：P1\r"));
		}
		assertTrue(halves[0].contains("账户余额：\t100.00 元\r") && halves[1].contains("乐付通服务电话：400-000-0000\r"));
	}
}
