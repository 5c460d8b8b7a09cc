/*
 * Runs one print job by hand: loads a Spring context from two classpath XML files, builds a sample
 * receipt bean and passes it to the service bean named PrintServiceImpl, ignoring the returned
 * JSON.
 */
package com.braridex.ljp.test;

import com.braridex.ljp.print.bean.PrintBean;
import com.braridex.ljp.print.servcie.PrintService;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Test {

	/**
	 * Created during class initialization, before main runs.
	 */
	private static ApplicationContext ctx = new ClassPathXmlApplicationContext(new String[]{"spring-commons.xml", "spring-mvc.xml"});

	public static void main(String[] args) {
		PrintBean printBean = new PrintBean("MACHINE_CODE_PLACEHOLDER", "MKEY_PLACEHOLDER", "商 户 惠 买 单 支 付 单", "会 员 惠 买 单 支 付 单", "示例美容店",
				"20160623123248587467", "0.01", "0.01", "9.8", "0.01", "815001612", "13800000000","1200.00","尊敬的乐付通商户，感谢您对乐付通业务的支付。","400-000-0000");

		PrintService printService = (PrintService) ctx.getBean("PrintServiceImpl");
		printService.print(printBean);
	}

}
