/*
 * Runs PrintServiceImpl against a local CloudPrinter process. The setup starts the stub with a
 * partner, an API key and one printer M1 whose key is KEY1, and reads the port from the stub's
 * first output line. It sets print.url as a system property before the Spring context is created,
 * then fetches the service bean. The tests expect state 1 for the registered key and state 4 for a
 * wrong one.
 */
package com.braridex.ljp.print.servcie.impl;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.braridex.ljp.print.bean.PrintBean;
import com.braridex.ljp.print.servcie.PrintService;

/**
*
* 打印服务测试：经本机替身服务打印
*
*/
public class PrintServiceImplTest {

	private static Process cloudPrinter;
	private static PrintService printService;

	@BeforeClass
	public static void start() throws Exception {
		cloudPrinter = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"stubs/CloudPrinter.java", "0", "PARTNER_PLACEHOLDER", "APIKEY_PLACEHOLDER", "M1:KEY1")
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// readLine blocks until the stub prints its port line, and the port is the text after the
		// last space. For example, "CloudPrinter listening on port 51234" gives 51234.
		String first = new BufferedReader(new InputStreamReader(cloudPrinter.getInputStream(), StandardCharsets.UTF_8)).readLine();
		System.setProperty("print.url", "http://127.0.0.1:" + first.substring(first.lastIndexOf(' ') + 1));
		printService = (PrintService) new ClassPathXmlApplicationContext(new String[]{"spring-commons.xml", "spring-mvc.xml"})
				.getBean("PrintServiceImpl");
	}

	@AfterClass
	public static void stop() {
		cloudPrinter.destroy();
	}

	/**
	 * Only mKey varies between tests, and it changes nothing but the signature.
	 */
	private static PrintBean receipt(String mKey) {
		return new PrintBean("M1", mKey, "商户联", "会员联", "示例店", "1001", "10.00", "0.00", "9.8", "9.80",
				"P1", "13800000000", "100.00", "谢谢惠顾", "400-000-0000");
	}

	@Test
	public void registeredPrinterPrints() {
		assertEquals("1", printService.print(receipt("KEY1")).getString("state"));
	}

	@Test
	public void wrongKeyIsRefused() {
		// A sign built with "WRONG" cannot match the one the stub computes with KEY1, so the stub
		// answers state 4.
		assertEquals("4", printService.print(receipt("WRONG")).getString("state"));
	}
}
