package com.braridex.ljp.print.servcie;

import com.braridex.ljp.print.bean.PrintBean;

import net.sf.json.JSONObject;

/**	
*
* 打印机管理接口
*
*/
public interface PrintService {

	/**
	 *打印数据
	 */
	public JSONObject print(PrintBean printBean);

}
