/*
 * Registers itself with ModuleManager under a module name chosen by the caller. It forwards
 * anything addressed to that name to the hqDispatcher module, rewriting the target of both app
 * messages and module messages before resending them. Messages for other targets are not
 * forwarded, and app messages then get an empty-string reply.
 */
package com.jalvirex.android.quotation.utils.agent;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.aqf.utils.VerifyUtils;

public class HQModuleProxy implements IModule {
	/**
	 * Static, so it holds the name from the most recent successful regProxy; unRegProxy leaves it
	 * unchanged.
	 */
	private static String mModuleName ;
	private String tagModule = "hqDispatcher";

	private static HQModuleProxy hqModuleProxy;

	private HQModuleProxy(String moduleName){
		ModuleManager.getInstance().registerModule(this,moduleName);
	}
	public static void regProxy(String moduleName){
		// Does nothing when any module already holds the name, so a repeated call registers only
		// once.
		if(ModuleManager.getInstance().getModule(moduleName)==null) {
			hqModuleProxy = new HQModuleProxy(moduleName);
			mModuleName = moduleName;
		}
	}
	public static void unRegProxy(String moduleName){
		if(ModuleManager.getInstance().getModule(moduleName)!=null){
			ModuleManager.getInstance().unRegisterModule(moduleName);
			hqModuleProxy = null;
		}
	}

	@Override
	public String onMessageReceive(AppMessage appMessage) {
		String returnVal = "" ;
		if(!VerifyUtils.isEmptyStr(mModuleName) && mModuleName.equals(appMessage.getTargetModule())){
			appMessage.setTargetModule(tagModule);
			// The dispatcher's reply goes back to the original sender as this method's result.
			returnVal = MessageManager.getInstance(JalvirexInitializer.getInstance().getContext()).sendMessage(appMessage);
		}
		return returnVal;
	}

	@Override
	public void onModuleMessage(ModuleMessage moduleMessage) {
		if(!VerifyUtils.isEmptyStr(mModuleName) && mModuleName.equals(moduleMessage.getToModule())){
			moduleMessage.setToModule(tagModule);
			ModuleManager.getInstance().sendModuleMessage(moduleMessage);
		}
	}
}
